/*
 * Computes the pixel rectangles of every screen panel into a shared RectSet, based on the
 * configured work mode, screen layout and orientation. layoutAllScreens is the entry point. It
 * resets the set unless the custom user layout is configured, places the fixed-size bars, corner
 * buttons and info box, and then dispatches on the work mode to a screen builder. Some screen
 * builders dispatch again on AppConfig's layout choice to one of the private panel builders. Each
 * builder carves its base Rect with ratio splits, keeps gap pixels between neighbouring fields and
 * finishes by setting fullRect and, in most cases, contentRect. Every method is static, and the
 * same RectSet fields are written by several builders, so a field a builder does not touch keeps
 * its earlier value.
 */
package br.com.talverel.appTotemBase.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumBarraGraficaTNav;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.util.DisplayUtils;

/**
 * Construtor de layouts de tela para o app TotemBase.
 *
 * Calcula os retângulos das áreas da tela para cada modo de trabalho.
 */
public class LayoutBuilder {

    // ======================== Seleção de Navegador ========================

    /**
     * Define o tipo de navegador dependendo do modo de compatibilidade.
     */
    public static NavigatorType getNavigatorType() {
        // Reads the work mode through AppConfig.getCurrentConfig() for each comparison. The two
        // comparison modes and the road-book comparison mode select the totem navigator type, and
        // every other mode gets the GPS type. layoutNavigatorRects uses this result to decide
        // whether the navigator rows give up 20% of their width to a side area.
        boolean isComparado =
            AppConfig.getCurrentConfig().getModoTrabalho() == EnumModoTrabalhoCompatibilidade.opComparadoAferivel ||
            AppConfig.getCurrentConfig().getModoTrabalho() == EnumModoTrabalhoCompatibilidade.opComparadoOriginal ||
            AppConfig.getCurrentConfig().getModoTrabalho() == EnumModoTrabalhoCompatibilidade.opHodomComparadoComRoadBookx;

        if (isComparado) {
            return NavigatorType.opTipoNavTotem_TmpRegregressivoFimTrc_KmFinalTrc_ProgressTmp;
        }

        return NavigatorType.opTipoNavegadorGPS_TipoNumTrc_KmFimTrc;
    }

    // ======================== Helpers de Split ========================

    /**
     * Divide um retângulo horizontalmente aplicando uma fração (35%).
     */
    public static void splitRectHorizontal(int gap, Rect base, RectSet into) {
        // The left part takes 35% of base's width, truncated, and the right part starts gap pixels
        // after it and keeps base's right edge. Both parts keep base's top and bottom. With
        // base.left 0, width 1000 and gap 10, rectT spans x 0..350 and rectU spans 360..1000.
        // Working on copies leaves base unchanged. Because several builders call this, rectT and
        // rectU hold whatever the last caller passed.
        final float split = 0.35f;
        int splitWidth = (int)(split * base.width());

        Rect tLeft = new Rect(base);
        tLeft.right = tLeft.left + splitWidth;

        Rect tRight = new Rect(base);
        tRight.left = tLeft.right + gap;

        into.rectT.set(tLeft);
        into.rectU.set(tRight);
    }

    /**
     * Layout dedicado a uma barra de rodapé.
     */
    public static void layoutFooterBar(Context context, int gap, Rect base, RectSet into, boolean isLandscape) {
        // rectG becomes a strip across the full width of base, flush with base.bottom, 23 mm tall,
        // using the y component of millimetresToPixels. For example, with base.bottom at 1200 and
        // 23 mm measuring 140 px, the top is 1060. If base is shorter than the strip, the top
        // lands above base.top.
        into.rectG.set(base);
        final int barHeight = DisplayUtils.millimetresToPixels(23f, context).y;
        into.rectG.top = into.rectG.bottom - barHeight;
    }

    /**
     * Layout das telas de modo comparado.
     */
    public static void layoutCompatibilityScreen(Context context, int gap, EnumModoTrabalhoCompatibilidade op,
                                                 Rect base, boolean isLandscape, RectSet into) {
        // Both orientations of opComparadoAferivel and portrait opComparadoOriginal use 0.48 /
        // 0.32 / 0. Only landscape opComparadoOriginal gives the top bar more room, at 0.64 /
        // 0.22. Any other op, including opHodomDebugGPS as sent by layoutAllScreens, shows the red
        // error dialog and continues with the ratios the new BarLayout already holds.
        BarLayout bar = new BarLayout();
        boolean landscape = isLandscape;
        switch (op) {
            case opComparadoAferivel:
                if (landscape) {
                    bar.topRatio = 0.48f; bar.midRatio = 0.32f; bar.bottomRatio = 0.00f;
                } else {
                    bar.topRatio = 0.48f; bar.midRatio = 0.32f; bar.bottomRatio = 0.00f;
                }
                break;
            case opComparadoOriginal:
                if (landscape) {
                    bar.topRatio = 0.64f; bar.midRatio = 0.22f; bar.bottomRatio = 0.00f;
                } else {
                    bar.topRatio = 0.48f; bar.midRatio = 0.32f; bar.bottomRatio = 0.00f;
                }
                break;
            default:
                Dialogs.showRedMessage(context, "Erro config tela A", null);
                break;
        }

        // layoutRects fills topRect, midLeftRect, midRightRect, lowerLeftRect and lowerRightRect,
        // which everything below reads, so the three ratios have to be set before this call.
        bar.layoutRects(base);

        // Barra superior com 2 campos ou 1 campo
        into.rectB.set(bar.topRect);
        // rectA and rectB both start as the whole top bar. The branches below either divide the
        // bar between them or zero rectA so that rectB alone covers it.
        into.rectA.set(bar.topRect);

        if (landscape) {
            if (op == EnumModoTrabalhoCompatibilidade.opComparadoOriginal) {
                // Duas linhas
                int half = (bar.topRect.height() - gap) / 2;
                // In landscape opComparadoOriginal the bar becomes two stacked rows with a gap
                // between them. With a 300 px tall bar and gap 10, half is 145: rectA takes the
                // first 145 px, and rectB starts 155 px down and keeps the bar's bottom.
                into.rectA.bottom = into.rectA.top + half;
                into.rectB.top = into.rectA.bottom + gap;
            } else {
                // A (0,0,0,0) rectA marks the first field as absent, so rectB spans the whole bar.
                into.rectA.set(0, 0, 0, 0);
            }
        } else {
            if (op == EnumModoTrabalhoCompatibilidade.opComparadoOriginal) {
                // Duas colunas
                int part = (int)(0.52f * bar.topRect.width());
                // In portrait opComparadoOriginal the bar becomes two columns, with rectA taking
                // 52% of the width. For a 1000 px bar at x 0 with gap 10, rectA is 0..520 and
                // rectB is 530..1000.
                into.rectA.right = into.rectA.left + part;
                into.rectB.left = into.rectA.right + gap;
            } else {
                into.rectA.set(0, 0, 0, 0);
            }
        }

        // rectQ is inset by gap on the top and left only, which separates it from the top bar
        // above and the navigator column to its left. Its right and bottom stay on the bar's
        // edges.
        into.rectQ.set(bar.midRightRect);
        into.rectQ.top  = into.rectQ.top  + gap;
        into.rectQ.left = into.rectQ.left + gap;

        // The navigator column is a copy of midLeftRect pushed down by gap. layoutNavigatorRects
        // reads it without changing it, so rectH ends up as the same area that rectN and rectO
        // subdivide.
        Rect midToSplit = new Rect();
        { midToSplit.set(bar.midLeftRect); midToSplit.top += gap; }
        layoutNavigatorRects(context, getNavigatorType(), midToSplit, into);
        into.rectH.set(midToSplit);

        // Área inferior esquerda
        bar.workRect.set(bar.lowerLeftRect);
        // The lower-left block gets the same gap below the middle row. rectR takes its upper 65%
        // and rectS the remainder, with no gap between them; a 200 px block gives rectR 130 px and
        // rectS 70 px.
        bar.workRect.top += gap;

        bar.lowerSplitRatio = 0.65f;
        bar.lowerSplitHeight = (int)(bar.lowerSplitRatio * bar.workRect.height());
        into.rectR.set(bar.workRect);
        into.rectR.bottom = into.rectR.top + bar.lowerSplitHeight;
        into.rectS.set(bar.workRect);
        into.rectS.top = into.rectR.bottom;

        // Área inferior direita
        Rect layoutBtnRight = new Rect();
        // The lower-right block is inset by gap on its top and left, then split 35/65 into rectT
        // and rectU by splitRectHorizontal.
        layoutBtnRight.set(bar.lowerRightRect);
        layoutBtnRight.top  += gap;
        layoutBtnRight.left += gap;
        splitRectHorizontal(gap, layoutBtnRight, into);

        // Base de referência para botões flutuantes
        into.fullRect.set(base);

        // Retângulo de conteúdo (alinhado com o bloco central)
        into.contentRect.set(into.rectQ);
        // contentRect keeps rectQ's rows and right edge but starts at the navigator column's left
        // edge, so it spans the whole middle row.
        into.contentRect.left = midToSplit.left; // alinhar borda esquerda
    }

    /**
     * Escolhe o layout do Droid Piloto conforme o layout de tela configurado.
     */
    public static void layoutByScreenType(Context context, int gap, EnumModoTrabalhoCompatibilidade op,
                                          Rect base, boolean isLandscape, RectSet into, boolean extra) {
        // A layout value not matched here leaves the RectSet as the caller left it; each matched
        // layout goes to its own Droid Piloto panel builder.
        switch (AppConfig.getCurrentConfig().getLayoutTela()) {
            case CTE_LYT_DROID_PILOTO_QUATROCAMPOS:
                layoutDroidFourFieldPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_DROID_PILOTO_CINCOCAMPOS:
                layoutDroidFiveFieldPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_DROID_PILOTO_SEISCAMPOSx:
                layoutDroidSixFieldPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_DROID_PILOTO_COM_REGR_PROX_REF:
                layoutDroidRefPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            default:
                break;
        }
    }

    /* ---------- Variações de layout ---------- */

