/*
 * Keeps an ordered list of buttons and the index of the active one, moves that index between
 * visible buttons, and restyles every button so the active one gets the selection background.
 * Callers fill the list through getButtons, then call step or selectVisible to move the index and
 * applyAllStyles to redraw.
 */
package br.com.talverel.appTotemBase.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.widgets.ButtonType;
import br.com.talverel.ui2.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class ButtonCycler {
    private final List<ButtonItem> buttons = new ArrayList<>();
    private final Context context;
    /**
     * Passed to applyStyle as the selection drawable, so it marks the active button; when null,
     * every button keeps its own drawable.
     */
    private final Drawable defaultDrawable;
    /**
     * Position of the active button in buttons; neither the constructor nor setIndex checks its
     * range.
     */
    private int index;

    public ButtonCycler(Context context, Drawable defaultDrawable, int initialIndex) {
        this.context = context;
        this.defaultDrawable = defaultDrawable;
        this.index = initialIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Uses the context parameter, not the field. Example: position 2 with activeIndex 2 and a
     * non-null selection drawable gets the selection drawable, while position 1 gets
     * drawableOriginal. A type outside the three cases styles nothing.
     */
    public void applyStyle(
            Context context,
            int position,
            Drawable drawableOriginal,
            int corFonte,
            String texto,
            ImageView imageView,
            FitTextView textView,
            Rect safeRect,
            ButtonType type,
            Drawable drawableSelecaoOuNull,
            int activeIndex
    ) {
        // The selection drawable replaces the original one only on the active button
        Drawable drawable = (position == activeIndex && drawableSelecaoOuNull != null)
                ? drawableSelecaoOuNull
                : drawableOriginal;

        switch (type) {
            case CTE_BOTAO_SOMENTE_TEXTO:
                textView.setBackgroundDrawable(drawable);
                LayoutUtils.fitLapButton(textView, texto, safeRect, corFonte);
                break;

            case CTE_BOTAO_SOMENTE_IMAGEM:
                imageView.setBackgroundDrawable(drawable);
                LayoutUtils.applyPadding(context, imageView, safeRect, true);
                break;

            case CTE_BOTAO_TEXTO_COM_IMAGEM:
                LayoutUtils.layoutLabel(context, textView, imageView, drawable, texto, safeRect, corFonte);
                break;
        }
    }

    /**
     * True moves forward and false moves backward. The loop runs at most buttons.size() times, so
     * if no button is visible the index wraps back to where it started, and an empty list leaves
     * it unchanged. Example: with 3 buttons, index 2, forward and button 0 hidden, the index goes
     * 3→0 (hidden), then 1 (visible) and stops.
     */
    public void step(boolean visaoSelecao) {
        // The backward branch only wraps below zero, so a stale index larger than 0 would
        // otherwise be used as is.
        if (buttons.size() == 1) {
            index = 0;
        }

        // Moves forward or backward (wrapping around) until a visible button is reached
        for (int i = 0; i < buttons.size(); i++) {
            if (visaoSelecao) {
                if (++index >= buttons.size()) index = 0;
            } else {
                if (--index < 0) index = buttons.size() - 1;
            }

            ButtonItem item = buttons.get(index);
            if (item.getActiveView().getVisibility() == View.VISIBLE) {
                break;
            }
        }
    }

    public List<ButtonItem> getButtons() {
        return buttons;
    }

    /**
     * Ends on the current button if it is visible, else on the nearest visible button before it,
     * wrapping. Example: with 4 buttons, only 0 and 2 visible and index 1, forward reaches 2 and
     * backward stops at 0.
     */
    public void selectVisible() {
        step(true);
        step(false);
    }

    /**
     * Any exception ends the loop and is discarded, leaving later buttons unstyled.
     */
    public void applyAllStyles() {
        try {
            for (int i = 0; i < buttons.size(); i++) {
                ButtonItem b = buttons.get(i);
                applyStyle(
                        context,
                        i,
                        b.getDrawable(),
                        b.getTextColor(),
                        b.getLabel(),
                        b.getImageView(),
                        b.getTextView(),
                        b.getBounds(),
                        b.getButtonType(),
                        defaultDrawable,
                        index
                );
            }
        } catch (Exception ignored) { }
    }
}
