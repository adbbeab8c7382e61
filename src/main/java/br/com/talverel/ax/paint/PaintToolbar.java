/*
 * Static helpers for a drawing overlay placed over one road reference. init must run first,
 * because every other method reads the static layout, controller and callback it stores.
 * showPaintPanel sizes and shows the drawing view over a reference. Drawings go into BitmapCache
 * under the reference index through savePaint, merged over any drawing already cached, whenever
 * the panel is closed or reopened with an index other than -1. Pen and colour clicks change
 * settings only in MARCACAO_SELECAO_VOZ mode and persist them through AppConfig, and
 * syncPaintButtons reflects those settings back onto the buttons.
 */
package br.com.talverel.ax.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.roadbook.RectGroup;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.ax.cache.BitmapCache;
import br.com.talverel.ax.navigation.NavigationController;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.bitmaps.BitmapUtils;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.roadbookmaker.R;

public class PaintToolbar {

    private static MainScreenLayout screen;
    private static NavigationController navController;
    private static PaintCallback callback;
    private static int[] penButtonIds = {R.id.idNav_btn_paint_caneta_marcador,
            R.id.idNav_btn_paint_caneta_media, R.id.idNav_btn_paint_caneta_fina};
    private static int[] colorButtonIds = {R.id.idNav_btn_paint_cor_azul,
            R.id.idNav_btn_paint_cor_amarela, R.id.idNav_btn_paint_cor_verde,
            R.id.idNav_btn_paint_cor_vermelha};

    /**
     * Builds a new bitmap with main's size and config, draws main, then draws overlay on top at
     * the origin. Any part of overlay beyond main's size is cut off. If drawing fails, the stack
     * trace is printed and the bitmap is returned as far as it got.
     */
    public static Bitmap mergeBitmaps(Bitmap main, Bitmap overlay) {
        Canvas canvas;
        Bitmap bmOverlay = Bitmap.createBitmap(main.getWidth(), main.getHeight(), main.getConfig());

        try {
            canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(main, new Matrix(), null);
            canvas.drawBitmap(overlay, 0, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmOverlay;
    }

    public static void showPaintBar() {
        screen.panelReference.setVisibility(View.VISIBLE);
        syncPaintButtons();
    }

    /**
     * An index of -1 means there is nothing to save; otherwise the drawing is saved and cleared
     * before the panel hides.
     */
    public static void hidePaintBar(int Indice) {
        if (Indice != -1) {
            applyPaint(Indice);
        }
        screen.panelToolsBottom.setVisibility(View.GONE);
    }

    /**
     * Ignored outside voice-mark mode. An unknown id leaves the pen unchanged, but the pen is
     * still reapplied and the config saved.
     */
    public static void onPenClicked(View view) {
        if (navController.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ)) {
            switch (view.getId()) {
                case R.id.idNav_btn_paint_caneta_marcador:
                    AppConfig.getCurrentConfig().setPaintPen(EnumPaintPen.PAINT_PEN_MARCADORx);
                    break;
                case R.id.idNav_btn_paint_caneta_media:
                    AppConfig.getCurrentConfig().setPaintPen(EnumPaintPen.PAINT_PEN_CANETA_MEDIAx);
                    break;
                case R.id.idNav_btn_paint_caneta_fina:
                    AppConfig.getCurrentConfig().setPaintPen(EnumPaintPen.PAINT_PEN_CANETA_FINAx);
                    break;
            }
            screen.pvvMeter.setPaintPen(AppConfig.getCurrentConfig().getPaintPen());
            AppConfig.saveConfig("paint pen");
        }
    }

    /**
     * The left argument is used as the index of the reference whose pending drawing is saved
     * before this panel opens; -1 skips that save.
     */
    public static void showPaintPanel(RectGroup segment, View referencedView, int top, int left) {
        if (left != -1) {
            applyPaint(left);
        }

        screen.pvvMeter.definirEstilo(AppConfig.getCurrentConfig().getPaintCor(),
                AppConfig.getCurrentConfig().getPaintPen());
        screen.pvvMeter.limpar();
        screen.pvvMeter.setReducaoPercentual(AppConfig.getCurrentConfig().getRbScaleSettings().getfPorcRB());
        screen.panelToolsBottom.setVisibility(View.VISIBLE);
        screen.pvvMeter.setVisibility(View.VISIBLE);
        screen.pbfBar.setVisibility(View.GONE);

        // The view's bounds are relative to its list, so shifting by the list's top-left gives
        // layout coordinates. For example, view top 200 in a list at top 50 gives 250.
        Rect panelMeterRect = new Rect(referencedView.getLeft(), referencedView.getTop(),
                referencedView.getLeft() + referencedView.getWidth(),
                referencedView.getTop() + referencedView.getHeight());

        RectUtils.translateY(panelMeterRect, screen.listLocked.getTop());
        RectUtils.translateX(panelMeterRect, screen.listLocked.getLeft());

        Rect panelMetterAdjusted = new Rect(panelMeterRect);

        // Trim the panel down to the segment's content area inside its full extent.
        Rect cmdPanelTotalSize = RectUtils.unionRect(segment.getHeadRect(), segment.getTailRect());
        // Each side shrinks by the gap between the mid rect and the union of head and tail. For
        // example, union top 100 and mid top 130 move the top down by 30.
        RectUtils.shrinkTop(panelMetterAdjusted, segment.getMidRect().top - cmdPanelTotalSize.top);
        RectUtils.shrinkBottom(panelMetterAdjusted, cmdPanelTotalSize.bottom - segment.getMidRect().bottom);
        RectUtils.shrinkRight(panelMetterAdjusted, cmdPanelTotalSize.right -
                segment.getMidRect().right);
        RectUtils.shrinkLeft(panelMetterAdjusted, segment.getMidRect().left - cmdPanelTotalSize.left);

        screen.panelToolsBottom.setLayoutParams(
                LayoutRectConverter.toLayoutParams(panelMetterAdjusted));
        // 0 is fully transparent ARGB, so the reference stays visible under the drawing.
        screen.panelToolsBottom.setBackgroundColor(0);

    }

    public static void init(NavigationController controller, MainScreenLayout layout,
            PaintCallback listener) {
        screen = layout;
        navController = controller;
        callback = listener;
    }

    /**
     * Has no effect outside voice-mark mode. Inside it, the drawing is cleared and the cached
     * bitmap for the index dropped before the callback runs, and the callback runs only when the
     * drawing was modified.
     */
    public static void onPaintCommit(boolean modificada, int Indice) {
        if (navController.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ)) {
            screen.pvvMeter.limpar();
            BitmapCache.remove(Indice);
            if (modificada) {
                callback.onPaintChanged();
            }
        }
    }

