/*
 * Shows a dialog for picking an integer between a minimum and a maximum, built and shown entirely
 * inside the constructor. The real value lives in mReallValue. The seek bar works in percent from
 * 0 to 100, converted both ways by RealValueToSliderValue and SliderValueToReal, while the minus
 * and plus images step the real value by 1 within the limits. mValueBySeek marks seek bar changes
 * made by those buttons, so onProgressChanged does not overwrite the exact value with a rounded
 * one. Each user action is reported to the optional SliderListener.
 */
package br.com.talverel.slider;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.util.DisplayUtils;

public class SliderDialog
{
	/**
	 * The listener may be null; every callback checks for null before calling it.
	 */
	final SliderListener	listener;
	/**
	 * The initial value is stored without clamping. Only the buttons and SliderValueToReal force
	 * it into the min to max range.
	 */
	private int 			mReallValue;
	private int 			mRealValueMin;
	private int 			mRealValueMax;
	
	private FitTextView mValueView = null;		// TextView que mostrar o valor (no Dialog) 
	private boolean	mValueBySeek = false;					// Para diferenciar mudança Seek..  daquela Manual

	public SliderDialog(	Context pContext, String pTitle, String pLegenda, 
							int pValorInicial, String stringValorInicial, 
							int pValMinimo, int pValMaximo, SliderListener pListener )
	{
		this.listener = pListener;
		
		mReallValue 	= pValorInicial;
		mRealValueMin	= pValMinimo;
		mRealValueMax	= pValMaximo;
		
		final Dialog dialog = new Dialog(pContext);
		
		// A missing title is removed with requestWindowFeature, which Android requires before
		// setContentView.
		if( TextUtils.isEmpty( pTitle ) )
			dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
			
		dialog.setContentView( AppResources.Layout.dialog_slider );
		dialog.setTitle( pTitle );
		
		final TextView		legenda = (TextView)dialog.findViewById( AppResources.Id.idLibSlider_textLegenda );
		legenda.setText( pLegenda );
		
		mValueView = (FitTextView)dialog.findViewById( AppResources.Id.idLibSlider_TextSliderValue );

		final LinearLayout.LayoutParams 	pl = (LinearLayout.LayoutParams)mValueView.getLayoutParams();
		
		// The value view gets a fixed box 240 dp wide and one tenth as tall; at a density of 2
		// that is 480 by 48 pixels. computeFitSize then sizes the text to fit that box.
		pl.width  = (int)DisplayUtils.dpToPx( 240.f, pContext );
		pl.height = (int)( 0.1f * pl.width );

		mValueView.setLayoutParams(pl);
		
		mValueView.setTextScaleX( 1.3f );
		
		// computeFitSize retorna o tamanho ideal da letra
		final float fCalcTextSize = mValueView.computeFitSize(
															"Slider", stringValorInicial, 
															pl.width, pl.height,
															0.15f,
															0.3f,
															1000 );
		
			// Auto-sizing is turned off so the computed size stays fixed. The initial string set
			// here is replaced at once by showValue with the numeric value, so the string mostly
			// serves to size the text.
			mValueView.setAutoSize( false );
			mValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fCalcTextSize );
			mValueView.setText( stringValorInicial );
		
		showValue( mReallValue );
		
		final SeekBar		seekBar = (SeekBar)dialog.findViewById( AppResources.Id.idLibSlider_seekBarMain );
		
			// For example, with min 0 and max 200, an initial value of 50 puts the bar at 25.
			int iSliderValuePercent = RealValueToSliderValue( mReallValue );
			
			seekBar.setProgress( iSliderValuePercent );
		
			seekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() 
										{
											@Override
											public void onStopTrackingTouch(SeekBar seekBar) 
	                                        {
											    // Reports the real value, not the bar position, when
											    // the user lets go.
											    if (listener != null)
	                                                listener.onSeekStopped( mReallValue );
	                                        }

											@Override
											public void onStartTrackingTouch(SeekBar seekBar) 
	                                        {
	                                        }
	
											@Override
											public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	                                        {
	                                        	// During a button press the flag is true, so the
	                                        	// bar's rounded percent does not replace the exact
	                                        	// value. With min 0 and max 200, real 51 becomes
	                                        	// percent 25, which would convert back to 50.
	                                        	if( mValueBySeek==false )							// Mudanca vinda do proprio Seek (nao dos botoes)
	                                        	{
	                                        	
	                                            mReallValue = SliderValueToReal( progress );		// Obtem em item selecionado
	                                            	showValue( mReallValue );
	                                            Log.i("slider", " Slider REAL="+mReallValue );
	                                        	}
	                                            // The flag is reset on every call, so only the
	                                            // single change caused by a button is ignored.
	                                            mValueBySeek = false;								// Resetar flag obtencao valor automático via seek
	                                        }
										});
		
		final Button		btnOK = (Button)dialog.findViewById( AppResources.Id.idLibSlider_btnOk );
		btnOK.setOnClickListener( new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The dialog is dismissed before onOk, so the listener gets the final value after
				// the dialog has closed.
				dialog.dismiss();
				
				if (listener != null)
                    listener.onOk( mReallValue );
			}
		});

		final ImageView		botao_menos = (ImageView)dialog.findViewById( AppResources.Id.idLibSlider_imgBotMenos );
		botao_menos.setOnClickListener( new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The value is stepped down by 1 and then clamped, so pressing minus at the
				// minimum leaves it unchanged.
				mReallValue = mReallValue - 1;
				Log.d("slider", " mReallValue="+mReallValue );
			    Log.d("slider", " MENOS="+mReallValue );
				
				// Checa limites minimos e maximos
				mReallValue = VerificaLimitesReais( mReallValue );
				
				Log.d("slider", " VerificaLimitesReais="+mReallValue );
				showValue( mReallValue );
				// Raising the flag around setProgress keeps onProgressChanged from recomputing the
				// value. The flag is lowered again afterward, because an unchanged progress may
				// fire no callback to reset it.
				mValueBySeek = true;

				int iSliderValue = RealValueToSliderValue( mReallValue );
				seekBar.setProgress( iSliderValue );
				
				mValueBySeek = false;
				// onMinus receives the 0 to 100 bar position, not the real value that onOk and
				// onSeekStopped pass.
				if (listener != null)
                    listener.onMinus( iSliderValue );
			}
		});

		final ImageView		botao_mais = (ImageView)dialog.findViewById( AppResources.Id.idLibSlider_imgBotMais );
		botao_mais.setOnClickListener( new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Mirrors the minus handler: step up by 1, clamp to the maximum, then move the bar
				// with the flag raised.
				mReallValue = mReallValue + 1;
			    Log.d("slider", " MAIS="+mReallValue );
				
				// Checa limites minimos e maximos
				mReallValue = VerificaLimitesReais( mReallValue );
				
				// Mostra o valor obtido
				showValue( mReallValue );
				
				mValueBySeek = true;
				
				int iSliderValue = RealValueToSliderValue( mReallValue );
				seekBar.setProgress( iSliderValue );
				
				mValueBySeek = false;
				// Like onMinus, onPlus is given the bar position rather than the real value.
				if (listener != null)
                    listener.onPlus( iSliderValue );
			}
		});

		final Button		btnCancelar = (Button)dialog.findViewById( AppResources.Id.idLibSlider_btnCancel );
		btnCancelar.setOnClickListener( new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
				
				if (listener != null)
                    listener.onCancel();
			}
		});
		
		// The dialog is shown only after all handlers are attached, so no early touch goes
		// unhandled.
		dialog.show();
	}

	public void onCancel() 
	{
	}
	
	
	/**
	 * Prints the value in decimal with no formatting or unit.
	 */
	private void showValue( int value )			// Abstração  value direto de texto (ao invés do set Text..)
	{
		final String stringValue = "" + value;
		mValueView.setText( stringValue );
	}
	
	/**
	 * Clamps to the real range: with min 10 and max 20, 25 becomes 20, 5 becomes 10, and 15 stays
	 * 15.
	 */
	private int VerificaLimitesReais( int iProtoValue )		// Impede extrapolação dos limites
	{
		if( iProtoValue > mRealValueMax ) iProtoValue = mRealValueMax;				// Faixa do Min Max Real
		else if( iProtoValue < mRealValueMin ) iProtoValue = mRealValueMin;
		
		return iProtoValue;
	}
	
	private int RealValueToSliderValue( int value ) 
    {
		int iDeltaReal = value - mRealValueMin;
		Log.d("slider", " iDeltaReal="+iDeltaReal );
		
		int iDeltaMax  = mRealValueMax - mRealValueMin;
		Log.d("slider", " iDeltaMax="+iDeltaMax );

		// Float division keeps the fraction that integer division would drop.
		float fPorc    = (iDeltaReal*1f) / (iDeltaMax*1f);						// em Porcentagem
		Log.d("slider", " iPorc="+fPorc );

		// The cast truncates: with min 10 and max 30, value 15 gives 5/20 = 0.25, so 25; value 16
		// gives 0.3, also truncated.
		int iResult = (int)(fPorc * 100 );
		Log.d("slider", " iResult="+iResult );
		
		// The percent is clamped to the bar's 0 to 100 range, which matters when the unclamped
		// initial value lies outside min and max.
		if( iResult > 100 ) iResult = 100;
		else if( iResult < 0 ) iResult = 0;

        Log.d("slider", " Slider Value =" + fPorc);
        return iResult;
    }

    private int SliderValueToReal(int sliderValue) 
    {
    	Log.d("slider", " SliderValueToRealx  Slider In ="+sliderValue );
    	int iDeltaMaxReal = mRealValueMax - mRealValueMin;
    	Log.d("slider", " iDeltaMaxReal ="+iDeltaMaxReal );
    	
    	int iResult = iDeltaMaxReal *1; 
    	
    	// For example, with min 10 and max 30, position 25 gives 20 * 25 / 100 = 5, and adding min
    	// gives 15; the cast truncates any fraction.
    	iResult    = (int)(iResult * 1f * sliderValue / 100f);
    	iResult    = iResult + mRealValueMin;
    	
		Log.d("slider", " iResult ="+iResult );
    	
    	// The result is clamped again, so it never leaves the min to max range, whatever progress
    	// value arrives.
    	int iVerifResult = VerificaLimitesReais( iResult );
    	Log.d("slider", " VerificaLimitesReais VerificaLimitesReaisiResult ="+iVerifResult );
    	
		return iVerifResult;
    }
}
