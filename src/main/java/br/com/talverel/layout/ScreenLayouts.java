/*
 * Holds screen-wide metrics and paints as static state and builds editor configurations from them.
 * initScreenMetrics must run first: it fills the millimetre sizes, screenRect, unit, paddings,
 * line widths, and the base and highlight paints. buildScreenLayout, buildWaitEditor and
 * buildNumberEditor all read that state. buildScreenLayout picks a layout type and a bottom band
 * of the screen for a ScreenKind. The two editor builders wrap that result in an EditorState with
 * three text areas and their paints.
 */
package br.com.talverel.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.display.EditMode;
import br.com.talverel.display.EditorState;
import br.com.talverel.display.FunctionType;
import br.com.talverel.display.LayoutType;
import br.com.talverel.display.OperationType;
import br.com.talverel.display.ResourceIds;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;

public class ScreenLayouts {
    /**
     * Both paints stay null until initScreenMetrics reaches their construction; highlightItem is
     * derived from baseItem.
     */
    public static PaintStyle baseItem;
    public static PaintStyle highlightItem;
    public static int hitPadding;
    public static int paddingX;
    public static int paddingY;

    /**
     * Both sizes come from pxToMillimetres, so the 75 and 80 thresholds in the builders compare
     * millimetres, not dp.
     */
    public static float screenHeightDp;
    public static float screenWidthDp;
    /** dm.density, set by initScreenMetrics. */
    public static float density;

    /**
     * Zero until initScreenMetrics succeeds. Every band height is a multiple of it, so a zero unit
     * gives bands of zero height, with top equal to bottom.
     */
    public static int unit = 0;

