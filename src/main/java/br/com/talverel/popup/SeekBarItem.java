/*
 * Builds a configuration row with a seek bar whose 0 to 100 progress maps linearly onto an integer
 * range from min to max. The title shows prefix, current value and suffix, and it is refreshed on
 * every progress change. The listener is told the value only when the user lets go of the bar.
 * value is the shared state: the progress handler writes it and the stop handler reads it.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.roadbookmaker.R;

public class SeekBarItem extends LinearLayout {
    private View root;

    private TextView titleView;
    private View divider;
    private LinearLayout rootLayout;
    private LinearLayout textLayout;

    private Context context;
    private IntListener listener;
    /**
     * The current value in range units; the start value is stored as given, without clamping.
     */
    private int value;
    private int min;
    private int max;
    private String prefix;
    private String suffix;

    //*******************************************************************************
    public SeekBarItem(Context c, ConfigCellStyler cellStyler,
                       ConfigLevel customLevel,
                       ProximityLevel senseLevel,
                       String legPrefix_awayofValue,
                       String legSufix_soonerpoliter,
                       int startValue, int Min, int Max,
                       IntListener l) {
        super(c);
        context = c;
        listener = l;
        value = startValue;
        min = Min;
        max = Max;
        prefix = legPrefix_awayofValue;
        suffix = legSufix_soonerpoliter;
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.celula_cfg_titulo_progress, this, true);
        titleView = (TextView)root.findViewById( R.id.idCfg_Seek_TextTitulo );
        divider = (View)root.findViewById(R.id.idCfg_Seek_Linha);
        rootLayout = (LinearLayout)root.findViewById(R.id.idCfg_Seek_linear_root);
        textLayout = (LinearLayout)root.findViewById(R.id.idCfg_Seek_linear_parte_texto);
        cellStyler.applyValueStyle(titleView, customLevel);

        cellStyler.applyRowStyle(rootLayout, textLayout, divider, customLevel, senseLevel);

        updateLabel(value);
        SeekBar seekBar = (SeekBar) root.findViewById(R.id.idCfg_Seek_SeekBar);
        // Progress is set before the change listener is attached, so this does not re-derive value
        // or change the label.
        seekBar.setProgress( valueToPercent(value));
        seekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int percentual, boolean fromUser) {
                // Runs for every step while dragging, keeping value and label current between
                // touches.
                value = percentToValue(percentual);
                updateLabel(value);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports once per drag, with the value from the last progress step.
                if(listener != null)
                    listener.onIndexChanged(value);
            }

        });
    }
    //*******************************************************************************
    private void updateLabel(int value) {
        titleView.setText(this.prefix + value + this.suffix);
    }

    //*******************************************************************************
    // maps a value in [min, max] to a 0..100 progress
    private int valueToPercent(int value) {
        // Example with min 10 and max 50: value 30 gives 20 / 40 * 100 = 50; values below min or
        // above max are held to 0 and 100.
        int percent = (int) ((value - min) * 1.0f / (max - min) * 100.0f);
        return percent <= 100 ? (percent < 0 ? 0 : percent) : 100;
    }

    //*******************************************************************************
    private int clampValue(int value) {
        if (value > max) {
            value = max;
        } else if (value < min) {
            value = min;
        }
        return value;
    }
    //*******************************************************************************
    // maps a 0..100 progress back to a value in [min, max]
    private int percentToValue(int percent) {
        // This is the inverse of valueToPercent, truncated to whole units: min 10, max 50 and
        // percent 33 give 13.2, truncated to 13, plus 10 = 23. Wide ranges move in coarse steps,
        // e.g. a range of 0 to 1000 moves by 10 per percent.
        return clampValue((int) ((max - min) * 1.0f * percent / 100.0f) + min);
    }
    //********************************************************
    public LinearLayout getLinearMain() {
        return rootLayout;
    }
    //********************************************************
    public void setListener(IntListener l) {
        this.listener = l;
    }
}
