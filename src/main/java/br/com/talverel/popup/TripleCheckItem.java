/*
 * Builds a configuration row with a title and three labelled check boxes, each wired to its own
 * callback of a TriStateListener. The boxes are independent: checking one does not change the
 * others here. Each change plays the key sound and forwards only that box's new state. The initial
 * states and labels come from the constructor arguments.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

public class TripleCheckItem extends LinearLayout {
    private View root;

    /**
     * Final and possibly null; every box handler checks for null before calling it.
     */
    private final TriStateListener listener;
    private TextView titleView;
    private View divider;
    private LinearLayout rootLayout;
    private LinearLayout textLayout;
    private CheckBox checkLeft, checkCenter, checkRight;

    //*******************************************************************************
    public TripleCheckItem(Context c, ConfigCellStyler cellStyler,
                           ConfigLevel customLevel,
                           ProximityLevel senseLevel,
                           String legend_value, String leg_esquerda, boolean val_esquerda, String leg_centro, boolean val_centro, String leg_direita, boolean val_direita, TriStateListener triListener) {
        super(c);

        listener = triListener;
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.celula_cfg_tres_checks, this, true);
        titleView = (TextView)this.root.findViewById( R.id.idCfg_Triplo_TextTitulo );
        checkLeft = (CheckBox) findViewById(R.id.idCfg_Triplo_check_Esquerda);
        checkCenter = (CheckBox) findViewById(R.id.idCfg_Triplo_check_Centro);
        checkRight = (CheckBox) findViewById(R.id.idCfg_Triplo_check_Direita);
        divider = (View)root.findViewById( R.id.idCfg_Triplo_Linha );
        rootLayout = (LinearLayout)root.findViewById(R.id.idCfg_Triplo_linear_root);
        textLayout = (LinearLayout)root.findViewById(R.id.idCfg_Triplo_Linear_Texto_Check);

        checkLeft.setText(leg_esquerda);
        // Initial states are set before any change listener is attached, so filling the row plays
        // no sound and sends no callbacks.
        checkLeft.setChecked(val_esquerda);
        checkCenter.setText(leg_centro);
        checkCenter.setChecked(val_centro);
        checkRight.setText(leg_direita);
        checkRight.setChecked(val_direita);

        titleView.setText(legend_value);

        // The right box maps to onChanged, the center box to onDisabled and the left box to
        // onEnabled; each passes the box's new checked state.
        checkRight.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                if (listener != null) {
                    listener.onChanged(isChecked);
                }
            }
        });
        checkCenter.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                if (listener != null) {
                    listener.onDisabled(isChecked);
                }
            }
        });
        checkLeft.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                if (listener != null) {
                    listener.onEnabled(isChecked);
                }
            }
        });

        // Styling is applied last, after texts and listeners; this row has no summary view to
        // style.
        cellStyler.applyValueStyle(titleView, customLevel);
        cellStyler.applyRowStyle(rootLayout, textLayout, divider, customLevel, senseLevel);
    }
    //*******************************************************************************
    public LinearLayout getLinearMain() {
        return rootLayout;
    }
    //*******************************************************************************
}