    /**
     * Layout proporcional completo.
     */
    private static void layoutProportionalPanels(Context context, int gap, EnumModoTrabalhoCompatibilidade op,
                                                 Rect base, boolean isLandscape, RectSet into, boolean extra, boolean isDeitado) {
        ScreenProportion.fromRect(base);

        ScreenProportion prop;
        // The proportion comes from ScreenLayouts.screenWidthDp, not from base. Above 75 the
        // extra-wide column layout is used; otherwise the portrait-normal layout is used.
        if (ScreenLayouts.screenWidthDp > 75.0F) {
             prop = ScreenProportion.CTE_PROPORCAO_DEITADO_EXTRA_WIDE;
        } else {
             prop = ScreenProportion.CTE_PROPORCAO_EM_PE_NORMAL;
        }

        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE : {
                // Colunas: ESQUERDA | MEIO | DIREITA
                if (isDeitado) {
                    Rect colEsq = new Rect(base);
                    Rect colDir = new Rect(base);
                    Rect colMid = new Rect(base);

                    // Extra-wide with isDeitado: the left and right columns each get 18% of base's
                    // width, and the middle column gets what lies between, minus gap on each side.
                    // On a base spanning 0..1000 the side columns are 0..180 and 820..1000 and the
                    // middle is 180..820 before margins. The middle is then split 0.28 into rectE
                    // and rectD, with a gap before rectD.
                    int laterWidth = (int)(base.width() * 0.18f);
                    colEsq.right = colEsq.left + laterWidth;
                    colDir.left = colDir.right - laterWidth;
                    colMid.left = colEsq.right;
                    colMid.right = colDir.left;

                    // Aplicar margens do usuário
                    RectUtils.shrinkHorizontal(colMid, gap);

                    // Dividir coluna MEIO em duas colunas
                    RectUtils.splitHorizontalPair(into.rectE, 0.28f, into.rectD, colMid, 0f, true);
                    RectUtils.shrinkLeft(into.rectD, gap);

                    into.rectI.set(colDir);
                    into.rectJ.set(colEsq);
                } else {
                    Rect colEsq = new Rect(base);
                    Rect colDir = new Rect(base);
                    Rect colMid = new Rect(base);

                    // Without isDeitado the side columns are 22% each, for example 0..220 and
                    // 780..1000 on a 1000 px base. The whole middle column, after its gap margins,
                    // becomes rectD.
                    int laterWidth = (int)(base.width() * 0.22f);
                    colEsq.right = colEsq.left + laterWidth;
                    colDir.left = colDir.right - laterWidth;
                    colMid.left = colEsq.right;
                    colMid.right = colDir.left;

                    // Aplicar margens do usuário
                    RectUtils.shrinkHorizontal(colMid, gap);

                    into.rectD.set(colMid);
                    into.rectI.set(colDir);
                    into.rectJ.set(colEsq);
                }
                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                // PARTE SUPERIOR | PARTE INFERIOR
                Rect top = new Rect();
                Rect bottom = new Rect();
                // These proportions put rectD in the upper 0.65 share of base. The lower part,
                // after a gap at its top, becomes three columns rectJ, rectE and rectI when
                // isDeitado. Otherwise it becomes two halves, rectJ and rectI, with the gap taken
                // from rectJ's right side.
                RectUtils.splitVerticalPair(top, 0.65f, bottom, base, true);

                // Aplicar margem na seção inferior
                RectUtils.shrinkTop(bottom, gap);

                into.rectD.set(top);

                if (isDeitado) {
                    // Dividir inferior em 3 partes (esquerda, meio, direita)
                    RectUtils.splitThreeColumns(into.rectJ, into.rectE, into.rectI, bottom, 0f, true);

                    // Aplicar margem na coluna do meio
                    RectUtils.shrinkHorizontal(into.rectE, gap);

                } else {
                    // Dividir inferior em 2 partes (esquerda | direita)
                    RectUtils.splitHorizontalPair(into.rectJ, 0.5f, into.rectI, bottom, 0f, true);

                    // Aplicar margem na coluna esquerda
                    RectUtils.shrinkRight(into.rectJ, gap);
                }
                break;
            }

            default:
                break;
        }

