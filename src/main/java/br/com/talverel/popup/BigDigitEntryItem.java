/*
 * Builds one configuration row that shows a title, a summary and a large value display, and
 * reports taps to an IntListener. The constructor inflates the layout and sizes the value text
 * once, from a reference string and the dialog's dpi and density. It then lets the
 * ConfigCellStyler style and lay out the row, and only after that fills in the texts. Callers push
 * new values through setTextValor and can swap the listener at any time. A tap always reports -1,
 * so the caller decides what editing follows.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

// ----------------------------------------------------------------------------------------
public class BigDigitEntryItem extends LinearLayout {
    private View root;
    private TextView titleView;
    private TextView summaryView;
    private IntListener listener;
    private View divider;
    private LinearLayout rootLayout;
    private LinearLayout textLayout;
    private Context context;
    /**
     * The large value display; its font size is fixed in the constructor, and text set later does
     * not recompute it.
     */
    private FitTextView mText_Valor;
    // ----------------------------------------------------------------------------------------
    public BigDigitEntryItem(Context c, ConfigCellStyler cellStyler,
                             DisplayMetrics metrics,
                             ConfigLevel customLevel,
                             ProximityLevel senseLevel,
                             String title,
                             String summary_initialText,
                             int _DialogDisplay_dpi, float _DialogCurDensity,
                             String fittext_ref,
                             IntListener l) {
        super(c);
        context = c;
        listener = l;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.celula_cfg_digita_num_grande, this, true);
        titleView = (TextView)root.findViewById(R.id.idCfg_DigGde_TextTitulo );
        summaryView = (TextView)root.findViewById(R.id.idCfg_DigGde_TextSummary );
        divider = (View)root.findViewById(R.id.idCfg_DigGde_Linha);

        // ----------------------------------------------------------------------------------------
        mText_Valor = (FitTextView)this.findViewById(R.id.idCfg_DigGde_mText_Valor);
        mText_Valor.setTextScaleX(1.1f);
        // The fit search starts at dpi times density, e.g. 320 dpi at density 2.0 gives 640 px;
        // the width limit passed below is the raw dpi, 320.
        int fittext_initsize_inPx =(int)(_DialogDisplay_dpi * _DialogCurDensity);
        float fittext_sizecut_pct = 0.3f;
        float fittext_charwidth_fatting_pct = 0.2f;
        int fittext_granularity_inPx = 1000;
        String fontfaceNameInSystem = "KmSensorBlueAfer";
        int fitsize_LegendMaxWidth = _DialogDisplay_dpi;
        // The fit is measured on fittext_ref, not on any actual value, so the resulting size
        // depends only on that reference string and the two display figures.
        int FitSize = (int) mText_Valor.computeFitSize(
                fontfaceNameInSystem,
                fittext_ref,
                fitsize_LegendMaxWidth,
                fittext_initsize_inPx,
                fittext_sizecut_pct,
                fittext_charwidth_fatting_pct,
                fittext_granularity_inPx);
        // The computed size is applied in raw pixels, so the system font scale is not applied on
        // top of it.
        mText_Valor.setTextSize(TypedValue.COMPLEX_UNIT_PX, FitSize);
        mText_Valor.setAutoSize(false);
        // ----------------------------------------------------------------------------------------

        rootLayout = (LinearLayout)root.findViewById(R.id.idCfg_DigGde_linear_root);
        textLayout = (LinearLayout)root.findViewById(R.id.idCfg_DigGde_linear_parte_texto);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                // The handler reads the listener field at tap time, so a listener set later
                // through setListener receives the taps.
                listener.onIndexChanged(-1);
            }
        });
        cellStyler.applyValueStyle(titleView, customLevel);
        cellStyler.applySummaryStyle(context, summaryView, customLevel);
        // ------------------------------------------------------------------------------------------------------------
        cellStyler.applyCellLayout(c, metrics, rootLayout, textLayout, _DialogDisplay_dpi, _DialogCurDensity, mText_Valor, divider, customLevel, senseLevel);
        // ------------------------------------------------------------------------------------------------------------
        titleView.setText(title);
        summaryView.setText(summary_initialText);
    }
    //*******************************************************************************
    public FitTextView getmText_Valor() {
        return mText_Valor;
    }
    //*******************************************************************************
    public void setListener(IntListener l) {
        this.listener = l;
    }
    //*******************************************************************************
    public void setTextValor(String s) {
        // Only the text changes; the font size stays the one fitted to fittext_ref.
        mText_Valor.setText(s);
    }
    //*******************************************************************************
}
// ----------------------------------------------------------------------------------------