    public static void initScreenMetrics(
            Context context,
            DisplayMetrics dm) {
        // Any exception stops the remaining assignments and is swallowed, so later fields keep
        // their previous values; on a first call, baseItem can remain null.
        try {
            screenWidthDp = DisplayUtils.pxToMillimetres(dm.widthPixels, context);
            screenHeightDp = DisplayUtils.pxToMillimetres(dm.heightPixels, context);

            // screenRect is updated in place rather than replaced with a new Rect.
            screenRect.set(0, 0, dm.widthPixels, dm.heightPixels);
            density = dm.density;

            // Ten millimetres converted to pixels. All band heights below are multiples of this unit.
            unit = DisplayUtils.millimetresToPixels(10F, context).x;

            // Paddings are dp-based, while unit and the line widths are millimetre-based, so the
            // two families scale differently across densities.
            paddingX = (int) (DisplayUtils.dpToPx(4, context));
            paddingY = (int) (DisplayUtils.dpToPx(2, context));
            hitPadding = (int) (DisplayUtils.dpToPx(3, context));

            baseItem = new PaintStyle();

            // The base paint reuses the horizontal padding as its size and the vertical padding as
            // its stroke width.
            baseItem.setSize(paddingX);
            baseItem.setStrokeWidth(paddingY);

            // Built after baseItem's size and stroke are set, so the highlight inherits those
            // values before its colours are overridden.
            highlightItem = new PaintStyle(baseItem);
            highlightItem.setFillColor(Color.GREEN);
            highlightItem.setStrokeColor(Color.BLACK);

            double polegadasDaDiagonal = DisplayUtils.getScreenDiagonal(context);

            // Screens whose diagonal is under this threshold get 0.5 mm thin lines and 2 mm thick
            // lines; larger ones get 1.2 mm and 3.8 mm.
            if (polegadasDaDiagonal < 160.01999999999998) {
                thinLine = DisplayUtils.millimetresToPixels(0.5F, context).x;
                thickLine = DisplayUtils.millimetresToPixels(2F, context).x;
            } else {
                thinLine = DisplayUtils.millimetresToPixels(0.8F + 0.4F, context).x;
                thickLine = DisplayUtils.millimetresToPixels(3.8F, context).x;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Set only by initScreenMetrics; buildNumberEditor uses them as the text size and padding of
     * all three areas.
     */
    public static int thinLine;
    public static int thickLine;

    /**
     * Full-screen rectangle in pixels with its origin at the top left; buildNumberEditor sets it
     * as the clip rect and copies it into the view rect.
     */
    public static Rect screenRect = new Rect();

    /**
     * Verifica em que posicao deve colocar nosso layout
     *
     * @param dm               dados da tela
     * @param tipo_da_tela_vem tipo da tela
     * @return local onde aparecerao os campos
     */
    public static LayoutResult buildScreenLayout(DisplayMetrics dm,
                                                 ScreenKind tipo_da_tela_vem) {
        LayoutResult result = new LayoutResult();

        LayoutType candidate;

        // Starts from the full screen, so each case only moves top up from the bottom edge, giving
        // a band anchored to the bottom.
        Rect rect_layout = new Rect(0, 0, dm.widthPixels, dm.heightPixels);

        Rect rect_bounds = new Rect(rect_layout);

        // Each case picks a wide layout when the screen is over 75 mm wide and a narrow one
        // otherwise, and narrow screens always get a taller band. Example: with unit 60 on a 1280
        // px tall screen, a wide two-field four-key editor gets top = 1280 - 180 = 1100.
        switch (tipo_da_tela_vem) {
            case CTE_TELA_EDITOR_SIMPLES_REDUZIDO_DOIS_CAMPOS_QUATRO_TECLAS:
                if (screenWidthDp > 75) {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_WIDE_HORIZONTAL;
                    rect_bounds.top = rect_bounds.bottom - (int) (3 * unit);
                } else {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_TODAS_EMBAIXO;
                    rect_bounds.top = rect_bounds.bottom - (int) (5 * unit);
                }
                break;

            case CTE_TELA_EDITOR_SIMPLES_REDUZIDO_HUM_CAMPO_QUATRO_TECLAS:
                if (screenWidthDp > 75) {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_WIDEx;
                    // The cast truncates fractional multiples: with unit 63, 2.5 * 63 = 157.5
                    // becomes 157.
                    rect_bounds.top = rect_bounds.bottom - (int) (2.5f * unit);
                } else {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_ESTREITO;
                    rect_bounds.top = rect_bounds.bottom - (int) (4.0f * unit);
                }
                break;

            case CTE_TELA_CONFIRMA_HUM_CAMPO_SOH_EDITOR_DUAS_TECLAS:
                if (screenWidthDp > 75) {
                    // This kind reuses the one-field four-key layout types but gets shorter bands,
                    // 2 or 2.5 units instead of 2.5 or 4.
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_WIDEx;
                    rect_bounds.top = rect_bounds.bottom - (int) (2.0f * unit);
                } else {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_ESTREITO;
                    rect_bounds.top = rect_bounds.bottom - (int) (2.5f * unit);
                }
                break;

            case CTE_TELA_CONFIRMA_DOIS_CAMPOS_DUAS_TECLAS:
                if (screenWidthDp > 75) {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_WIDE;
                    rect_bounds.top = rect_bounds.bottom - (int) (2.5f * unit);
                } else {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_ESTREITO;
                    rect_bounds.top = rect_bounds.bottom - (int) (3.5f * unit);
                }
                break;

            case CTE_TELA_CONFIRMA_TRES_CAMPOS_DUAS_TECLAS:
                if (screenWidthDp > 75) {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_WIDE;
                    rect_bounds.top = rect_bounds.bottom - (int) (3.0f * unit);
                } else {
                    candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_ESTREITO;
                    rect_bounds.top = rect_bounds.bottom - (int) (4.5f * unit);
                }
                break;

            // All five current constants have their own case, so none reaches default; it would
            // keep the full-screen rectangle.
            default:
                candidate = LayoutType.CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_BOTAO_MAIS_MENOS_ALTO_EVITAR;
                break;
        }

        result.setLayoutId(candidate);

        // Clamps a band taller than the screen. For example, 5 units of 300 px on a 1280 px screen
        // would give -220, which is clamped to 0.
        if (rect_bounds.top < 0)
            rect_bounds.top = 0;

        result.setBounds(rect_bounds);

        return result;
    }

    public static EditorState buildWaitEditor(
            Context context,
            DisplayMetrics displayMetrics,
            ScreenKind type_da_tela_vem,
            String dado_principal_tst,
            String mensagem_input,
            String mensagem_final) {

        // 0.6 mm and 2 mm in pixels, used as the text size and padding of all three text areas.
        int col2 = DisplayUtils.millimetresToPixels(0.6F, context).x;
        int col3 = DisplayUtils.millimetresToPixels(2.0F, context).x;

        LayoutResult lay_res = ScreenLayouts.buildScreenLayout(
                displayMetrics,
                type_da_tela_vem);

        // Each call builds a new EditorState, whose touch rect is the bottom band chosen for this
        // screen kind.
        EditorState result = new EditorState(context, displayMetrics);

        result.setEditOperation(OperationType.CTE_OPERACAO_EDI_WAIT);
        result.setEditFlags(0);
        result.setTouchRect(lay_res.getBounds());

        // Starts from the base paint and doubles its size and stroke width, from 4 dp to 8 dp and
        // from 2 dp to 4 dp.
        PaintStyle itaPrimary = new PaintStyle(ScreenLayouts.baseItem);
        itaPrimary.setFillColor(context.getResources().getColor(ResourceIds.Colors.azul_bem_escuro));
        itaPrimary.setStrokeColor(context.getResources().getColor(ResourceIds.Colors.amarelo_2));

        itaPrimary.setSize(ScreenLayouts.paddingX * 2);
        itaPrimary.setStrokeWidth(ScreenLayouts.paddingY * 2);

        result.setPrimaryPaint(itaPrimary);

        // The wait editor stores its layout as primary, while buildNumberEditor stores its layout
        // as secondary.
        result.setLayoutPrimary(lay_res.getLayoutId());

        // Each area is enabled only when isNullOrEmpty rejects its text, but the text is set
        // either way.
        result.getAreaOne().setEnabled(!StringUtils.isNullOrEmpty(dado_principal_tst));
        result.getAreaOne().setText(dado_principal_tst);

        result.getAreaOne().setColor(Color.WHITE);
        result.getAreaOne().setSize(col2);
        result.getAreaOne().setPadding(col3);

        result.getAreaTwo().setEnabled(!StringUtils.isNullOrEmpty(mensagem_input));
        result.getAreaTwo().setText(mensagem_input);
        result.getAreaTwo().setColor(context.getResources().getColor(ResourceIds.Colors.branco_gelo));
        result.getAreaTwo().setSize(col2);
        result.getAreaTwo().setPadding(col3);

        result.getAreaThree().setEnabled(!StringUtils.isNullOrEmpty(mensagem_final));
        result.getAreaThree().setText(mensagem_final);
        result.getAreaThree().setColor(context.getResources().getColor(ResourceIds.Colors.branco_gelo));
        result.getAreaThree().setSize(col2);
        result.getAreaThree().setPadding(col3);

        // Accent, label and value paints each start from their own new PaintStyle built from
        // baseItem.
        result.setAccentPaint(new PaintStyle(baseItem));
        result.setLabelPaint(new PaintStyle(baseItem));
        result.setValuePaint(new PaintStyle(baseItem));

        result.setAccentColor(Color.WHITE);
        result.setLabelColor(context.getResources().getColor(ResourceIds.Colors.branco_gelo));
        result.setValueColor(context.getResources().getColor(ResourceIds.Colors.branco_gelo));


        return result;
    }

    /**
     * Monta o editor de numeros
     *
     * @param current_number_tst estado atual do numero passado
     * @return editor de numeros
     */
    public static EditorState buildNumberEditor(
            Context context,
            DisplayMetrics displayMetrics,
            String current_number_tst) {

        EditorState result = new EditorState(context, displayMetrics);

        result.setEditOperation(OperationType.CTE_OPERACAO_EDITOR_DE_NUMERO);
        result.setEditMode(EditMode.CTE_EDIT_SIMPLES);
        result.setFuncMode(FunctionType.CTE_FUNC_NONE);
        result.setEditFlags(0);
        // Clipping covers the whole screen through the shared screenRect.
        result.setClipRect(screenRect);

        // Area mais baixa quando a tela e estreita ou baixa
        Rect rect = new Rect();

        // Screens under 80 mm in either dimension get a 6-unit view band, others 7.5 units; with
        // unit 60 that is 360 px versus 450 px measured up from the bottom.
        if (
                screenWidthDp < 80 ||
                        screenHeightDp < 80
                ) {
            rect.set(screenRect);
            rect.top = rect.bottom - (int) (6f * unit);
            if (rect.top < 0)
                rect.top = 0;
        } else {
            rect.set(screenRect);
            rect.top = rect.bottom - (int) (7.5f * unit);
            if (rect.top < 0)
                rect.top = 0;
        }

        result.setViewRect(rect);

        // The touch band uses this kind's 75 mm width test with 2.5 or 4 units, so it is shorter
        // than the view band. Example: a screen 78 mm wide and 70 mm high gets the wide layout and
        // a 2.5-unit touch band inside a 6-unit view band.
        LayoutResult layout = ScreenLayouts.buildScreenLayout(
                displayMetrics,
                ScreenKind.CTE_TELA_EDITOR_SIMPLES_REDUZIDO_HUM_CAMPO_QUATRO_TECLAS);

        result.setTouchRect(layout.getBounds());

        result.setLayoutSecondary(layout.getLayoutId());

        PaintStyle itaPrimary = new PaintStyle(ScreenLayouts.baseItem);
        itaPrimary.setFillColor(context.getResources().getColor(ResourceIds.Colors.preto));
        itaPrimary.setStrokeColor(context.getResources().getColor(ResourceIds.Colors.cinza_escuro));

        // Same doubled sizing as the wait editor's primary paint, only with different colours.
        itaPrimary.setSize(ScreenLayouts.paddingX * 2);
        itaPrimary.setStrokeWidth(ScreenLayouts.paddingY * 2);

        result.setPrimaryPaint(itaPrimary);

        // Only area one is used, showing the number in black with thinLine as its size and
        // thickLine as its padding; areas two and three are disabled with empty text.
        result.getAreaOne().setEnabled(!StringUtils.isNullOrEmpty(current_number_tst));
        result.getAreaOne().setText(current_number_tst);
        result.getAreaOne().setColor(Color.BLACK);
        result.getAreaOne().setSize(thinLine);
        result.getAreaOne().setPadding(thickLine);

        result.getAreaTwo().setEnabled(false);
        result.getAreaTwo().setText("");
        result.getAreaTwo().setColor(Color.WHITE);
        result.getAreaTwo().setSize(thinLine);
        result.getAreaTwo().setPadding(thickLine);

        result.getAreaThree().setEnabled(false);
        result.getAreaThree().setText("");
        result.getAreaThree().setColor(Color.WHITE);
        result.getAreaThree().setSize(thinLine);
        result.getAreaThree().setPadding(thickLine);

        // Unlike the label and value paints, the accent is the shared highlightItem object itself
        // rather than a new PaintStyle built from baseItem.
        result.setAccentPaint(highlightItem);
        result.setLabelPaint(new PaintStyle(baseItem));
        result.setValuePaint(new PaintStyle(baseItem));

        result.setAccentColor(Color.BLACK);
        result.setLabelColor(Color.WHITE);
        result.setValueColor(Color.WHITE);

        return result;
    }
}
