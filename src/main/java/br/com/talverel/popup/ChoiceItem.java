/*
 * Builds a configuration row whose summary describes the current choice and which opens a
 * single-choice dialog when tapped. The dialog lists choices, while the summary shows the entry at
 * the same index in summaries, so the two arrays must line up. An optional tags array turns the
 * stored value into a tag that is mapped to an index. The listener then receives either the chosen
 * tag or the chosen index. setTextSummaryPeloIndice lets the caller change the summary without
 * touching the remembered selection.
 */
package br.com.talverel.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

public class ChoiceItem extends LinearLayout {
    private View root;

    private TextView titleView;
    private TextView summaryView;
    private View divider;
    private LinearLayout rootLayout;
    private LinearLayout textLayout;

    private Context context;
    private String title;
    private final IndexListener listener;
    /**
     * Entries listed in the dialog; summaries holds the row's text for the same index.
     */
    private final CharSequence[] choices;
    private final CharSequence[] summaries;
    private final boolean hasTags;
    private final int[] tagValues;
    private int selectedIndex;
//*******************************************************************************
    public ChoiceItem(Context c, ConfigCellStyler cellStyler,
                      ConfigLevel customLevel,
                      ProximityLevel senseLevel,
                      String legend_value, String title,
                      int actualValueTag,
                      final CharSequence[] choices,
                      final CharSequence[] summaries,
                      int[] tags, final IndexListener l) {
        super(c);
        context = c;
        listener = l;
        this.title = title;
        this.choices = choices;
        this.summaries = summaries;
        this.hasTags = (null != tags);
        this.tagValues = tags;
        // with tags, the stored value is a tag and the dialog works on its index
        if(hasTags) {
            int selTag = -1;
            // The first tag equal to actualValueTag gives the index, e.g. tags {0, 2, 4} with
            // value 4 gives 2.
            for (int i = 0; i < tags.length; i++) {
                if (tags[i] == actualValueTag) {
                    selTag = i;
                    break;
                }
            }
            // A missing tag selects index 0 and shows the marker text as the dialog title.
            if (selTag == -1) {
                this.title = "falha tag";
                this.selectedIndex = 0;
            } else
                this.selectedIndex = selTag;
        }
        else
            this.selectedIndex = actualValueTag;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.celula_cfg_item_escolha, this, true);
        titleView = (TextView)root.findViewById(R.id.idCfg_Itens_TextTitulo );
        summaryView = (TextView)root.findViewById(R.id.idCfg_Itens_TextSummary );
        divider = (View)root.findViewById(R.id.idCfg_Itens_Linha );
        rootLayout = (LinearLayout)root.findViewById(R.id.idCfg_Itens_linear_root);
        textLayout = (LinearLayout)root.findViewById(R.id.idCfg_Itens_linear_parte_texto);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                AlertDialog.Builder builder = new AlertDialog.Builder(ChoiceItem.this.context);
                builder.setTitle(ChoiceItem.this.title);
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int how) {
                        SoundController.playFeedback(FeedbackEvent.opTecCancelar);
                    }
                });
                // The dialog preselects selectedIndex, which is updated on every choice, so
                // reopening shows the last one.
                builder.setSingleChoiceItems(choices, ChoiceItem.this.selectedIndex, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                        try {
                            // The summary comes from summaries, not choices; a missing entry shows
                            // the failure text.
                            ChoiceItem.this.summaryView.setText(summaries[which]);
                        } catch (Exception e) {
                            ChoiceItem.this.summaryView.setText("falha");
                        }
                        dialog.dismiss();
                        ChoiceItem.this.selectedIndex = which;
                        if (null != listener) {
                            // With tags the listener gets tagValues[which], e.g. choosing index 2
                            // in {0, 2, 4} reports 4.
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
        cellStyler.applyValueStyle(titleView, customLevel);
        cellStyler.applySummaryStyle(context, summaryView, customLevel);
        // This row uses applyRowStyle rather than the cell layout used by the rows with a large
        // value display.
        cellStyler.applyRowStyle(rootLayout, textLayout, divider, customLevel, senseLevel);

        titleView.setText(legend_value);
        try {
            summaryView.setText(summaries[selectedIndex]);
        } catch (Exception e) {
            summaryView.setText("falha");
        }
    }
    //*******************************************************************************
    public LinearLayout getLinearMain() {
        return rootLayout;
    }

    /**
     * Takes an index, not a tag, and leaves selectedIndex unchanged, so the next dialog still
     * preselects the old choice.
     */
    public void setTextSummaryPeloIndice(int selectedIdx) {
        try {
            summaryView.setText(summaries[selectedIdx]);
        } catch (Exception e) {
            summaryView.setText("falha");
        }
    }
//*******************************************************************************
}
