/*
 * Builds a configuration row with a large value display and a summary that names the current
 * choice; tapping the row opens a single-choice dialog over the items. The stored value is either
 * a plain index or, when a tags array is given, a tag that the constructor maps to its index in
 * tags. Choosing an entry updates the summary and the remembered index, then dismisses the dialog.
 * It then hands the listener either the chosen tag or the chosen index. The value display is sized
 * once from a reference string, with the same parameters as the digit entry row.
 */
package br.com.talverel.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
public class BigNumberChoiceItem extends LinearLayout {
    // ----------------------------------------------------------------------------------------
    private View root;
    private TextView titleView;
    private TextView summaryView;
    private View divider;
    private LinearLayout rootLayout;
    private LinearLayout textLayout;
    private Context context;
    /**
     * The dialog title; the row itself shows legend_value instead. It is replaced by a marker text
     * when the initial tag is not found.
     */
    private String title;
    private final IndexListener listener;
    private final CharSequence[] items;
    /**
     * True when a tags array was passed. It decides whether selectedIndex is looked up from a tag
     * and whether the listener gets tags or indexes.
     */
    private final boolean hasTags;
    private final int[] tagValues;
    /**
     * Index into items of the current choice, used to preselect the radio entry each time the
     * dialog opens.
     */
    private int selectedIndex;
    private FitTextView mText_Valor;

    //*******************************************************************************
    public BigNumberChoiceItem(Context c, ConfigCellStyler cellStyler,
                               DisplayMetrics metrics,
                               ConfigLevel customLevel,
                               ProximityLevel senseLevel,
                               String legend_value,
                               String title,
                               int actualValueTag,
                               final CharSequence[] items,
                               int[] tags,
                               int _DialogDisplay_dpi, float _DialogCurDensity,
                               String fittext_ref,
                               final IndexListener l
    ) {
        super(c);
        context = c;
        listener = l;
        this.title = title;
        this.items = items;
        hasTags = (null != tags);
        tagValues = tags;
        // with tags, the stored value is a tag and the dialog works on its index
        if(hasTags) {
            // A linear search takes the first matching tag, e.g. tags {5, 10, 20} with
            // actualValueTag 10 gives index 1; with duplicate tags the earliest wins.
            int selTag = -1;
            for (int i = 0; i < tags.length; i++) {
                if (tags[i] == actualValueTag) {
                    selTag = i;
                    break;
                }
            }
            // An unknown tag, e.g. 7 in the example above, falls back to index 0 and puts the
            // marker text in the dialog title, so the mismatch shows on screen.
            if (selTag == -1) {
                this.title = "falha tag";
                this.selectedIndex = 0;
            } else
                this.selectedIndex = selTag;
        }
        else
            this.selectedIndex = actualValueTag;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.celula_cfg_num_grande_com_escolha, this, true);
        titleView = (TextView)root.findViewById(R.id.idCfg_GdeItem_TextTitulo );
        summaryView = (TextView)root.findViewById(R.id.idCfg_GdeItem_TextSummary );
        divider = (View)root.findViewById(R.id.idCfg_GdeItem_Linha );
        rootLayout = (LinearLayout)root.findViewById(R.id.idCfg_GdeItem_linear_root);
        textLayout = (LinearLayout)root.findViewById(R.id.idCfg_GdeItem_linear_parte_texto);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                AlertDialog.Builder builder = new AlertDialog.Builder(BigNumberChoiceItem.this.context);
                builder.setTitle(BigNumberChoiceItem.this.title);
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int how) {
                        SoundController.playFeedback(FeedbackEvent.opTecCancelar);
                    }
                });
                // selectedIndex is read each time the dialog is built, so every opening preselects
                // the last choice.
                builder.setSingleChoiceItems(items, BigNumberChoiceItem.this.selectedIndex, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                        try {
                            // The summary uses the same index as the dialog list; the catch keeps
                            // the row usable if which has no entry.
                            BigNumberChoiceItem.this.summaryView.setText(items[which]);
                        } catch (Exception e) {
                            BigNumberChoiceItem.this.summaryView.setText("falha");
                        }
                        // The index is stored before dismissing, so the next dialog preselects it.
                        BigNumberChoiceItem.this.selectedIndex = which;
                        dialog.dismiss();
                        if (null != listener) {
                            // tagValues[which] relies on tags and items having the same order and
                            // length.
                            if(hasTags)
                                listener.onIndex(tagValues[which]);
                            else
                                listener.onIndex(which);
                        }
                    }
                });
                builder.show();
            }
        });
        // ----------------------------------------------------------------------------------------
        mText_Valor = (FitTextView)this.findViewById(R.id.idCfg_GdeItem_mText_Valor);
        mText_Valor.setTextScaleX(1.1f);
        int fittext_initsize_inPx =(int)(_DialogDisplay_dpi * _DialogCurDensity);
        float fittext_sizecut_pct = 0.3f;
        float fittext_charwidth_fatting_pct = 0.2f;
        int fittext_granularity_inPx = 1000;
        String fontfaceNameInSystem = "KmSensorBlueAfer";
        int fitsize_LegendMaxWidth = _DialogDisplay_dpi;
        // The fit uses the same parameters as the digit entry row: it starts at dpi times density,
        // limits the width to dpi and measures fittext_ref.
        int FitSize = (int) mText_Valor.computeFitSize(
                fontfaceNameInSystem,
                fittext_ref,
                fitsize_LegendMaxWidth,
                fittext_initsize_inPx,
                fittext_sizecut_pct,
                fittext_charwidth_fatting_pct,
                fittext_granularity_inPx);
        mText_Valor.setTextSize(TypedValue.COMPLEX_UNIT_PX, FitSize);
        mText_Valor.setAutoSize(false);
        // ----------------------------------------------------------------------------------------

        rootLayout = (LinearLayout)root.findViewById(R.id.idCfg_GdeItem_linear_root);
        textLayout = (LinearLayout)root.findViewById(R.id.idCfg_GdeItem_linear_parte_texto);
        cellStyler.applyValueStyle(titleView, customLevel);
        cellStyler.applySummaryStyle(context, summaryView, customLevel);
        // ------------------------------------------------------------------------------------------------------------
        cellStyler.applyCellLayout(c, metrics, rootLayout, textLayout, _DialogDisplay_dpi, _DialogCurDensity, mText_Valor, divider, customLevel, senseLevel);
        // ------------------------------------------------------------------------------------------------------------
        titleView.setText(legend_value);
        try {
            // An index outside items, possible when the value was taken as a plain index, shows
            // the failure text instead of throwing.
            summaryView.setText(items[selectedIndex]);
        } catch (Exception e) {
            summaryView.setText("falha");
        }
    }
    //*******************************************************************************
    public LinearLayout getLinearMain() {
        return rootLayout;
    }

    public FitTextView getmText_Valor() {
        return mText_Valor;
    }
    //*******************************************************************************
}
// ----------------------------------------------------------------------------------------