    public static void closePaintPanel(int Indice) {
        screen.panelReference.setVisibility(View.GONE);
        hidePaintBar(Indice);
    }

    public static void onColorClicked(View view) {
        // The highlight moves in every mode, but the colour itself changes only in voice-mark
        // mode.
        screen.btnFifth.selectView(view);

        if (navController.getState().equals(OperationMode.MARCACAO_SELECAO_VOZ)) {
            switch (view.getId()) {
                case R.id.idNav_btn_paint_cor_azul:
                    screen.pvvMeter.setColorPaintPenFromEnumCor(EnumPaintCor.PAINT_COR_AZUL);
                    AppConfig.getCurrentConfig().setPaintCor(EnumPaintCor.PAINT_COR_AZUL);
                    break;
                case R.id.idNav_btn_paint_cor_amarela:
                    screen.pvvMeter.setColorPaintPenFromEnumCor(EnumPaintCor.PAINT_COR_AMARELO);
                    AppConfig.getCurrentConfig().setPaintCor(EnumPaintCor.PAINT_COR_AMARELO);
                    break;
                case R.id.idNav_btn_paint_cor_verde:
                    screen.pvvMeter.setColorPaintPenFromEnumCor(EnumPaintCor.PAINT_COR_VERDE);
                    AppConfig.getCurrentConfig().setPaintCor(EnumPaintCor.PAINT_COR_VERDE);
                    break;
                case R.id.idNav_btn_paint_cor_vermelha:
                    screen.pvvMeter.setColorPaintPenFromEnumCor(EnumPaintCor.PAINT_COR_VERMELHO);
                    AppConfig.getCurrentConfig().setPaintCor(EnumPaintCor.PAINT_COR_VERMELHO);
                    break;
                case R.id.idNav_btn_paint_cor_branca:
                    screen.pvvMeter.setColorPaintPenFromEnumCor(EnumPaintCor.PAINT_COR_BRANCO);
                    AppConfig.getCurrentConfig().setPaintCor(EnumPaintCor.PAINT_COR_BRANCO);
                    break;
            }
        }
    }

