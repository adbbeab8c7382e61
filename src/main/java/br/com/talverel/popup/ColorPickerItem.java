/*
 * Builds a configuration row with a title, an optional summary and a square filled with the
 * current color; tapping the row opens a PaletteDialog. Both constructors store the context and
 * listener and then call inner_buildForm. That method inflates the layout, paints the square,
 * wires the tap and applies the styler. The isSimples flag picks which PaletteDialog constructor
 * is used; for false it gets an extra true argument. When a color is picked, currentColor, the
 * square and the listener are all updated, so the next dialog opens on the last pick.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.j.colordialog.ColorItem;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;
import br.com.talverel.ui.PaletteDialog;
import br.com.talverel.ui.SelectionListener;

public class ColorPickerItem extends LinearLayout {
    private final Context context;
    private final IntListener listener;
    private View root;
    private TextView titleView;
    private TextView summaryView;
    private View colorSquare;
    private View divider;
    private LinearLayout rootLayout;
    private LinearLayout textLayout;
    /**
     * The color shown in the square and passed to the next dialog; it starts as selColor.
     */
    private int currentColor;

    public ColorPickerItem(Context c, ConfigCellStyler cellStyler,
                                final DisplayMetrics metrics,
                                ConfigLevel customLevel,
                                ProximityLevel senseLevel,
                                String title, String summary,
                                int _DialogDisplay_dpi,
                                final int selColor,
                                final ColorItem colorItem,
                                final IntListener l) {
        super(c);
        context = c;
        listener = l;
        // The shorter constructor behaves like the other one with false for isSimples.
        inner_buildForm(false, cellStyler, metrics, customLevel, senseLevel, title, summary, _DialogDisplay_dpi, selColor, colorItem);
    }
    public ColorPickerItem(boolean isSimples,
                                Context c, ConfigCellStyler cellStyler,
                                final DisplayMetrics metrics,
                                ConfigLevel customLevel,
                                ProximityLevel senseLevel,
                                String title, String summary,
                                int _DialogDisplay_dpi,
                                final int selColor,
                                final ColorItem colorItem,
                                final IntListener l) {
        super(c);
        context = c;
        listener = l;
        inner_buildForm(isSimples, cellStyler, metrics, customLevel, senseLevel, title, summary, _DialogDisplay_dpi, selColor, colorItem);
    }
    /**
     * Replaces the view's background with a gradient drawable; the border sizes go through dpToPx,
     * so they scale with screen density.
     */
    private void applyColorBackground(View v, int selColor) {
        // gray border, 2dp and 3dp
        v.setBackgroundDrawable(DrawableStyles.createGradient(
                selColor
                , -7829368
                , (int) DisplayUtils.dpToPx(2.0f, context)
                , (int) DisplayUtils.dpToPx(3.0f, context)));
    }
    private void inner_buildForm(final boolean isSimples, ConfigCellStyler cellStyler,
                                final DisplayMetrics metrics,
                                ConfigLevel customLevel,
                                ProximityLevel senseLevel,
                                String title, String summary,
                                int _DialogDisplay_dpi,
                                final int selColor,
                                final ColorItem colorItem){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.celula_cfg_seletor_cor, this, true);
        titleView = (TextView)this.root.findViewById(R.id.idCfg_Cor_Titulo);
        summaryView = (TextView)this.root.findViewById(R.id.idCfg_Cor_TextSummary);
        colorSquare = (View)this.root.findViewById(R.id.idCfg_Cor_Quadrado_Cor);
        // currentColor is set before the tap handler is attached, since the dialog starts from it.
        currentColor = selColor;
        applyColorBackground(colorSquare, selColor);
        divider = (View)this.root.findViewById(R.id.idCfg_Cor_Linha);

        rootLayout = (LinearLayout)this.root.findViewById(R.id.idCfg_Cor_linear_root);
        textLayout = (LinearLayout)this.root.findViewById(R.id.idCfg_Cor_linear_parte_texto);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                // Both branches do the same work on selection; they differ only in the
                // PaletteDialog constructor called.
                if(isSimples)
                    new PaletteDialog(context, metrics, currentColor, colorItem,
                            new SelectionListener() {
                                @Override
                                public void onSelect(int selectedColor) {
                                    SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                                    // The pick is stored first, so a later tap reopens the dialog
                                    // on this color.
                                    currentColor = selectedColor;
                                    applyColorBackground(colorSquare, selectedColor);
                                    // The listener receives the picked color value itself through
                                    // onIndexChanged, not an index.
                                    if (null != listener) {
                                        listener.onIndexChanged(selectedColor);
                                    }
                                }
                            });
                else
                    new PaletteDialog(context, metrics, currentColor, colorItem, true,
                            new SelectionListener() {
                                @Override
                                public void onSelect(int selectedColor) {
                                    SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                                    currentColor = selectedColor;
                                    applyColorBackground(colorSquare, selectedColor);
                                    if (null != listener) {
                                        listener.onIndexChanged(selectedColor);
                                    }
                                }
                            });
            }
        });
        cellStyler.applyValueStyle(titleView, customLevel);

        String strCor = title;
        String strSummaryColor = summary;
        cellStyler.applySummaryStyle(context, summaryView, customLevel);
        // ------------------------------------------------------------------------------------------------------------
        cellStyler.applyCellLayout(context, metrics, rootLayout, textLayout, _DialogDisplay_dpi, 1f, colorSquare, divider, customLevel, senseLevel);
        // ------------------------------------------------------------------------------------------------------------
        titleView.setText(strCor);
        summaryView.setText(strSummaryColor);
        // A null or empty summary hides the view with GONE, so it takes no space in the row.
        if(StringUtils.isNullOrEmpty(strSummaryColor)) {
            summaryView.setVisibility(View.GONE);
        }
    }
    //*******************************************************************************
    public LinearLayout getLinearMain() {
        return rootLayout;
    }
}
