/*
 * Builds a non-interactive header row that shows a group title between configuration rows. It uses
 * the styler's divider-row and title styles rather than the value styles the other rows use.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.roadbookmaker.R;

// ----------------------------------------------------------------------------------------
public class GroupTitleItem extends LinearLayout {
    private View root;

    private TextView titleView;
    private LinearLayout rootLayout;
    private LinearLayout textLayout;
    //*******************************************************************************
    public GroupTitleItem(Context c, ConfigCellStyler cellStyler, String title) {
        super(c);
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.celula_cfg_titulo_de_grupo, this, true);
        titleView = (TextView)this.root.findViewById( R.id.idCfg_Grupo_TextTitulo );
        rootLayout = (LinearLayout)root.findViewById(R.id.idCfg_Grupo_linear_root);
        textLayout = (LinearLayout)root.findViewById(R.id.idCfg_Grupo_linear_parte_texto);
        // No click handler is attached and no level arguments are taken, so header styling does
        // not vary by ConfigLevel or ProximityLevel.
        cellStyler.applyDividerRowStyle(rootLayout, textLayout);
        cellStyler.applyTitleStyle(titleView);
        titleView.setText(title);
    }
    //*******************************************************************************
    public LinearLayout getLinearMain() {
        // Returns the root linear layout found in the inflated layout, not this view itself.
        return rootLayout;
    }
    //*******************************************************************************
}
//*******************************************************************************
