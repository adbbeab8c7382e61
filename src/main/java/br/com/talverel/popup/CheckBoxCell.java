/*
 * Builds one configuration row holding a title, a summary line and a check box, with its layout
 * inflated straight into this LinearLayout. The constructor sets the starting checked state and
 * its summary text before it attaches the change listener, so that first setChecked plays no sound
 * and reaches no ToggleListener. Each later toggle plays the key feedback sound, swaps the summary
 * to the text for the new state and forwards that state. A ConfigCellStyler supplies the colors,
 * sizes and margins.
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

public class CheckBoxCell extends LinearLayout  {

	private final Context context;
	private View rootView;   								// root layout a ser inflado
	private TextView mTextTitulo;
	private TextView mTextSumario;
	private LinearLayout linearMain;
	private LinearLayout linear_parte_texto;

	/**
	 * May be null; the change listener checks it before forwarding, so a row with no listener
	 * still updates its summary.
	 */
	private final ToggleListener listener;
	private View mLinha;
	private CheckBox mSwitch;

	private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

		private final String textOnValueForTrue;

		private final String textOnValueForFalse;

		CheckedChangeListener(String str2, String str3) {

		textOnValueForTrue = str2;

		textOnValueForFalse = str3;
		}

		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

		SoundController.playFeedback(FeedbackEvent.opTeclaComum);

		// Checking the box shows textOnValueForTrue and unchecking shows textOnValueForFalse, the
		// same pair the constructor used for the starting text.
		mTextSumario.setText(isChecked ? textOnValueForTrue : textOnValueForFalse);

		if (listener != null)
			listener.onToggle(isChecked);
		}
	}

	public CheckBoxCell(Context context, ConfigCellStyler styler,
						ConfigLevel configLevel, ProximityLevel proximityLevel,
						String str, String textOnValueForTrue, String textOnValueForFalse, boolean z, ToggleListener toggleListener)
	{
		super(context);

		this.context = context;
		this.listener = toggleListener;

		// With attachToRoot set to true, the inflated views become children of this cell and
		// inflate returns the cell itself, so the check box is found on this as well as on
		// rootView.
		this.rootView = ((LayoutInflater)context.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.celula_cfg_check_box, this, true
			);

		this.mTextTitulo = (TextView)this.rootView.findViewById(R.id.idCfg_Check_Titulo);
		this.mTextSumario = (TextView)this.rootView.findViewById(R.id.idCfg_Check_Summary);
		this.mSwitch = (CheckBox)findViewById(R.id.idCfg_Check_CheckBox);
		this.mLinha = (View)this.rootView.findViewById(R.id.idCfg_Check_Linha);

		this.linearMain = (LinearLayout)this.rootView.findViewById(R.id.idCfg_Check_linear_root);

		this.linear_parte_texto = (LinearLayout)this.rootView.findViewById(R.id.idCfg_Check_Linear_SohTexto);

		this.mSwitch.setChecked(z);
		this.mTextSumario.setText(z ? textOnValueForTrue : textOnValueForFalse);
		this.mTextTitulo.setText(str);

		this.mSwitch.setOnCheckedChangeListener(
			new CheckedChangeListener( textOnValueForTrue, textOnValueForFalse )
		);

		styler.applyValueStyle(this.mTextTitulo, configLevel);
		styler.applySummaryStyle(context, this.mTextSumario, configLevel);

		styler.applyRowStyle(this.linearMain, this.linear_parte_texto,
							 this.mLinha, configLevel, proximityLevel);
	}


	public LinearLayout getLinearMain()
	{
	return this.linearMain;
	}

}
