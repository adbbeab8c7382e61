/*
 * Builds a plain configuration row with a title and a summary that only reports taps. A tap plays
 * the key sound and calls the listener with -1, since the row carries no value of its own. Callers
 * can rewrite the summary through getSummaryText and replace the listener through setListener.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

public class ClickOnlyItem extends LinearLayout {
    private View root;

    private TextView titleView;
    private TextView summaryView;

    private View divider;
    private LinearLayout rootLayout;
    private LinearLayout textLayout;

    private Context context;
    /**
     * Not final, so setListener can replace it; the tap handler reads it at click time, so a
     * replacement takes effect on the next tap.
     */
    private IntListener listener;

    //*******************************************************************************
    public ClickOnlyItem(Context c, ConfigCellStyler cellStyler,
                         ConfigLevel customLevel,
                         ProximityLevel senseLevel,
                         String legend_value, String summary,
                         IntListener l
    ) {
        super(c);
        context = c;
        listener = l;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.celula_cfg_titulo_summary, this, true);
        titleView = (TextView)root.findViewById( R.id.idCfg_SohClick_TextTitulo );
        summaryView = (TextView)root.findViewById( R.id.idCfg_SohClick_TextSummary );
        divider = (View)root.findViewById( R.id.idCfg_SohClick_Linha );
        rootLayout = (LinearLayout)root.findViewById(R.id.idCfg_SohClick_linear_root);
        textLayout = (LinearLayout)root.findViewById(R.id.idCfg_SohClick_linear_parte_texto);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                // -1 is the fixed value reported for a tap on this row.
                listener.onIndexChanged(-1);
            }
        });
        cellStyler.applyValueStyle(titleView, customLevel);
        cellStyler.applySummaryStyle(context, summaryView, customLevel);
        cellStyler.applyRowStyle(rootLayout, textLayout, divider, customLevel, senseLevel);

        titleView.setText(legend_value);
        summaryView.setText(summary);
    }
    //*******************************************************************************
    public LinearLayout getLinearMain() {
        return rootLayout;
    }
    //*****************************************************************************
    public TextView getSummaryText() {
        // Returns the live summary view, so text set on it shows in the row right away.
        return summaryView;
    }
    //*****************************************************************************
    public void setListener(IntListener l) {
        this.listener = l;
    }
    //*****************************************************************************
}