        // Definir contentRect (área útil central)
        if (isDeitado) {
            into.contentRect.set(into.rectE);
        } else {
            into.contentRect.set(into.rectI);
        }
        into.fullRect.set(base);
    }

    /**
     * Faixa no fim da área, com altura fixa.
     */
    private static void layoutHeaderBar(Context context, Rect base, RectSet into) {
        // This sets footerRect, not a header. It is a band across the full width of base, flush
        // with base.bottom, whose height comes from millimetresToPixels(30f).y.
        into.footerRect.set(base);
        final int barHeight = DisplayUtils.millimetresToPixels(30f, context).y;
        into.footerRect.top = into.footerRect.bottom - barHeight;
    }

    /**
     * Sizes topInfoBox from base: 10% of the height and 70% of the width in landscape, 20% and 50%
     * in portrait. It is centred horizontally in base and then lowered so its bottom sits 10 mm (y
     * component) above base.bottom. The move only goes downward, so a box already closer to the
     * bottom stays where it is. For a landscape base 1000 px tall starting at 0, with 10 mm
     * measuring 60 px, the box is 100 px tall and starts at 0, which puts it 900 px above the
     * bottom; it moves down 840 px to 840..940.
     */
    private static void layoutTopInfoBox(Context context, Rect base, boolean isLandscape, RectSet into) {
        into.topInfoBox.set(base);

        int height;
        int width;

        if (isLandscape) {
            height = (int)(base.height() * 0.10f);
            width  = (int)(base.width()  * 0.70f);
        } else {
            height = (int)(base.height() * 0.20f);
            width  = (int)(base.width()  * 0.50f);
        }

        into.topInfoBox.right  = into.topInfoBox.left + width;
        into.topInfoBox.bottom = into.topInfoBox.top  + height;

        RectUtils.centerHorizontally(into.topInfoBox, base);

        // distância desejada até a base
        int desiredOffsetBottom = DisplayUtils.millimetresToPixels(10f, context).y;

        // distância atual até a base
        int trueOffsetBottom = base.bottom - into.topInfoBox.bottom;

        // quanto precisamos deslocar
        int offsetVertical = trueOffsetBottom - desiredOffsetBottom;

        // aplicar somente se positivo
        if (offsetVertical > 0) {
            RectUtils.translateY(into.topInfoBox, offsetVertical);
        }
    }


    /* ---------- Layout global ---------- */

    public static void layoutAllScreens(Context context, DisplayMetrics metrics, int gap,
                                    EnumModoTrabalhoCompatibilidade op, Rect base,
                                    boolean isLandscape, RectSet into) {

        // Every layout except the custom user layout starts from reset rectangles. With the custom
        // layout the RectSet keeps its previous contents, and only the fixed elements below, rectG
        // and contentRect are recomputed.
        if (!AppConfig.getCurrentConfig().getLayoutTela()
                .equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER)) {
            into.resetAll(); // não sobrescrever layout do usuário
        }

        // The fixed elements are placed for every mode and layout, before both the custom check
        // and the mode dispatch. They are the bottom bar, the rectG footer strip, the two 15 mm
        // corner squares, the 23 mm corner box, the 12 mm corner square, the bottom line, the info
        // box and footerRect.
        layoutBottomBar(context, gap, base, into, isLandscape);
        layoutFooterBar(context, gap, base, into, isLandscape);
        layoutRightCorner(context, gap, base, into, isLandscape);
        layoutLeftCorner(context, gap, base, into, isLandscape);

        layoutBottomCorner(context, gap, base, into, isLandscape);
        // layoutCornerButton has to run before layoutCenterAvoidingButtons, which copies
        // cornerRect into contentRect on the custom path.
        layoutCornerButton(context, gap, base, into, isLandscape);

        layoutBottomLine(context, gap, base, into, isLandscape);

        layoutTopInfoBox(context, base, isLandscape, into);
        layoutHeaderBar(context, base, into);

        boolean customLayout = AppConfig.getCurrentConfig().getLayoutTela()
                .equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER);

        if (customLayout) {
            // The custom path only repositions rectG beside navigatorRect and then returns.
            // navigatorRect is not written anywhere in this method, so its value is whatever the
            // RectSet already held.
            layoutCenterAvoidingButtons(context, base, into);
            return;
        }

        // Several road-book modes share layoutRoadBookScreen, which later re-dispatches with the
        // matching plain mode. A mode not listed leaves the mode-specific rectangles as resetAll
        // left them.
        switch (op) {
            case opHodomDigitalGPS:
            case opHodomDigitalSensor:
                layoutDigitalScreen(context, gap, op, base, isLandscape, into);
                break;

            case opHodomDebugGPS:
            case opComparadoOriginal:
            case opComparadoAferivel:
                layoutCompatibilityScreen(context, gap, op, base, isLandscape, into);
                break;

            case opHodomNavegadorSensorx:
            case opHodomNavegadorGps:
                layoutNavigatorScreen(context, gap, op, base, isLandscape, into, false);
                break;

            case opRoadBook_Com_ColossoEvo:
            case opDroidPilotoRoadBook:
            case opHodomNavegadorSensorRoadBookx:
            case opHodomNavegadorGpsComRoadBook:
            case opHodomComparadoComRoadBookx:
                layoutRoadBookScreen(context, gap, op, base, isLandscape, into);
                break;

            case opDroidPilotox:
                 layoutByScreenType(context, gap, op, base, isLandscape, into, false);
                 break;

        default: break;
        }
    }

    /**
     * Divide a área do navegador em duas linhas (rectN e rectO).
     */
    public static void layoutNavigatorRects(Context context, NavigatorType type, Rect base, RectSet into) {
        if (RectUtils.isEmpty(base)) {}
        // leftArea and rightArea start as copies of base, so base is not modified. When type
        // matches neither case, the rows stay (0,0,0,0).
        Rect leftArea = new Rect(base);
        Rect rightArea = new Rect(base);
        Rect upperRow = new Rect(0, 0, 0, 0);
        Rect lowerRow = new Rect(0, 0, 0, 0);
        Rect sideArea = new Rect(0, 0, 0, 0);
        switch (type) {
            case opTipoNavTotem_TmpRegregressivoFimTrc_KmFinalTrc_ProgressTmp: {
                // Totem type: a side area 20% of base's width is cut from the right, and the rows
                // share the remaining left 80%. margin is 3 dp, and each row takes half of the
                // height left after three margins: one above each row and one below the lower row.
                // With base width 500, height 200 and a margin of 6 px, the rows end at x 400 from
                // base.left and rowHeight is (200 - 18) / 2 = 91. The upper row covers
                // top+6..top+97 and the lower row top+103..top+194.
                int sideWidth = (int)(base.width() * 0.2F);
                leftArea.right = base.width() - sideWidth + leftArea.left;
                rightArea.left = rightArea.right - sideWidth;
                int margin = (int) DisplayUtils.dpToPx(3.0F, context);
                int rowHeight = (leftArea.height() - margin * 3) / 2;
                upperRow.set(leftArea);
                upperRow.top += margin;
                upperRow.bottom = upperRow.top + rowHeight;
                lowerRow.set(leftArea);
                lowerRow.top = upperRow.bottom + margin;
                lowerRow.bottom = lowerRow.top + rowHeight;
                sideArea.set(rightArea);
                break;
            }
            case opTipoNavegadorGPS_TipoNumTrc_KmFimTrc: {
                // GPS type: the rows are built the same way from the unchanged leftArea, so both
                // span the full width of base.
                int sideWidth = (int)(base.width() * 0.2F);
                int mainWidth = base.width() - sideWidth;
                int margin = (int) DisplayUtils.dpToPx(3.0F, context);
                int rowHeight = (leftArea.height() - margin * 3) / 2;
                upperRow.set(leftArea);
                upperRow.top += margin;
                upperRow.bottom = upperRow.top + rowHeight;
                lowerRow.set(leftArea);
                lowerRow.top = upperRow.bottom + margin;
                lowerRow.bottom = lowerRow.top + rowHeight;
                break;
            }
            default:
                break;
        }
        // Only rectN and rectO are written. In the default case both become (0,0,0,0).
        into.rectN.set(upperRow);
        into.rectO.set(lowerRow);
    }

    /**
     * Percentual da tela reservado ao navegador, conforme a orientação do layout de road book.
     */
    public static int getNavigatorOffset() {
        // Returns the navigator's share in percent from AppConfig: the vertical value when the
        // road-book layout is vertically oriented, the horizontal value otherwise.
        // layoutRoadBookScreen divides it by 100 to split its base.
        return AppConfig.getCurrentConfig().getLayoutRoadBook().isbOrientacaoVertical()
                ? AppConfig.getCurrentConfig().getPercentNavegadorVertical()
                : AppConfig.getCurrentConfig().getPercentNavegadorHorizontal();
    }

    public static void layoutBottomBar(Context context, int gap, Rect base, RectSet into, boolean isLandscape) {
        // The bar is at most 40 mm wide, clipped to base's width, and 15 mm tall, with both sizes
        // measured using the x component. It starts at x 0, flush with base.bottom.
        // RectUtils.moveInto then repositions it against base, and offsetXY shifts it by the 3 mm
        // margin, in that order.
        int barWidth = Math.min(DisplayUtils.millimetresToPixels(40f, context).x, base.width());
        int barHeight = DisplayUtils.millimetresToPixels(15f, context).x;
        int margin = DisplayUtils.millimetresToPixels(3f, context).x;
        into.bottomBarRect.set(0, base.bottom - barHeight, barWidth, base.bottom);
        RectUtils.moveInto(into.bottomBarRect, base);
        RectUtils.offsetXY(into.bottomBarRect, margin);
    }

    /* ---------- Layout digital ---------- */

    public static void layoutDigitalScreen(Context context, int gap,
                                           EnumModoTrabalhoCompatibilidade op,
                                           Rect base, boolean isLandscape,
                                           RectSet into) {

        // Both digital modes use the same ratios in both orientations: 0.7 for the top bar,
        // nothing for the middle and 0.2 for the bottom. Any other op shows the red error dialog
        // and proceeds with the BarLayout's initial ratios.
        BarLayout bar = new BarLayout();
        boolean landscape = isLandscape;
        switch (op) {
            case opHodomDigitalGPS:
            case opHodomDigitalSensor:
                if (landscape) {
                    bar.topRatio = 0.7f;
                    bar.midRatio = 0.0f;
                    bar.bottomRatio = 0.2f;
                } else {
                    bar.topRatio = 0.7f;
                    bar.midRatio = 0.0f;
                    bar.bottomRatio = 0.2f;
                }
                break;
            default:
                Dialogs.showRedMessage(context, "Erro config tela C1", null);
                break;
        }

        bar.layoutRects(base);

        {
            // The top bar holds rectD in its upper half. Below a gap sits rectE, flanked by rectJ
            // on the left and rectI on the right, each 20% of the bar's width, with a gap on both
            // sides of rectE. For a bar 1000 wide and 400 tall at 0,0 with gap 10, rectD is 200
            // tall, rectE starts at y 210, rectJ spans x 0..200, rectI spans 800..1000 and rectE
            // spans 210..790.
            bar.topSplitRatio = 0.50f;
            bar.topSplitHeight = (int)(bar.topSplitRatio * bar.topRect.height());
            into.rectD.set(bar.topRect);
            into.rectD.bottom = into.rectD.top + bar.topSplitHeight;
            into.rectE.set(bar.topRect);
            into.rectE.top    = into.rectD.bottom + gap;
            bar.sideRatio = 0.20f;
            bar.sideWidth = (int)(bar.sideRatio * bar.topRect.width());
            // rectJ and rectI are copied from rectE before rectE is narrowed, so all three share
            // the same rows. Narrowing rectE first would make the side fields start inside the
            // middle field.
            into.rectJ.set(into.rectE);
            into.rectJ.right = into.rectJ.left + bar.sideWidth;
            into.rectI.set(into.rectE);
            into.rectI.left  = into.rectI.right - bar.sideWidth;
            into.rectE.left = into.rectE.left + bar.sideWidth + gap;
            into.rectE.right = into.rectE.right - bar.sideWidth - gap;
        }

        // rectAq spans the whole bottom row, from lowerLeftRect's left edge to lowerRightRect's
        // right edge, below a gap.
        into.rectAq.set(bar.lowerLeftRect);
        into.rectAq.top   = into.rectAq.top + gap;
        into.rectAq.right = bar.lowerRightRect.right;

        Rect midToSplit = new Rect(bar.midRect);
        midToSplit.top += gap;
        // The middle row, after a top gap, is split 30/70. For a 1000 px row with gap 10, rectAk
        // covers 0..300 and rectAm covers 310..1000, measured from the row's left edge.
        int partLeft = (int)(0.30f * midToSplit.width());
        into.rectAk.set(midToSplit);
        into.rectAk.right  = partLeft + into.rectAk.left;
        into.rectAm.set(midToSplit);
        into.rectAm.left = into.rectAk.right + gap;

        // Base de referência para botões flutuantes
        into.fullRect.set(base);
    }

    public static void layoutNavigatorScreen(Context context, int gap,
                                             EnumModoTrabalhoCompatibilidade op,
                                             Rect base, boolean isLandscape,
                                             RectSet into, boolean extra) {

        // Each configured navigator layout goes to its own panel builder with extra passed
        // through. The two proportional layouts differ only in the isDeitado flag, and an
        // unmatched layout leaves the RectSet unchanged.
        switch (AppConfig.getCurrentConfig().getLayoutTela()) {
            case CTE_LYT_NAVEG_TELA_COMPLETA:
                layoutNavigatorPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_NAVEG_TELA_SIMPLES:
                layoutSimplePanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_NAVEG_TELA_MINIMALISTA:
                layoutMinimalPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_NAVEG_TELA_EXTRA_NADA:
                layoutExtraNothingPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_NAVEG_TELA_TIPO_EVO_NORMALy:
                layoutEvoPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_NAVEG_TELA_TIPO_EVO_NORMAL_COM_REGR_REF:
                layoutEvoRefPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_NAVEG_TELA_VELO_COM_CRONO:
                layoutCompactPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_NAVEG_TELA_VELO_SEM_CRONO:
                layoutVelocityPanels(context, gap, op, base, isLandscape, into, extra);
                break;
            case CTE_LYT_NAVEG_TELA_VELO_HODOM_BOTOESx:
                layoutProportionalPanels(context, gap, op, base, isLandscape, into, extra, false);
                break;
            case CTE_LYT_NAVEG_TELA_VELO_HODOM_VELO_BOTOES:
                layoutProportionalPanels(context, gap, op, base, isLandscape, into, extra, true);
                break;
            case CTE_LYT_NAVEG_TELA_VELO_HODOM_VEL_REGRESSIVO_BOTOES:
                layoutRightCornerPanels(context, gap, op, base, isLandscape, into, extra);
                break;

            default:
                break;
        }
    }

    /**
     * Escolhe, em volta do navegador, a primeira área livre grande o bastante para rectG.
     */
    private static void layoutCenterAvoidingButtons(Context context, Rect base, RectSet into) {
        // contentRect becomes the corner square. rectG moves to the first free band around
        // navigatorRect whose shorter side exceeds 14 mm and whose longer side exceeds 40 mm. The
        // bands are tested in this order: left of the navigator, right of it, the band named top
        // (navigatorRect.bottom to base.bottom), then the band named bottom (base.top to
        // navigatorRect.top).
        into.contentRect.set(into.cornerRect);
        into.fullRect.set(base);
        Rect left = new Rect(base);
        Rect right = new Rect(base);
        Rect top = new Rect(base);
        Rect bottom = new Rect(base);
        left.right = into.navigatorRect.left;
        right.left = into.navigatorRect.right;
        top.top = into.navigatorRect.bottom;
        bottom.bottom = into.navigatorRect.top;
        int minSmall = DisplayUtils.millimetresToPixels(14f, context).x;
        int minLarge = DisplayUtils.millimetresToPixels(40f, context).x;
        // Example with 14 mm measuring 90 px and 40 mm measuring 250 px: a 1000 by 600 base with
        // the navigator at x 300..1000 leaves a left band of 300 by 600. Its minimum of 300
        // exceeds 90 and its maximum of 600 exceeds 250, so rectG takes it. If no band passes,
        // rectG keeps the footer strip that layoutFooterBar placed earlier in layoutAllScreens.
        if (Math.min(left.width(), left.height()) > minSmall && Math.max(left.width(), left.height()) > minLarge) {
            into.rectG.set(left);
        } else if (Math.min(right.width(), right.height()) > minSmall && Math.max(right.width(), right.height()) > minLarge) {
            into.rectG.set(right);
        } else if (Math.min(top.width(), top.height()) > minSmall && Math.max(top.width(), top.height()) > minLarge) {
            into.rectG.set(top);
        } else if (Math.min(bottom.width(), bottom.height()) > minSmall && Math.max(bottom.width(), bottom.height()) > minLarge) {
            into.rectG.set(bottom);
        }
    }

    /**
     * Dimensões molduras quadradas.
     */
    public static void layoutCornerButton(Context context, int gap, Rect base, RectSet into, boolean isLandscape) {
        // A square whose side is 12 mm (x component), placed at x 0 and flush with base.bottom.
        // Its position does not take base.left into account.
        int size = DisplayUtils.millimetresToPixels(12f, context).x;
        into.cornerRect.set(0, base.bottom - size, size, base.bottom);
    }

    public static void layoutRoadBookScreen(Context context, int gap,
                                            EnumModoTrabalhoCompatibilidade op,
                                            Rect base, boolean isLandscape,
                                            RectSet into) {

        // Repeats layoutAllScreens' custom-layout guard, so a direct call also leaves a custom
        // layout untouched.
        if (AppConfig.getCurrentConfig().getLayoutTela()
                .equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER)) return;

        // main starts as a full copy of base. When the road-book layout matches none of the four
        // cases, main stays that way and navigatorRect is not written.
        Rect main = new Rect(base);

        int ratio = getNavigatorOffset();

        // Each pair of cases swaps the order of the two outputs and passes complementary
        // fractions. With ratio 30, CTE_LYT_NAVEG_CIMA_RB_BAIXO passes 0.7 with main as the first
        // output, and CTE_LYT_NAVEG_BAIXO_RB_CIMA passes 0.3 with navigatorRect first. The
        // horizontal pair follows the same pattern.
        switch (AppConfig.getCurrentConfig().getLayoutRoadBook()) {

            case CTE_LYT_NAVEG_CIMA_RB_BAIXO:
                RectUtils.splitVerticalPair(main, (100 - ratio) * 1f / 100f,
                        into.navigatorRect, base, true);
                break;

            case CTE_LYT_NAVEG_BAIXO_RB_CIMA:
                RectUtils.splitVerticalPair(into.navigatorRect, ratio * 1f / 100f,
                        main, base, true);
                break;

            case CTE_LYT_NAVEG_ESQ_RB_DIR:
                RectUtils.splitHorizontalPair(main, (100 - ratio) * 1f / 100f,
                        into.navigatorRect, base, 0f, true);
                break;

            case CTE_LYT_NAVEG_DIR_RB_ESQ:
                RectUtils.splitHorizontalPair(into.navigatorRect, ratio * 1f / 100f,
                        main, base, 0f, true);
                break;

            default:
                break;
        }

        // main is then laid out by a builder with extra set to true. The sensor and GPS road-book
        // modes reuse the navigator builders under their plain modes, the comparison road-book
        // mode uses the opComparadoAferivel ratios, and both droid modes go through
        // layoutByScreenType. Any other op shows the red error dialog.
        switch (op) {
            case opHodomNavegadorSensorRoadBookx:
                layoutNavigatorScreen(context, gap,
                        EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx,
                        main, isLandscape, into, true);
                if (!RectUtils.isEmpty(into.rectE)) {}
                break;

            case opHodomComparadoComRoadBookx:
                layoutCompatibilityScreen(context, gap,
                        EnumModoTrabalhoCompatibilidade.opComparadoAferivel,
                        main, isLandscape, into);
                break;

            case opHodomNavegadorGpsComRoadBook:
                layoutNavigatorScreen(context, gap,
                        EnumModoTrabalhoCompatibilidade.opHodomNavegadorGps,
                        main, isLandscape, into, true);
                if (!RectUtils.isEmpty(into.rectE)) {}
                break;

            case opDroidPilotoRoadBook:
                layoutByScreenType(context, gap, op, main, isLandscape, into, true);
                break;

            case opRoadBook_Com_ColossoEvo:
                layoutByScreenType(context, gap, op, main, isLandscape, into, true);
                break;

            default:
                Dialogs.showRedMessage(context, "Erro config tela E1", null);
                break;
        }
    }

    private static void layoutNavigatorPanels(Context context, int gap,
                                             EnumModoTrabalhoCompatibilidade op,
                                             Rect base, boolean isLandscape,
                                             RectSet into, boolean extra) {

        // Both navigator modes share the same ratios: 0.55 / 0.20 / 0.10 in landscape and 0.56 /
        // 0.23 / 0 in portrait. Any other op shows the red error dialog and continues.
        BarLayout bar = new BarLayout();
        boolean landscape = isLandscape;
        switch (op) {
            case opHodomNavegadorSensorx:
                if (landscape) {
                    bar.topRatio = 0.55f;
                    bar.midRatio = 0.20f;
                    bar.bottomRatio = 0.10f;
                } else {
                    bar.topRatio = 0.56f;
                    bar.midRatio = 0.23f;
                    bar.bottomRatio = 0.00f;
                }
                break;
            case opHodomNavegadorGps:
                if (landscape) {
                    bar.topRatio = 0.55f;
                    bar.midRatio = 0.20f;
                    bar.bottomRatio = 0.10f;
                } else {
                    bar.topRatio = 0.56f;
                    bar.midRatio = 0.23f;
                    bar.bottomRatio = 0.00f;
                }
                break;
            default:
                Dialogs.showRedMessage(context, "Erro config tela B1", null);
                break;
        }

        bar.layoutRects(base);

        if (landscape) {
            // Landscape: the top bar is stacked as rectD (28% of its height), rectF and rectE (25%
            // each) and rectA (the rest), each after a gap. For a 400 px bar with gap 10 that
            // gives rectD 0..112, rectF 122..222, rectE 232..332 and rectA 342..400.
            bar.topSplitRatio = 0.28f;
            bar.topSplitHeight = (int)(bar.topSplitRatio * bar.topRect.height());

            int gapH   = (int)(0.25f * bar.topRect.height());
            int gapFim = (int)(0.25f * bar.topRect.height());

            into.rectD.set(bar.topRect);
            into.rectD.bottom = into.rectD.top + bar.topSplitHeight;

            into.rectF.set(bar.topRect);
            into.rectF.top    = into.rectD.bottom + gap;
            into.rectF.bottom = into.rectF.top + gapH;
            into.rectE.set(bar.topRect);
            into.rectE.top    = into.rectF.bottom + gap;
            into.rectE.bottom = into.rectE.top + gapFim;

            into.rectA.set(bar.topRect);
            into.rectA.top    = into.rectE.bottom + gap;

            // fatiar em laterais e parte util
            bar.sideRatio = 0.20f;
            // rectJ and rectI take 20% of the bar's width at the left and right and reach from
            // rectE's top to rectA's bottom. Both are set from rectE before rectE and rectA are
            // narrowed by the side width plus gap.
            bar.sideWidth = (int)(bar.sideRatio * bar.topRect.width());
            into.rectJ.set(into.rectE);
            into.rectJ.right  = into.rectJ.left + bar.sideWidth;
            into.rectJ.bottom = into.rectA.bottom;
            into.rectI.set(into.rectE);
            into.rectI.left   = into.rectI.right - bar.sideWidth;
            into.rectI.bottom = into.rectA.bottom;

            into.rectE.left   = into.rectE.left + bar.sideWidth + gap;
            into.rectE.right  = into.rectE.right - bar.sideWidth - gap;

            into.rectA.left   = into.rectA.left + bar.sideWidth + gap;
            into.rectA.right  = into.rectA.right - bar.sideWidth - gap;

            // rectM is a left column 20% of the bar's width, covering the rows of rectD and rectF.
            // rectD and rectF then start a gap to its right, so rectM has to be copied from rectD
            // before rectD.left moves.
            int posT = (int)(bar.topRect.width() * 0.20f);
            into.rectM.set(into.rectD);
            into.rectM.right  = into.rectM.left + posT;
            into.rectM.bottom = into.rectF.bottom;

            into.rectD.left   = into.rectD.left + posT + gap;
            into.rectF.left   = into.rectF.left + posT + gap;

            // coluna esquerda
            Rect midToSplit = new Rect();
            { midToSplit.set(bar.midLeftRect); midToSplit.top += gap; }
            // The middle row works as in layoutCompatibilityScreen: the navigator rows go in the
            // left column under a gap, and rectQ sits on the right, inset by gap.
            layoutNavigatorRects(context, getNavigatorType(), midToSplit, into);
            into.rectH.set(midToSplit);

            // coluna direita
            into.rectQ.set(bar.midRightRect);
            into.rectQ.top  = into.rectQ.top  + gap;
            into.rectQ.left = into.rectQ.left + gap;

            // Area inferior esquerda
            bar.workRect.set(bar.lowerLeftRect);
            bar.workRect.top += gap;

            // rectR takes 65% of the lower-left block, after its top gap, and rectS takes the
            // rest.
            bar.lowerSplitRatio = 0.65f;
            bar.lowerSplitHeight = (int)(bar.lowerSplitRatio * bar.workRect.height());
            into.rectR.set(bar.workRect);
            into.rectR.bottom = into.rectR.top + bar.lowerSplitHeight;
            into.rectS.set(bar.workRect);
            into.rectS.top = into.rectR.bottom;

            // Area inferior direita
            Rect layoutBtnRight = new Rect();
            layoutBtnRight.set(bar.lowerRightRect);
            layoutBtnRight.top  += gap;
            layoutBtnRight.left += gap;
            // The lower-right block keeps only its upper 65% for the rectT/rectU pair, and rectAq
            // fills the rest of lowerRightRect below a gap. A 200 px block, after its top gap,
            // ends at top + 130, and with gap 10 rectAq starts 10 px below that.
            layoutBtnRight.bottom = (int)(layoutBtnRight.height() * 0.65f) + layoutBtnRight.top;
            splitRectHorizontal(gap, layoutBtnRight, into);
            into.rectAq.set(bar.lowerRightRect);
            into.rectAq.top = layoutBtnRight.bottom + gap;

            Rect layoutMidColumn = new Rect(bar.midRect);
            layoutMidColumn.top  += gap;
            // Dois painéis lado a lado
            int topPart = (int)(0.30f * layoutMidColumn.width());
            into.rectAk.set(layoutMidColumn);
            into.rectAk.right  = into.rectAk.left + topPart;
            into.rectAm.set(layoutMidColumn);
            into.rectAm.left = into.rectAk.right + gap;
        } else {
            // Portrait: rectF takes the top bar's left 40% and upper 55%, with rectA below it.
            // rectM is a 10% column spanning the bar's full height, and rectD (upper) and rectE
            // (lower) fill the right. For a 1000 by 400 bar at 0,0 with gap 10: rectF is x 0..400,
            // y 0..220; rectM is x 410..510; rectD is x 520..1000, y 0..220; rectA is y 230..400;
            // rectE is x 520..1000, y 230..400.
            int topPart = (int)(bar.topRect.height() * 0.55f);
            int kmPart  = (int)(bar.topRect.width()  * 0.10f);
            int regrWidth     = (int)(0.40f * bar.topRect.width());
            into.rectF.set(bar.topRect);
            into.rectF.right  = into.rectF.left + regrWidth;
            into.rectF.bottom = into.rectF.top + topPart;

            into.rectM.set(bar.topRect);
            into.rectM.left   = into.rectF.right + gap;
            into.rectM.right  = into.rectM.left + kmPart;
            into.rectM.bottom = bar.topRect.bottom;

            bar.topSplitHeight = topPart;

            into.rectD.set(bar.topRect);
            into.rectD.bottom = into.rectD.top + bar.topSplitHeight;
            into.rectD.left   = into.rectM.right + gap;

            into.rectA.set(into.rectF);
            into.rectA.top    = into.rectD.bottom + gap;
            into.rectA.bottom = bar.topRect.bottom;

            into.rectE.set(into.rectD);
            into.rectE.top    = into.rectD.bottom + gap;
            into.rectE.bottom = bar.topRect.bottom;

            // Side fields 10% of the bar's width are cut from the outer ends of the lower row:
            // rectJ from the left of rectA and rectI from the right of rectE, each copied before
            // its source is narrowed. With the numbers above, rectJ is 0..100 and rectA becomes
            // 110..400; rectI is 900..1000 and rectE becomes 520..890.
            bar.sideRatio = 0.10f;
            bar.sideWidth = (int)(bar.sideRatio * bar.topRect.width());
            into.rectJ.set(into.rectA);
            into.rectJ.right = into.rectJ.left + bar.sideWidth;
            into.rectA.left  = into.rectA.left + bar.sideWidth + gap;

            into.rectI.set(into.rectE);
            into.rectI.left   = into.rectI.right - bar.sideWidth;
            into.rectE.right  = into.rectE.right - bar.sideWidth - gap;

            Rect midToSplit = new Rect();
            { midToSplit.set(bar.midLeftRect); midToSplit.top += gap; }
            layoutNavigatorRects(context, getNavigatorType(), midToSplit, into);
            into.rectH.set(midToSplit);

            // rectAk takes a strip 10% of base's width at the left of the lower-left block. The
            // rectR/rectS work area starts a gap after it and splits 65/35 as in landscape.
            int extraHide = (int)(base.width() * 0.10f);
            into.rectAk.set(bar.lowerLeftRect);
            into.rectAk.top  += gap;
            into.rectAk.right = into.rectAk.left + extraHide;

            bar.workRect.set(bar.lowerLeftRect);
            bar.workRect.top += gap;
            bar.workRect.left  = into.rectAk.right + gap;
            bar.lowerSplitRatio = 0.65f;
            bar.lowerSplitHeight = (int)(bar.lowerSplitRatio * bar.workRect.height());
            into.rectR.set(bar.workRect);
            into.rectR.bottom = into.rectR.top + bar.lowerSplitHeight;
            into.rectS.set(bar.workRect);
            into.rectS.top = into.rectR.bottom;
            Rect layoutBtnRight = new Rect();
            layoutBtnRight.set(bar.lowerRightRect);
            layoutBtnRight.top  += gap;
            layoutBtnRight.left += gap;

            // rectAm is 15% of base's width cut from the left of the inset rectQ. Its bottom is
            // read from layoutBtnRight while that still ends at lowerRightRect.bottom, so rectAm
            // reaches through the lower row. rectQ then starts a gap after rectAm.
            into.rectQ.set(bar.midRightRect);
            into.rectQ.top  = into.rectQ.top  + gap;
            into.rectQ.left = into.rectQ.left + gap;

            int extraXtra = (int)(0.15f * base.width());
            into.rectAm.set(into.rectQ);
            into.rectAm.bottom = layoutBtnRight.bottom;
            into.rectAm.right  = into.rectAm.left + extraXtra;
            into.rectQ.left    = into.rectAm.right + gap;
            // Coluna de botões da direita
            layoutBtnRight.left = into.rectAm.right + gap;
            // The buttons area starts to the right of rectAm and is half of lowerRightRect's
            // height less gap, with rectAq filling the space below it. splitRectHorizontal runs
            // last so that rectT and rectU use the final bounds. For a 200 px block with gap 10,
            // the buttons area is 95 px tall and rectAq starts 10 px below it.
            layoutBtnRight.bottom = layoutBtnRight.top + (bar.lowerRightRect.height() - gap) / 2;
            into.rectAq.set(bar.lowerRightRect);
            into.rectAq.left = into.rectAm.right + gap;
            into.rectAq.top = layoutBtnRight.bottom + gap;
            splitRectHorizontal(gap, layoutBtnRight, into);
        }

        // Layout de botoes embutido
        if (landscape) {
            // In landscape, contentRect is rectQ extended down to rectAq's bottom. In portrait, it
            // is rectAm extended right to rectAq's right edge.
            into.contentRect.set(into.rectQ);
            into.contentRect.bottom = into.rectAq.bottom;
        } else {
            into.contentRect.set(into.rectAm);
            into.contentRect.right = into.rectAq.right;
        }
        into.fullRect.set(base);
    }

    public static void layoutBottomLine(Context context, int gap, Rect base, RectSet into, boolean isLandscape) {
        // A strip across base, flush with its bottom, whose height is 1.5 times
        // ScreenLayouts.density pixels, truncated: density 2.0 gives 3 px and density 1.5 gives 2
        // px.
        into.bottomLineRect.set(base);
        into.bottomLineRect.top = into.bottomLineRect.bottom - (int) (1.5 * ScreenLayouts.density);
    }

    private static void layoutCompactPanels(Context context, int gap,
                                            EnumModoTrabalhoCompatibilidade op,
                                            Rect base, boolean isLandscape,
                                            RectSet into, boolean extra) {

        Rect part1, part2, part3, part4, part5;

        part1 = new Rect();
        part2 = new Rect();
        part3 = new Rect();
        part4 = new Rect();
        part5 = new Rect();

        // base is split 0.5 into part4 and part5. part4 passes through part6_1 and part1 to become
        // rectD, and rectM is set to an empty rectangle.
        RectUtils.splitVerticalPair(part4, 0.5f, part5, base, true);

        Rect part6_1 = new Rect();
        Rect emptyRect = new Rect(0, 0, 0, 0); // Sem Painel Central

        part6_1.set(part4);
        part1.set(part6_1);

        // part5 is split 0.35 into part2 and part3. part2, after a top gap, is split into rectT
        // and rectU; part3, after a top gap, is split into part1_1 (0.6) and part2_1. part1_1
        // gives rectAk (0.4) and rectE with a gap between them, and part2_1 becomes rectAm after a
        // left gap.
        RectUtils.splitVerticalPair(part2, 0.35f, part3, part5, true);

        into.rectD.set(part1);
        into.rectM.set(emptyRect);

        RectUtils.shrinkTop(into.rectF, gap);

        Rect part1_1 = new Rect();
        Rect part2_1 = new Rect();

        RectUtils.shrinkTop(part2, gap);

        Rect odoRect = new Rect();
        odoRect.set(part2);
        splitRectHorizontal(gap, odoRect, into);

        RectUtils.shrinkTop(part3, gap);
        RectUtils.splitHorizontalPair(part1_1, 0.6f, part2_1, part3, 0f, true);
        RectUtils.splitHorizontalPair(into.rectAk, 0.4f, into.rectE, part1_1, 0f, true);
        RectUtils.shrinkLeft(into.rectE, gap);
        into.rectAm.set(part2_1);
        RectUtils.shrinkLeft(into.rectAm, gap);

        // Layout de botoes embutido
        if (isLandscape) {
            into.contentRect.set(into.rectAm);
            into.contentRect.top = into.rectAk.top;
        } else {
            into.contentRect.set(odoRect);
            into.contentRect.right = into.rectAm.right;
            into.contentRect.bottom = into.rectAk.bottom;
        }

        into.fullRect.set(base);
    }

    public static void layoutLeftCorner(Context context, int gap, Rect base, RectSet into, boolean isLandscape) {
        // A 15 mm square at base's bottom-left, offset by a 1 mm margin and moved right by 2 ×
        // margin + size. layoutRightCorner moves rightCornerRect by only one margin, so this
        // square starts size + margin to the right of that one, leaving one margin between them.
        int size = DisplayUtils.millimetresToPixels(15f, context).x;
        int margin = DisplayUtils.millimetresToPixels(1f, context).x;
        into.leftCornerRect.set(0, base.bottom - size, size, base.bottom);
        RectUtils.offsetXY(into.leftCornerRect, margin);
        // ao lado do outro botão de canto
        RectUtils.translateX(into.leftCornerRect, margin * 2 + size);
    }

    private static void layoutRightCornerPanels(Context context, int gap,
                                        EnumModoTrabalhoCompatibilidade op,
                                        Rect base, boolean isLandscape,
                                        RectSet into, boolean extra) {

        ScreenProportion.fromRect(base);

        ScreenProportion prop;
        // As in layoutProportionalPanels, the proportion depends only on whether screenWidthDp
        // exceeds 75.
        if (ScreenLayouts.screenWidthDp > 75.0F) {
             prop = ScreenProportion.CTE_PROPORCAO_DEITADO_EXTRA_WIDE;
        } else {
             prop = ScreenProportion.CTE_PROPORCAO_EM_PE_NORMAL;
        }

        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE : {
                // Colunas: ESQUERDA | MEIO | DIREITA
                Rect colEsq = new Rect(base);
                Rect colDir = new Rect(base);
                Rect colMid = new Rect(base);

                // Extra-wide: the side columns are 8% of base's width, for example 0..80 and
                // 920..1000 on a 1000 px base. The middle column, after its gap margins, is split
                // 0.4 into leftWork and rectD, and leftWork is split again 0.6 into rectV and
                // rectE, with a gap before rectD and before rectE.
                int laterWidth = (int)(0.08f * base.width());
                colEsq.right = colEsq.left + laterWidth;
                colDir.left = colDir.right - laterWidth;
                colMid.left = colEsq.right;
                colMid.right = colDir.left;

                RectUtils.shrinkHorizontal(colMid, gap);

                Rect leftWork = new Rect(base);
                RectUtils.splitHorizontalPair(leftWork, 0.4f, into.rectD, colMid, 0f, true);
                RectUtils.shrinkLeft(into.rectD, gap);
                RectUtils.splitHorizontalPair(into.rectV, 0.6f, into.rectE, leftWork, 0f, true);
                RectUtils.shrinkLeft(into.rectE, gap);
                into.rectI.set(colDir);
                into.rectJ.set(colEsq);
                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                Rect topWork = new Rect();
                Rect bottomWork = new Rect();

                // Other proportions: the upper 0.55 of base is split 0.28 into rectE and rectD.
                // The lower part, after a top gap, gets side columns 18% of its width (rectJ on
                // the left, rectI on the right) around a middle column rectV that loses gap on
                // each side.
                RectUtils.splitVerticalPair(topWork, 0.55f, bottomWork, base, true);
                RectUtils.shrinkTop(bottomWork, gap);
                RectUtils.splitHorizontalPair(into.rectE, 0.28f, into.rectD, topWork, 0f, true);
                RectUtils.shrinkLeft(into.rectD, gap);

                // Inferior: ESQUERDA | MEIO | DIREITA
                Rect colEsq = new Rect(bottomWork);
                Rect colDir = new Rect(bottomWork);
                Rect colMid = new Rect(bottomWork);

                int laterWidth = (int)(0.18f * bottomWork.width());
                colEsq.right = colEsq.left + laterWidth;
                colDir.left = colDir.right - laterWidth;
                colMid.left = colEsq.right;
                colMid.right = colDir.left;

                RectUtils.shrinkHorizontal(colMid, gap);
                into.rectI.set(colDir);
                into.rectJ.set(colEsq);
                into.rectV.set(colMid);
                break;
            }

            default:
                break;
        }

        // Layout de botoes embutido
        into.contentRect.set(into.rectV);
        into.fullRect.set(base);
    }

    public static void layoutRightCorner(Context context, int gap, Rect base, RectSet into, boolean isLandscape) {
        int size = DisplayUtils.millimetresToPixels(15f, context).x;
        int margin = DisplayUtils.millimetresToPixels(1f, context).x;
        // Same size and margin as layoutLeftCorner, but shifted right by a single margin, so it
        // sits next to the base's left edge.
        into.rightCornerRect.set(0, base.bottom - size, size, base.bottom);
        RectUtils.offsetXY(into.rightCornerRect, margin);
        RectUtils.translateX(into.rightCornerRect, margin);
    }

    private static void layoutVelocityPanels(Context context, int gap,
                                             EnumModoTrabalhoCompatibilidade op,
                                             Rect base, boolean isLandscape,
                                             RectSet into, boolean extra) {

        Rect part1 = new Rect();
        Rect part2 = new Rect();
        Rect part3 = new Rect();
        Rect part4 = new Rect();

        // The upper 0.65 of base is rectD. The lower part, after a top gap, is split 0.45 into
        // part6 and part7. part6 gives rectAk (0.4) and rectE; part7 gives rectT (0.2) and rectAm.
        // A gap comes before rectE, rectAm and rectT, so rectT also stays clear of rectE.
        RectUtils.splitVerticalPair(part3, 0.65f, part4, base, true);

        Rect part5 = new Rect();
        part5.set(part3);
        part1.set(part5);
        part2.set(part4);

        into.rectD.set(part1);

        Rect part6 = new Rect();
        Rect part7 = new Rect();
        RectUtils.shrinkTop(part2, gap);
        RectUtils.splitHorizontalPair(part6, 0.45f, part7, part2, 0f, true);
        RectUtils.splitHorizontalPair(into.rectAk, 0.4f, into.rectE, part6, 0f, true);
        RectUtils.shrinkLeft(into.rectE, gap);
        RectUtils.splitHorizontalPair(into.rectT, 0.2f, into.rectAm, part7, 0f, true);
        RectUtils.shrinkLeft(into.rectAm, gap);

        RectUtils.shrinkLeft(into.rectT, gap);

        // Layout de botoes embutido
        into.contentRect.set(into.rectAm);
        if (op == EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx) {}
        into.fullRect.set(base);
    }

    public static void layoutBottomCorner(Context context, int gap, Rect base, RectSet into, boolean isLandscape) {
        // A box whose two sides are each 23 mm, both measured with the x component, at base's
        // bottom-left. Unlike layoutBottomBar, the margin offset comes before moveInto here.
        int width = DisplayUtils.millimetresToPixels(23f, context).x;
        int height = DisplayUtils.millimetresToPixels(23f, context).x;
        int margin = DisplayUtils.millimetresToPixels(1f, context).x;
        into.bottomCornerRect.set(0, base.bottom - height, width, base.bottom);
        RectUtils.offsetXY(into.bottomCornerRect, margin);
        RectUtils.moveInto(into.bottomCornerRect, base);
    }

    private static void layoutDroidFourFieldPanels(Context context, int gap,
                                                   EnumModoTrabalhoCompatibilidade op,
                                                   Rect base, boolean isLandscape,
                                                   RectSet into, boolean extra) {

        // The proportion comes from base through ScreenProportion.fromRect, and colWidth is the
        // optional side column's fixed 10 mm width.
        ScreenProportion prop = ScreenProportion.fromRect(base);
        int colWidth = DisplayUtils.millimetresToPixels(10.0f, context).x;
        Rect regrWork = new Rect();
        Rect kmWork = new Rect();
        Rect working = new Rect(base);

        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_DEITADO_NORMAL :
                // coluna lateral opcional
                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(working);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(working, colWidth + gap);
                }
                // Landscape shapes: the upper 0.7 of the working area, minus a bottom gap, is
                // split 0.4 into rectF and rectD. The lower part becomes two columns,
                // sideCenterRect and rectE. rectF and sideCenterRect then lose gap on their right
                // so that each pair is separated.
                RectUtils.splitVerticalPair(regrWork, 0.7f, kmWork, working, true);
                RectUtils.shrinkBottom(regrWork, gap);
                RectUtils.splitHorizontalPair(into.rectF, 0.4f, into.rectD, regrWork, 0f, true);
                RectUtils.splitTwoColumns(into.sideCenterRect, into.rectE, kmWork, 0f, true);
                RectUtils.shrinkRight(into.rectF, gap);
                RectUtils.shrinkRight(into.sideCenterRect, gap);
                break;

            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
                // Portrait shapes split base 0.65 first, so the side column spans only the upper
                // part. That part stacks rectF above rectD with a gap below rectF, and the lower
                // part gives sideCenterRect and rectE as in landscape.
                RectUtils.splitVerticalPair(regrWork, 0.65f, kmWork, base, true);
                RectUtils.shrinkBottom(regrWork, gap);
                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(regrWork);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(regrWork, colWidth + gap);
                }
                RectUtils.splitVerticalPair(into.rectF, 0.5f, into.rectD, regrWork, true);
                RectUtils.splitTwoColumns(into.sideCenterRect, into.rectE, kmWork, 0f, true);
                RectUtils.shrinkBottom(into.rectF, gap);
                RectUtils.shrinkRight(into.sideCenterRect, gap);
                break;

            default:
                break;
        }
        into.fullRect.set(base);
    }

    private static void layoutDroidFiveFieldPanels(Context context, int gap,
                                                   EnumModoTrabalhoCompatibilidade op,
                                                   Rect base, boolean isLandscape,
                                                   RectSet into, boolean extra) {

        ScreenProportion prop = ScreenProportion.fromRect(base);
        int colWidth = DisplayUtils.millimetresToPixels(10.0f, context).x;
        Rect regrWork = new Rect();
        Rect kmWork = new Rect();
        Rect buttonsWork = new Rect();

        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                Rect working = new Rect(base);
                // The side column is handled as in layoutDroidFourFieldPanels, cut from the full
                // working area.
                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(working);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(working, colWidth + gap);
                }
                RectUtils.splitVerticalPair(regrWork, 0.6f, kmWork, working, true);
                RectUtils.shrinkBottom(regrWork, gap);
                RectUtils.splitVerticalPair(regrWork, 0.7f, kmWork, working, true);
                RectUtils.shrinkBottom(regrWork, gap);
                // The upper part is split 0.4 into rectF and rectD. The lower part gives
                // sideCenterRect the first 0.34, and the rest becomes two columns, rectE and
                // rectAe. Gaps sit to the right of rectF, rectE and sideCenterRect.
                RectUtils.splitHorizontalPair(into.rectF, 0.4f, into.rectD, regrWork, 0f, true);
                RectUtils.splitHorizontalPair(into.sideCenterRect, 0.34f, buttonsWork, kmWork, 0f, true);
                RectUtils.splitTwoColumns(into.rectE, into.rectAe, buttonsWork, 0f, true);
                RectUtils.shrinkRight(into.rectF, gap);
                RectUtils.shrinkRight(into.rectE, gap);
                RectUtils.shrinkRight(into.sideCenterRect, gap);
                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
                // Portrait: the upper 0.65 of base, minus a bottom gap, holds the optional side
                // column and stacks rectF over rectD. The lower row is divided as in landscape.
                RectUtils.splitVerticalPair(regrWork, 0.65f, kmWork, base, true);
                RectUtils.shrinkBottom(regrWork, gap);
                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(regrWork);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(regrWork, colWidth + gap);
                }
                RectUtils.splitVerticalPair(into.rectF, 0.5f, into.rectD, regrWork, true);
                RectUtils.splitHorizontalPair(into.sideCenterRect, 0.34f, buttonsWork, kmWork, 0f, true);
                RectUtils.splitTwoColumns(into.rectE, into.rectAe, buttonsWork, 0f, true);
                RectUtils.shrinkBottom(into.rectF, gap);
                RectUtils.shrinkRight(into.rectE, gap);
                RectUtils.shrinkRight(into.sideCenterRect, gap);
                break;

            default:
                break;
        }
        into.fullRect.set(base);
    }

    private static void layoutDroidSixFieldPanels(Context context, int gap,
                                                  EnumModoTrabalhoCompatibilidade op,
                                                  Rect base, boolean isLandscape,
                                                  RectSet into, boolean extra) {

        ScreenProportion prop = ScreenProportion.fromRect(base);
        int colWidth = DisplayUtils.millimetresToPixels(10.0f, context).x;
        Rect middleLeft = new Rect();
        Rect upperWork = new Rect();
        Rect lowerWork = new Rect();
        Rect bottomRow = new Rect();
        Rect middleRow = new Rect();
        Rect middleRest = new Rect();

        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL :
                // For every proportion, the upper 0.55 of base, minus a bottom gap, holds the
                // optional side column and stacks rectF over rectD. The lower part splits in half
                // into middleRow and bottomRow, and bottomRow becomes rectAd.
                RectUtils.splitVerticalPair(upperWork, 0.55f, lowerWork, base, true);
                RectUtils.shrinkBottom(upperWork, gap);
                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(upperWork);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(upperWork, colWidth + gap);
                }
                RectUtils.splitVerticalPair(into.rectF, 0.5f, into.rectD, upperWork, true);
                RectUtils.splitVerticalPair(middleRow, 0.5f, bottomRow, lowerWork, true);
                RectUtils.shrinkBottom(middleRow, gap);
                // middleRow is split twice: sideCenterRect comes from a 0.28 split and rectAe from
                // a 0.72 split, and rectE spans between them with gap on both sides. With
                // middleRow at 0..1000 and the first output taking the given fraction,
                // sideCenterRect is 0..280, rectAe is 720..1000 and rectE is 280..720 before the
                // gaps.
                RectUtils.splitHorizontalPair(into.sideCenterRect, 0.28f, middleRest, middleRow, 0f, true);
                RectUtils.splitHorizontalPair(middleLeft, 0.72f, into.rectAe, middleRow, 0f, true);
                // rectE fica entre os dois campos laterais
                into.rectE.set(middleRow);
                into.rectE.left = into.sideCenterRect.right;
                into.rectE.right = into.rectAe.left;
                RectUtils.shrinkHorizontal(into.rectE, gap);
                into.rectAd.set(bottomRow);
                RectUtils.shrinkBottom(into.rectF, gap);
                break;

            default:
                break;
        }
        into.fullRect.set(base);
    }

    private static void layoutDroidRefPanels(Context context, int gap,
                                             EnumModoTrabalhoCompatibilidade op,
                                             Rect base, boolean isLandscape,
                                             RectSet into, boolean extra) {

        ScreenProportion prop = ScreenProportion.fromRect(base);
        int colWidth = DisplayUtils.millimetresToPixels(10.0f, context).x;
        Rect middleLeft = new Rect();
        Rect upperWork = new Rect();
        Rect lowerWork = new Rect();
        Rect bottomRow = new Rect();
        Rect middleRow = new Rect();
        Rect middleRest = new Rect();

        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL :
                RectUtils.splitVerticalPair(upperWork, 0.55f, lowerWork, base, true);
                RectUtils.shrinkBottom(upperWork, gap);
                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(upperWork);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(upperWork, colWidth + gap);
                }
                // Same steps as layoutDroidSixFieldPanels, except the upper part's lower field is
                // rectV and bottomRow becomes rectD instead of rectAd.
                RectUtils.splitVerticalPair(into.rectF, 0.5f, into.rectV, upperWork, true);
                RectUtils.splitVerticalPair(middleRow, 0.5f, bottomRow, lowerWork, true);
                RectUtils.shrinkBottom(middleRow, gap);
                RectUtils.splitHorizontalPair(into.sideCenterRect, 0.28f, middleRest, middleRow, 0f, true);
                RectUtils.splitHorizontalPair(middleLeft, 0.72f, into.rectAe, middleRow, 0f, true);
                // rectE fica entre os dois campos laterais
                into.rectE.set(middleRow);
                into.rectE.left = into.sideCenterRect.right;
                into.rectE.right = into.rectAe.left;
                RectUtils.shrinkHorizontal(into.rectE, gap);
                into.rectD.set(bottomRow);
                RectUtils.shrinkBottom(into.rectF, gap);
                break;

            default:
                break;
        }
        into.fullRect.set(base);
    }

    private static void layoutExtraNothingPanels(Context context, int gap,
                                           EnumModoTrabalhoCompatibilidade op,
                                           Rect base, boolean isLandscape,
                                           RectSet into, boolean extra) {

        ScreenProportion prop = ScreenProportion.fromRect(base);

        switch (prop) {

            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL : {

                // ----------------------------------------------------------------
                // 1) BLOCO ESQUERDO: 35% da largura
                // ----------------------------------------------------------------
                Rect leftColumn = new Rect();
                // The left column is 35% of base's width, for example 0..350 on a 1000 px base,
                // split 0.8 into rectF over rectT with a gap above rectT. rightWidth is 65%, or
                // 650, so rectD spans 350..1000 before its left gap.
                int leftWidth = (int)(base.width() * 0.35f);

                leftColumn.set(base);
                leftColumn.right = leftColumn.left + leftWidth;

                RectUtils.splitVerticalPair(into.rectF, 0.8f, into.rectT, leftColumn, true);
                RectUtils.shrinkTop(into.rectT, gap);

                // ----------------------------------------------------------------
                // 2) BLOCO DIREITO: o restante da largura
                // ----------------------------------------------------------------
                int rightWidth = (int)((1.0f - 0.35f) * base.width());

                into.rectD.set(base);
                into.rectD.left   = leftColumn.right;
                into.rectD.right  = into.rectD.left + rightWidth;
                RectUtils.shrinkLeft(into.rectD, gap);
                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA: {

                // 30% da altura total
                int topHeight = (int)(base.height() * 0.3f);

                // For this proportion, rectD, rectF and rectT are stacked bands of 30%, 25% and
                // the remaining 45% of base's height. Each height is computed from base and
                // truncated, so a 1000 px base gives about 0..300, 300..550 and 550..1000. The
                // gaps come from trimming the tops of rectF and rectT.
                into.rectD.set(base);
                into.rectD.bottom = into.rectD.top + topHeight;

                // 25% da altura total
                int middleHeight = (int)(base.height() * 0.25f);

                into.rectF.set(base);
                into.rectF.top = into.rectD.bottom;
                into.rectF.bottom = into.rectF.top + middleHeight;

                // o restante da altura
                int bottomHeight = (int)((1.0f - 0.3f - 0.25f) * base.height());

                into.rectT.set(base);
                into.rectT.top = into.rectF.bottom;
                into.rectT.bottom = into.rectT.top + bottomHeight;

                // Aplicar margem entre retângulos (gap)
                RectUtils.shrinkTop(into.rectF, gap);
                RectUtils.shrinkTop(into.rectT, gap);
                break;
            }

            default:
                break;
        }

        // Layout de botoes embutido
        into.contentRect.set(into.rectF);
        if (op == EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx) {}
        into.fullRect.set(base);
    }

    private static void layoutEvoRefPanels(Context context, int gap,
                                           EnumModoTrabalhoCompatibilidade op,
                                           Rect base, boolean isLandscape,
                                           RectSet into, boolean extra) {

        ScreenProportion prop = ScreenProportion.fromRect(base);
        int colWidth = DisplayUtils.millimetresToPixels(10.0f, context).x;
        Rect regrRel = new Rect();
        Rect rpmWork = new Rect();
        Rect lowerWork = new Rect();
        Rect kmWork2 = new Rect();
        Rect regrRefWork = new Rect();
        Rect rightWork = new Rect();
        Rect regrWork2 = new Rect();
        Rect kmWork = new Rect();
        Rect buttonsWork = new Rect();

        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                Rect working = new Rect(base);
                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(working);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(working, colWidth + gap);
                }

                // Landscape: the upper 0.6 of the working area, minus a bottom gap, gives rectF
                // (0.4) and rectD. The lower part is halved into regrWork2 and rightWork, which
                // becomes rectV. regrWork2 is stacked 0.6 over 0.4: its upper part is halved into
                // sideCenterRect and rectE, and its lower part becomes rectU.
                RectUtils.splitVerticalPair(regrRel, 0.6f, rpmWork, working, true);
                RectUtils.shrinkBottom(regrRel, gap);
                RectUtils.splitHorizontalPair(into.rectF, 0.4f, into.rectD, regrRel, 0f, true);
                RectUtils.shrinkRight(into.rectF, gap);

                RectUtils.splitHorizontalPair(regrWork2, 0.5f, rightWork, rpmWork, 0f, true);
                RectUtils.shrinkRight(regrWork2, gap);

                RectUtils.splitVerticalPair(kmWork, 0.6f, buttonsWork, regrWork2, true);
                RectUtils.shrinkBottom(kmWork, gap);
                RectUtils.splitHorizontalPair(into.sideCenterRect, 0.5f, into.rectE, kmWork, 0f, true);
                RectUtils.shrinkRight(into.sideCenterRect, gap);

                into.rectU.set(buttonsWork);
                into.rectV.set(rightWork);
                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
                // Portrait: the upper 0.45 of base, minus a bottom gap, stacks rectD over rectF.
                // The lower part splits 0.65 into regrRefWork, which stacks rectV over rectE, and
                // kmWork2, which stacks sideCenterRect over rectU. Each upper rectangle keeps a
                // gap below it.
                RectUtils.splitVerticalPair(regrRel, 0.45f, lowerWork, base, true);
                RectUtils.shrinkBottom(regrRel, gap);

                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(regrRel);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(regrRel, colWidth + gap);
                }

                RectUtils.splitVerticalPair(into.rectD, 0.5f, into.rectF, regrRel, true);
                RectUtils.shrinkBottom(into.rectD, gap);

                RectUtils.splitVerticalPair(regrRefWork, 0.65f, kmWork2, lowerWork, true);
                RectUtils.shrinkBottom(regrRefWork, gap);

                RectUtils.splitVerticalPair(into.rectV, 0.5f, into.rectE, regrRefWork, true);
                RectUtils.shrinkBottom(into.rectV, gap);
                RectUtils.splitVerticalPair(into.sideCenterRect, 0.5f, into.rectU, kmWork2, true);
                RectUtils.shrinkBottom(into.sideCenterRect, gap);
                break;

            default:
                break;
        }

        // Layout de botoes embutido
        into.contentRect.set(into.rectF);
        if (op == EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx) {}
        into.fullRect.set(base);
    }

    private static void layoutEvoPanels(Context context, int gap,
                                        EnumModoTrabalhoCompatibilidade op,
                                        Rect base, boolean isLandscape,
                                        RectSet into, boolean extra) {

        // Lays out the same rectangles as layoutDroidFiveFieldPanels, step for step, and
        // additionally sets contentRect to rectF.
        ScreenProportion prop = ScreenProportion.fromRect(base);
        int colWidth = DisplayUtils.millimetresToPixels(10.0f, context).x;
        Rect regrWork = new Rect();
        Rect kmWork = new Rect();
        Rect buttonsWork = new Rect();

        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                Rect working = new Rect(base);

                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(working);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(working, colWidth + gap);
                }
                RectUtils.splitVerticalPair(regrWork, 0.6f, kmWork, working, true);
                RectUtils.shrinkBottom(regrWork, gap);
                RectUtils.splitVerticalPair(regrWork, 0.7f, kmWork, working, true);
                RectUtils.shrinkBottom(regrWork, gap);

                RectUtils.splitHorizontalPair(into.rectF, 0.4f, into.rectD, regrWork, 0f, true);
                RectUtils.splitHorizontalPair(into.sideCenterRect, 0.34f, buttonsWork, kmWork, 0f, true);
                RectUtils.splitTwoColumns(into.rectE, into.rectAe, buttonsWork, 0f, true);

                RectUtils.shrinkRight(into.rectF, gap);
                RectUtils.shrinkRight(into.rectE, gap);
                RectUtils.shrinkRight(into.sideCenterRect, gap);
                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
                RectUtils.splitVerticalPair(regrWork, 0.65f, kmWork, base, true);
                RectUtils.shrinkBottom(regrWork, gap);
                if (AppConfig.getCurrentConfig().isSideColumnVisible()) {
                    into.rectM.set(regrWork);
                    into.rectM.right = into.rectM.left + colWidth;
                    RectUtils.shrinkLeft(regrWork, colWidth + gap);
                }
                RectUtils.splitVerticalPair(into.rectF, 0.5f, into.rectD, regrWork, true);
                RectUtils.splitHorizontalPair(into.sideCenterRect, 0.34f, buttonsWork, kmWork, 0f, true);
                RectUtils.splitTwoColumns(into.rectE, into.rectAe, buttonsWork, 0f, true);

                RectUtils.shrinkBottom(into.rectF, gap);
                RectUtils.shrinkRight(into.rectE, gap);
                RectUtils.shrinkRight(into.sideCenterRect, gap);
                break;

            default:
                break;
        }

        // Layout de botoes embutido
        into.contentRect.set(into.rectF);
        if (op == EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx) {}
        into.fullRect.set(base);
    }

    private static void layoutMinimalPanels(Context context, int gap,
                                         EnumModoTrabalhoCompatibilidade op,
                                         Rect base, boolean isLandscape,
                                         RectSet into, boolean extra) {

        Rect part1 = new Rect();
        Rect part2 = new Rect();
        Rect part3 = new Rect();
        Rect partRegres = new Rect();
        new Rect();
        new Rect();
        new Rect();
        new Rect(0, 0, 0, 0);
        Rect odoRect = new Rect();

        // Both switches in this method use the same proportion, so the contentRect chosen at the
        // end matches the branch that built the fields.
        ScreenProportion prop = ScreenProportion.fromRect(base);
        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                Rect part6 = new Rect();
                Rect part7 = new Rect();

                // Upper 0.65 of base: stacks rectD (0.6) over rectF with a gap above rectF, and
                // rectM is emptied. The lower part gives part3 (0.4), which after a top gap
                // becomes rectT and rectU, and partRegres. After its own top gap, partRegres is
                // split 0.6 into part6_2, giving rectAk (0.4) and rectE, and part7_2, giving
                // rectAm, with a gap before rectE and before rectAm.
                RectUtils.splitVerticalPair(part6, 0.65f, part7, base, true);

                Rect part6_1 = new Rect();
                Rect partKmBase = new Rect(0, 0, 0, 0);
                part6_1.set(part6);

                RectUtils.splitVerticalPair(part1, 0.60f, part2, part6_1, true);
                RectUtils.splitVerticalPair(part3, 0.40f, partRegres, part7, true);

                into.rectD.set(part1);
                into.rectM.set(partKmBase);
                into.rectF.set(part2);
                RectUtils.shrinkTop(into.rectF, gap);

                Rect part6_2 = new Rect();
                Rect part7_2 = new Rect();
                RectUtils.shrinkTop(part3, gap);
                odoRect.set(part3);
                splitRectHorizontal(gap, odoRect, into);
                RectUtils.shrinkTop(partRegres, gap);
                RectUtils.splitHorizontalPair(part6_2, 0.60f, part7_2, partRegres, 0f, true);
                RectUtils.splitHorizontalPair(into.rectAk, 0.4f, into.rectE, part6_2, 0f, true);
                RectUtils.shrinkLeft(into.rectE, gap);
                into.rectAm.set(part7_2);
                RectUtils.shrinkLeft(into.rectAm, gap);
                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA : {
                int blockHeight;

                // 15% da altura total
                blockHeight = (int)(base.height() * 0.15f);
                // Seven stacked bands, each height computed from base and truncated: 15% rectD,
                // 15% rectF, 10% rectE, 15% rectQ, 10% rectAk, 8% odoRect, and the remaining 27%
                // or so for rectAm. A 1000 px base starting at 0 gives 0..150, 150..300, 300..400,
                // 400..550, 550..650, 650..730, and 730 to about 1000.
                into.rectD.set(base);
                into.rectD.top = base.top;
                into.rectD.bottom = into.rectD.top + blockHeight;

                // 15% da altura total
                blockHeight = (int)(base.height() * 0.15f);
                into.rectF.set(base);
                into.rectF.top = into.rectD.bottom;
                into.rectF.bottom = into.rectF.top + blockHeight;

                // 10% da altura total
                blockHeight = (int)(base.height() * 0.10f);
                into.rectE.set(base);
                into.rectE.top = into.rectF.bottom;
                into.rectE.bottom = into.rectE.top + blockHeight;

                // 15% da altura total
                blockHeight = (int)(base.height() * 0.15f);
                into.rectQ.set(base);
                into.rectQ.top = into.rectE.bottom;
                into.rectQ.bottom = into.rectQ.top + blockHeight;

                // 10% da altura total
                blockHeight = (int)(base.height() * 0.10f);
                into.rectAk.set(base);
                into.rectAk.top = into.rectQ.bottom;
                into.rectAk.bottom = into.rectAk.top + blockHeight;

                // 8% da altura total
                blockHeight = (int)(base.height() * 0.08f);
                odoRect.set(base);
                odoRect.top = into.rectAk.bottom;
                odoRect.bottom = odoRect.top + blockHeight;

                // restante da altura
                blockHeight = (int)((1.0f - 0.15f - 0.15f - 0.10f - 0.15f - 0.10f - 0.08f) * base.height());
                into.rectAm.set(base);
                into.rectAm.top = odoRect.bottom;
                into.rectAm.bottom = into.rectAm.top + blockHeight;

                // -------------------- MARGENS DO USUÁRIO --------------------
                RectUtils.shrinkBottom(into.rectD, gap);
                // Gaps are taken from the bottom of every band except rectAm. odoRect is trimmed
                // before it is split into rectT and rectU, so that pair shares the shortened
                // height.
                RectUtils.shrinkBottom(into.rectF, gap);
                RectUtils.shrinkBottom(into.rectE, gap);
                RectUtils.shrinkBottom(into.rectQ, gap);
                RectUtils.shrinkBottom(into.rectAk, gap);
                RectUtils.shrinkBottom(odoRect, gap);

                splitRectHorizontal(gap, odoRect, into);

                if (AppConfig.getCurrentConfig().getBarraGraficaTNav() ==
                        EnumBarraGraficaTNav.CTE_BARRA_TNAV_NAO_MOSTRAR) {}

                break;
            }

            default: break;
        }

        // Layout de botoes embutido
        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                // In the wide and normal shapes, contentRect runs from odoRect's top-left to
                // rectAm's right edge and rectAk's bottom, covering the lower block. In the
                // linguiça shape it is rectAm raised to rectAk's top, covering the last three
                // bands.
                into.contentRect.set(odoRect);
                into.contentRect.right = into.rectAm.right;
                into.contentRect.bottom = into.rectAk.bottom;
                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA : {
                into.contentRect.set(into.rectAm);
                into.contentRect.top = into.rectAk.top;
                break;
            }

            default: break;
        }

        if (op == EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx) {}
        into.fullRect.set(base);
    }

    private static void layoutSimplePanels(Context context, int gap,
                                         EnumModoTrabalhoCompatibilidade op,
                                         Rect base, boolean isLandscape,
                                         RectSet into, boolean extra) {

        Rect part1 = new Rect(0, 0, 0, 0);
        Rect part2 = new Rect(0, 0, 0, 0);
        Rect part3 = new Rect(0, 0, 0, 0);
        Rect partRegres = new Rect(0, 0, 0, 0);
        Rect odoRect = new Rect();

        ScreenProportion prop = ScreenProportion.fromRect(base);
        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                Rect part6 = new Rect();
                Rect part7 = new Rect();

                RectUtils.splitVerticalPair(part6, 0.65f, part7, base, true);
                // Painel Central
                Rect partTeste1 = new Rect();
                Rect partKmBase = new Rect();
                // When the graphic bar is configured hidden, partKmBase, and with it rectM, is
                // empty and the whole upper part goes on. Otherwise partKmBase takes a 0.2
                // horizontal share of the upper part for rectM.
                if (AppConfig.getCurrentConfig().getBarraGraficaTNav() ==
                    EnumBarraGraficaTNav.CTE_BARRA_TNAV_NAO_MOSTRAR) {

                    partKmBase.set(0, 0, 0, 0);
                    partTeste1.set(part6);
                } else {
                    RectUtils.splitHorizontalPair(partKmBase, 0.2f, partTeste1, part6, 0f, true);
                }

                // The remaining upper area stacks rectD (0.6) over rectF, with a gap above rectF.
                // The lower 0.35 of base splits 0.4 into part3 and partRegres.
                RectUtils.splitVerticalPair(part1, 0.60f, part2, partTeste1, true);
                RectUtils.splitVerticalPair(part3, 0.40f, partRegres, part7, true);

                into.rectD.set(part1);
                into.rectM.set(partKmBase);
                into.rectF.set(part2);
                RectUtils.shrinkTop(into.rectF, gap);

                Rect part4 = new Rect();
                Rect part5 = new Rect();
                RectUtils.shrinkTop(part3, gap);
                RectUtils.splitHorizontalPair(part4, 0.4f, part5, part3, 0f, true);
                RectUtils.splitHorizontalPair(part4, 0.4f, part5, part3, 0f, true);
                // part4 and part5 are reused. odoRect and rectQ copy them from part3's split
                // before partRegres is split into the same variables, so these copies have to
                // happen first.
                odoRect.set(part4);
                splitRectHorizontal(gap, odoRect, into);
                into.rectQ.set(part5);
                RectUtils.shrinkLeft(into.rectQ, gap);
                RectUtils.shrinkTop(partRegres, gap);
                // From partRegres, part4 (0.4) gives rectAk and rectE, and part5 gives part8 (0.4)
                // and rectAm. part8, after a left gap, stacks rectS (0.4) over rectAq.
                RectUtils.splitHorizontalPair(part4, 0.4f, part5, partRegres, 0f, true);
                RectUtils.splitHorizontalPair(into.rectAk, 0.4f, into.rectE, part4, 0f, true);
                RectUtils.shrinkLeft(into.rectE, gap);
                Rect part8 = new Rect();
                RectUtils.splitHorizontalPair(part8, 0.4f, into.rectAm, part5, 0f, true);
                RectUtils.shrinkLeft(into.rectAm, gap);
                RectUtils.shrinkLeft(part8, gap);
                RectUtils.splitVerticalPair(into.rectS, 0.4f, into.rectAq, part8, true);

                break;
            }

            case CTE_PROPORCAO_EM_PE_LINGUICA : {
                int blockHeight;

                // 15% da altura total
                blockHeight = (int)(base.height() * 0.15f);
                // Nine stacked bands, each height computed from base and truncated: 15%, 15%, 10%,
                // 15%, 10%, 8%, 5%, 5%, and roughly 17% for the rest. They go to rectD, rectF,
                // rectE, rectQ, rectAk, odoRect, rectS, rectAq and rectAm in that order.
                into.rectD.set(base);
                into.rectD.top = base.top;
                into.rectD.bottom = into.rectD.top + blockHeight;

                // 15% da altura total
                blockHeight = (int)(base.height() * 0.15f);
                into.rectF.set(base);
                into.rectF.top = into.rectD.bottom;
                into.rectF.bottom = into.rectF.top + blockHeight;

                // 10% da altura total
                blockHeight = (int)(base.height() * 0.10f);
                into.rectE.set(base);
                into.rectE.top = into.rectF.bottom;
                into.rectE.bottom = into.rectE.top + blockHeight;

                // 15% da altura total
                blockHeight = (int)(base.height() * 0.15f);
                into.rectQ.set(base);
                into.rectQ.top = into.rectE.bottom;
                into.rectQ.bottom = into.rectQ.top + blockHeight;

                // 10% da altura total
                blockHeight = (int)(base.height() * 0.10f);
                into.rectAk.set(base);
                into.rectAk.top = into.rectQ.bottom;
                into.rectAk.bottom = into.rectAk.top + blockHeight;

                // 8% da altura total
                blockHeight = (int)(base.height() * 0.08f);
                odoRect.set(base);
                odoRect.top = into.rectAk.bottom;
                odoRect.bottom = odoRect.top + blockHeight;

                // 5% da altura total
                blockHeight = (int)(base.height() * 0.05f);
                into.rectS.set(base);
                into.rectS.top = odoRect.bottom;
                into.rectS.bottom = into.rectS.top + blockHeight;

                // 5% da altura total
                blockHeight = (int)(base.height() * 0.05f);
                into.rectAq.set(base);
                into.rectAq.top = into.rectS.bottom;
                into.rectAq.bottom = into.rectAq.top + blockHeight;

                // restante da altura
                blockHeight = (int)((1.0f - 0.15f - 0.15f - 0.10f - 0.15f - 0.10f - 0.08f - 0.05f - 0.05f) * base.height());
                into.rectAm.set(base);
                into.rectAm.top = into.rectAq.bottom;
                into.rectAm.bottom = into.rectAm.top + blockHeight;

                // -------------------- MARGENS DO USUÁRIO --------------------
                RectUtils.shrinkBottom(into.rectD, gap);
                // As in layoutMinimalPanels, every band except rectAm loses gap at its bottom, and
                // odoRect is trimmed before splitRectHorizontal divides it into rectT and rectU.
                RectUtils.shrinkBottom(into.rectF, gap);
                RectUtils.shrinkBottom(into.rectE, gap);
                RectUtils.shrinkBottom(into.rectQ, gap);
                RectUtils.shrinkBottom(into.rectAk, gap);
                RectUtils.shrinkBottom(odoRect, gap);
                RectUtils.shrinkBottom(into.rectS, gap);
                RectUtils.shrinkBottom(into.rectAq, gap);
                splitRectHorizontal(gap, odoRect, into);

                if (AppConfig.getCurrentConfig().getBarraGraficaTNav() ==
                        EnumBarraGraficaTNav.CTE_BARRA_TNAV_NAO_MOSTRAR) {}

                break;
            }

            default: break;
        }

        // Layout de botoes embutido
        switch (prop) {
            case CTE_PROPORCAO_DEITADO_EXTRA_WIDE :
            case CTE_PROPORCAO_EM_PE_LINGUICA :
            case CTE_PROPORCAO_EM_PE_NORMAL :
            case CTE_PROPORCAO_DEITADO_NORMAL : {
                // For every proportion, contentRect starts at rectQ's top-left and reaches
                // rectAm's right edge and bottom.
                into.contentRect.set(into.rectQ);
                into.contentRect.right = into.rectAm.right;
                into.contentRect.bottom = into.rectAm.bottom;
                break;
            }

            default: break;
        }

        if (op == EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx) {}

        into.fullRect.set(base);
    }
}
