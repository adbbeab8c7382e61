/*
 * Groups one button's text view, image view, background drawable, type, text colour, label and
 * bounds for ButtonCycler, which reads them when it styles buttons and checks visibility while
 * stepping. The fields are final, but the constructor stores the given views, drawable and Rect as
 * they are, so changes made through those objects elsewhere are seen here too.
 */
package br.com.talverel.appTotemBase.popup;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.widgets.ButtonType;

public class ButtonItem {
    private final FitTextView textView;
    private final ImageView imageView;
    private final Drawable drawable;
    private final ButtonType buttonType;
    private final int textColor;
    private final String label;
    private final Rect bounds;

    public ButtonItem(FitTextView textView, ImageView imageView, Drawable drawable,
                      ButtonType buttonType, int textColor, String label, Rect bounds) {
        this.textView = textView;
        this.imageView = imageView;
        this.drawable = drawable;
        this.buttonType = buttonType;
        this.textColor = textColor;
        this.label = label;
        this.bounds = bounds;
    }

    /**
     * Returns the view whose visibility decides whether ButtonCycler may stop on this button: the
     * image view for image-only buttons, the text view for both text types, and null for any other
     * type.
     */
    public View getActiveView() {
        View view = null;

        switch (buttonType) {
            case CTE_BOTAO_SOMENTE_IMAGEM:
                view = imageView;
                break;
            case CTE_BOTAO_SOMENTE_TEXTO:
                view = textView;
                break;
            case CTE_BOTAO_TEXTO_COM_IMAGEM:
                view = textView;
                break;
            default:
                break;
        }
        return view;
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getLabel() {
        return label;
    }

    public FitTextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public int getTextColor() {
        return textColor;
    }

}