    public static boolean isPaintVisible() {
        // The null checks come first so that getVisibility and temDesenho are never called on a
        // missing view. The result is true only when something is drawn.
        return screen.pvvMeter != null
                && screen.panelToolsBottom != null
                && screen.panelToolsBottom.getVisibility() == View.VISIBLE
                && screen.pvvMeter.temDesenho();
    }

    public static void syncPaintButtons() {
        // Falls back to the azul button, and to caneta_media for the pen, when the config matches
        // none of the listed values.
        int btnCorId = R.id.idNav_btn_paint_cor_azul;
        EnumPaintCor corEnum = AppConfig.getCurrentConfig().getPaintCor();
        if (corEnum.equals(EnumPaintCor.PAINT_COR_AMARELO)) {
            btnCorId = R.id.idNav_btn_paint_cor_amarela;
        } else if (corEnum.equals(EnumPaintCor.PAINT_COR_AZUL)) {
            btnCorId = R.id.idNav_btn_paint_cor_azul;
        } else if (corEnum.equals(EnumPaintCor.PAINT_COR_VERMELHO)) {
            btnCorId = R.id.idNav_btn_paint_cor_vermelha;
        } else if (corEnum.equals(EnumPaintCor.PAINT_COR_VERDE)) {
            btnCorId = R.id.idNav_btn_paint_cor_verde;
        } else if (corEnum.equals(EnumPaintCor.PAINT_COR_BRANCO)) {
            btnCorId = R.id.idNav_btn_paint_cor_branca;
        }
        screen.btnFifth.selectById(btnCorId);

        int btnPenId = R.id.idNav_btn_paint_caneta_media;
        EnumPaintPen penEnum = AppConfig.getCurrentConfig().getPaintPen();
        if (penEnum.equals(EnumPaintPen.PAINT_PEN_MARCADORx)) {
            btnPenId = R.id.idNav_btn_paint_caneta_marcador;
        } else if (penEnum.equals(EnumPaintPen.PAINT_PEN_CANETA_MEDIAx)) {
            btnPenId = R.id.idNav_btn_paint_caneta_media;
        } else if (penEnum.equals(EnumPaintPen.PAINT_PEN_CANETA_FINAx)) {
            btnPenId = R.id.idNav_btn_paint_caneta_fina;
        }
        screen.btnFirst.selectById(btnPenId);

        setPaintBackground(AppConfig.getCurrentConfig().getPaintBackgroundColor());
    }

    public static boolean hasSavedPaint(int Indice) {
        return BitmapCache.hasBitmap(Indice);
    }

    public static void setPaintBackground(int color) {
        try {
            // Copies the accent style and changes only its fill and a black stroke. Any failure is
            // ignored, leaving the previous background.
            PaintStyle paintStyle = new PaintStyle(screen.getAccentStyle());
            paintStyle.setFillColor(color);
            paintStyle.setStrokeColor(Color.BLACK);
            screen.imgIconAa.setBackgroundDrawable(
                    DrawableStyles.createGradientFromStyle(paintStyle));
        } catch (Exception exception) {
        }
    }

    private static void applyPaint(int Indice) {
        // The view is cleared whether or not savePaint stored anything.
        savePaint(Indice);
        screen.pvvMeter.limpar();
    }

    // Stores the current drawing for the given reference, merged over any drawing already cached for it.
    private static boolean savePaint(int Indice) {
        boolean saved = false;
        // With nothing drawn it returns false and the cache is untouched.
        if (screen.pvvMeter != null && screen.pvvMeter.temDesenho()) {
            Bitmap paintBitmap = screen.pvvMeter.getBitmap();
            if (BitmapCache.hasBitmap(Indice)) {
                Bitmap cached = BitmapCache.getBitmap(Indice);
                // Scales the drawing to the cached width while keeping its aspect ratio. For
                // example, a 400x300 drawing over an 800-wide cache becomes 800x600. Note that
                // scaleBitmap takes the height before the width.
                if (paintBitmap.getWidth() != cached.getWidth()) {
                    int newWidth = cached.getWidth();
                    int newHeight = (int) (paintBitmap.getHeight() * 1f * cached.getWidth()
                            / (paintBitmap.getWidth() * 1f));
                    paintBitmap = BitmapUtils
                            .scaleBitmap(paintBitmap, newHeight, newWidth);
                }
                // The result has the cached bitmap's size, with the new drawing on top.
                paintBitmap = mergeBitmaps(cached, paintBitmap);
            }
            // With no cached bitmap, the drawing is stored as it is.
            BitmapCache.storeBitmap(Indice, paintBitmap);
            saved = true;
        }
        return saved;
    }
}
