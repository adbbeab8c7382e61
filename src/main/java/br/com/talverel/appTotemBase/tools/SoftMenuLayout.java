/*
 * Places a square soft-menu button at a screen edge or corner and drives a periodic refresh
 * through a ReloadTimer started on its own thread. Each time the timer finishes, its counter is
 * reset and the listener's onStart runs; setActive(true) rearms the timer and calls onStop. A
 * static field remembers the last timer started, so building a new instance stops the previous
 * one's timer first.
 */
package br.com.talverel.appTotemBase.tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;
import br.com.talverel.timer.ReloadTimer;
import br.com.talverel.timer.TimerListener;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.aw.LayoutRectConverter;

public class SoftMenuLayout {

    private final ClockStateListener callback;

    private ReloadTimer timer;

    /**
     * Shared by all instances, so each construction can stop the timer that the previous
     * construction started.
     */
    private static ReloadTimer previousTimer;

    public SoftMenuLayout(Context ctx, ClockStateListener callback) {

        this.callback = callback;

        // Primeiro desliga o timer precedente.
        if (previousTimer != null)
        {
            previousTimer.stop();
            previousTimer = null;
        }

        timer = new ReloadTimer(false, "mTimerSMSTxStatus", 1000, 5000, false, new TimerListener() {
            @Override
            public void onFinish() {
                refresh();
            }

            @Override
            public void onMessage(String message) {

            }
        });

        previousTimer = timer;
        // previousTimer is set before the thread starts, so the next construction can stop this
        // timer even if it has not begun running yet.
        new Thread(timer).start();

    }

    private void refresh() {
        timer.resetCounter();
        callback.onStart();
    }

    public Rect computeMenuBounds(Context context, DisplayMetrics metrics, EnumSoftMenuPosicao position) {
        // The button is a square 10 mm wide, converted to pixels using the x component of the
        // result.
        int sizePx = DisplayUtils.millimetresToPixels(10f, context).x;
        Rect menuBounds = new Rect(0, 0, 0, 0);

        // Any position without a case here leaves the rect at (0, 0, 0, 0).
        switch (position) {
            case CTE_SOFT_MENU_CIMA_ESQx:
                menuBounds.set(0, 0, sizePx, sizePx);
                break;
            case CTE_SOFT_MENU_CIMA_DIR:
                menuBounds.set(metrics.widthPixels - sizePx, 0, metrics.widthPixels, sizePx);
                break;
            case CTE_SOFT_MENU_BAIXO_ESQ:
                menuBounds.set(0, metrics.heightPixels - sizePx, sizePx, metrics.heightPixels);
                break;
            case CTE_SOFT_MENU_BAIXO_DIRx:
                menuBounds.set(metrics.widthPixels - sizePx, metrics.heightPixels - sizePx, metrics.widthPixels, metrics.heightPixels);
                break;
            case CTE_SOFT_MENU_BAIXO_DIR_MEIO:
                // Example with height 1920 and sizePx 63: 960 - 31 = 929, giving top 929 and
                // bottom 992, so the square sits centred vertically to within a pixel.
                int centerYRight = metrics.heightPixels / 2 - (sizePx / 2);
                menuBounds.set(metrics.widthPixels - sizePx, centerYRight, metrics.widthPixels, centerYRight + sizePx);
                break;
            case CTE_SOFT_MENU_BAIXO_ESQ_MEIO:
                int centerYLeft = metrics.heightPixels / 2 - (sizePx / 2);
                menuBounds.set(0, centerYLeft, sizePx, centerYLeft + sizePx);
                break;
        }

        return menuBounds;
    }

    public void forceRefresh() {
        refresh();
    }

    public void applyLayout(ImageView root, Rect coordenadas) {

        ViewGroup.LayoutParams params = LayoutRectConverter.toLayoutParams(coordenadas);
        root.setLayoutParams(params);

        // For a rect 63 px high, 6.3 truncates to 6, giving 6 px of padding at top and bottom.
        int paddingVertical = (int) (coordenadas.height() * 0.1); // 10% da altura
        root.setPadding(0, paddingVertical, 0, paddingVertical);

        root.bringToFront();
        root.invalidate();
    }

    public void setActive(boolean estaAtivo)
    {
        // A false argument is ignored: the timer keeps its state and no callback runs.
        if (estaAtivo)
        {
            timer.rearm();
            this.callback.onStop();
        }
    }
}
