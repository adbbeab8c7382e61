package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.DisplayUtils;

/**
 * Larga manualmente a prova
 */
public class LargadaManualPopup
{
    /**
     * Static, so each show() call replaces the listener; any popup still open then reports to the
     * most recent caller's listener.
     */
    private static ActionListener listener = null;

    /**
     * Disparar modal para com confirmação de largada manual
     */
    public static void show(Context contexto, DisplayMetrics displayMetrics, ActionListener totemPopOpenListener)
    {
        listener = totemPopOpenListener;

        try
        {
            LayoutInflater inflater = (LayoutInflater) contexto.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The context must be an Activity; any other Context throws ClassCastException here,
            // which the catch below swallows, so no popup appears.
            View popupView = inflater.inflate(R.layout.popup_largada_manual, (ViewGroup) ((Activity) contexto).findViewById(R.id.idLrgMan_popup_root));

            // criar PopupWindow (com Largura x Altura)
            Display visor = ((Activity) contexto).getWindowManager().getDefaultDisplay();
            // Sized to the full display and focusable, so the popup takes input until it is
            // dismissed.
            PopupWindow popup = new PopupWindow(popupView, (int) (1f * visor.getWidth()), (int) (1f * visor.getHeight()), true);

            ImageView imageButton = popupView.findViewById(R.id.idLrgMan_btn_largmanual_disparalargada);
            imageButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Start fires onConfirmed before dismissing, while cancel below dismisses first
                    // and then calls onCancelled; keep this order if listeners depend on it.
                    if (listener != null) listener.onConfirmed();
                    popup.dismiss();
                }
            });

            FitTextView textButton = popupView.findViewById(R.id.idLrgMan_btn_largmanual_sair_cancelar);
            textButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popup.dismiss();
                    if (listener != null) listener.onCancelled();
                }
            });
            // layout da janela
            Rect baseRect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

            // tamanho do botão ( cancelar )
            Point pointBtnExtra = DisplayUtils.millimetresToPixels(10f, contexto);

            // Vertical gap of 8 dp kept between the cancel strip and the start button.
            int separacaoPx = (int) DisplayUtils.dpToPx(8f, contexto);

            // rect usado pelo botão cancelar
            Rect rectBtnCancelar = new Rect(baseRect);
            // The cancel button takes a strip at the bottom whose height is pointBtnExtra.y
            // pixels.
            rectBtnCancelar.top = rectBtnCancelar.bottom - pointBtnExtra.y;
            // The horizontal shrink amount is 5% of the full width, e.g. 1080 px gives 54.
            RectUtils.shrinkHorizontal(rectBtnCancelar, (int) (baseRect.width() * 0.05f));

            // rect usado pelo botão grande
            Rect rectBtnLargada = new Rect(baseRect);
            // The start button fills everything above the cancel strip, minus the gap.
            rectBtnLargada.bottom = rectBtnCancelar.top - separacaoPx;
            RectUtils.shrinkHorizontal(rectBtnLargada, (int) (baseRect.width() * 0.05f));

            // Image height for the current width at a 500:247 aspect, using integer division, e.g.
            // width 972 gives 972*247/500 = 480.
            int alturaImagem = (int) (rectBtnLargada.width() * 247 / 500);
            // se a altura da imagem é menor que a altura disponível reduz a área para manter o
            // aspecto da imagem
            if (alturaImagem < rectBtnLargada.height())
            {
                // Only when the image is shorter than the space: shrink vertically by half the
                // spare height, e.g. space 1500 and image 480 give 510. When the image is taller,
                // the rect keeps its height.
                int calculoAltura = alturaImagem;
                alturaImagem = rectBtnLargada.height();

                int multProporcao = alturaImagem - calculoAltura;
                multProporcao /= 2;
                RectUtils.shrinkVertical(rectBtnLargada, multProporcao);
            }

            // posicionar botão cancelar e texto cancelar
            textButton.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBtnCancelar));
            // The label text is fitted inside the same rect used for the cancel button's layout
            // params.
            LayoutUtils.fitLapButton(textButton, "CANCELAR", rectBtnCancelar, Color.BLACK);

            // posicionar botão largada
            imageButton.setLayoutParams(LayoutRectConverter.toLayoutParams(rectBtnLargada));

            // mostrar a janela
            popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        }
        catch (Exception e)
        {
            // Any failure is only printed and the popup is not shown, but the listener has already
            // been replaced.
            e.printStackTrace();
        }

    }

}
