/*
 * Shows a full-screen popup where the user sets hours, minutes, seconds and optional hundredths.
 * Each field has plus/minus buttons, and tapping its value opens a numeric editor; the user then
 * confirms, cancels or takes the extra action. show() must run before the value views, setEditMode
 * or openEditor are used: it stores the listener and options, computes every view rectangle from
 * the screen size, loads the initial duration and displays the window. Every change from a button
 * or the editor passes through wrapValue to stay in range, then reaches the TimeListener as one
 * combined value. updateStatus drives a small clock-sync state machine that can cancel the popup
 * without user input.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.blackbox.BlackBoxStatus;
import br.com.talverel.display.CloseAction;
import br.com.talverel.display.EdicaoListener;
import br.com.talverel.display.KeyAction;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.display.EditorState;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.timeformat.Duration;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.ui2.ButtonDrawables;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.TimeConvert;
import br.com.talverel.widgets.ClickOrigin;

import java.util.Calendar;

public class CaptureDialog 
{
	/**
	 * Which field's plus/minus pair is highlighted by applyButtonBackgrounds and which keypad
	 * index setEditMode selects; CTE_ESPERAFUNC highlights none and is the mode show sets.
	 */
	private enum EditMode {CTE_ESPERAFUNC, CTE_EDIT_HOR, CTE_EDIT_MIN, CTE_EDIT_SEC, CTE_EDIT_CENT};
	/**
	 * Selects one of the four stored values in wrapValue, setValue, getValue, adjustValue,
	 * refreshValueText and openEditor.
	 */
	private enum TimeField { CTE_DADO_HOR, CTE_DADO_MIN, CTE_DADO_SEG, CTE_DADO_CENT };						
	/**
	 * Direction of a press, handled by adjustValue as plus one or minus one on the chosen field.
	 */
	private enum ButtonAction { CTE_BOT_MAIS, CTE_BOT_MENOS };
	
	/**
	 * Stored by show and read by the value-view click handlers when they open the numeric editor,
	 * so it is null until the first show.
	 */
	private Context			 context;
	private DisplayMetrics	 displayMetrics;
	/**
	 * Keypad positions per mode, assigned 0 to 5 in show; setEditMode passes the matching one to
	 * the keypad.
	 */
	private int				 hourIndex, minuteIndex, secondIndex, centIndex, extraIndex, waitIndex;
	/**
	 * Built anew on every show, so setEditMode only works once show has run.
	 */
	private ButtonCycler keypad;
	/**
	 * Current hours; buttons and the editor keep it in 0..23 through wrapValue, while show loads
	 * it straight from the initial duration.
	 */
	private int				 hour;
	private int				 minute;
	private int				 second;
	/**
	 * Hundredths, kept in 0..99 by wrapValue; it is stored and shown even when hasCentisecond is
	 * false, but then counts as 0 in computeTimeValue.
	 */
	private int				 centisecond;
	/**
	 * Host that openEditor opens the numeric editor on; set by show, so the value views need show
	 * to have run first.
	 */
	private NumericEditor editorHost		= null;
	/**
	 * Receives value changes, confirm, cancel, show and dismiss events; every call site checks it
	 * for null, so a null listener only silences the callbacks.
	 */
	private TimeListener	 listener		= null;
	private EditMode		 mode;
	private final ButtonDrawables theme;
	private final PaintStyle background;
	/**
	 * When false, computeTimeValue passes 0 for hundredths and show hides the hundredths column.
	 */
	private boolean			 hasCentisecond;
	/**
	 * Copied from show's a_bTToStartecourban; decides whether the CANCELAR button keeps its
	 * rectangle and stays visible.
	 */
	private boolean			 showCancel;
	/**
	 * True selects the layout with an extra band for the message and extra button; false uses one
	 * band fewer and hides both.
	 */
	private boolean			 syncLayout;
	/**
	 * Sync state advanced by updateStatus; show resets it to undefined so each session starts
	 * fresh.
	 */
	private ClockSyncState	 clockState;
	private View 			 popupView;
	private PopupWindow 	 popupWindow;
	/**
	 * Copied from show's a_bManterEcranAberto and read by applyOptions.
	 */
	private boolean			 keepOpen;

	private View 					viewFundo;
    private FitTextView                     titleView; 
    /**
     * Taken from the ButtonDrawables in the constructor: gray backs the keypad, white marks idle
     * plus/minus buttons and yellow the pair of the field in edit.
     */
    private Drawable                keypadBackground;
    private Drawable                normalButtonBackground;
    private Drawable                selectedButtonBackground;
    private ImageView               hourPlusButton;
    private FitTextView                     hourValueView;
    private ImageView               hourMinusButton;
    private ImageView               minutePlusButton;
    private FitTextView                     minuteValueView;
    private ImageView               minuteMinusButton;
    private ImageView               secondPlusButton;
    private FitTextView                     secondValueView;
    private ImageView               secondMinusButton;
    private ImageView               centPlusButton;
    private FitTextView                     centValueView;
    private ImageView               centMinusButton;
    private FitTextView                     confirmButton;
    private FitTextView                     exitButton;
    private FitTextView                     extraButton;
    private FitTextView                     extraMessageView;  
    private FitTextView                     helpView;

// =====================================================================
public CaptureDialog( Context a_zContext, DisplayMetrics a_zDisplayMetrics, PaintStyle a_zPaintStyle, ButtonDrawables a_zButtonDrawables )
  {
	// The drawable set and paint style are final; the style, when non-null, becomes the extra
	// message background further down.
	theme			= a_zButtonDrawables;
	background		= a_zPaintStyle;
	
	clockState		= ClockSyncState.CTE_CLK_STATE_INDEFINIDO; 
	
    LayoutInflater zLayoutInflater = (LayoutInflater)a_zContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Casting the context to Activity means callers must pass an Activity; the layout is inflated
    // with the activity's idHms_popup_root view as parent.
    popupView = zLayoutInflater.inflate(R.layout.popup_digita_hms, (ViewGroup)( (Activity) a_zContext).findViewById(R.id.idHms_popup_root)  );
	
    // Sized to the whole screen and focusable at first; show resizes it to the metrics it receives
    // and turns focus off before displaying.
    popupWindow = new PopupWindow( popupView, a_zDisplayMetrics.widthPixels, a_zDisplayMetrics.heightPixels, true); 
    
    // Any dismissal, whether from hide, cancel, finish or the platform, reaches the listener as
    // onDismiss.
    popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() 
    	{
			@Override
			public void onDismiss() 
				{
					if ( listener != null )
						{
							listener.onDismiss();
						}
				}
		});
    
    keepOpen = false;
    
    viewFundo = popupView.findViewById(R.id.idHms_viewFundo);

    titleView = (FitTextView)popupView.findViewById(R.id.idHms_title);
	
    keypadBackground = a_zButtonDrawables.getGray();
	normalButtonBackground = a_zButtonDrawables.getWhite();
	selectedButtonBackground = a_zButtonDrawables.getYellow();
    
	hourPlusButton = (ImageView)popupView.findViewById(R.id.idHms_btn_Hor_Mais);
	// Each plus/minus button beeps, then calls adjustValue, which steps, wraps, redraws and
	// notifies; the other seven buttons follow this pattern with their own field and direction.
	hourPlusButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				adjustValue( TimeField.CTE_DADO_HOR, ButtonAction.CTE_BOT_MAIS );
			}
		}
	);
    
	hourValueView = (FitTextView)popupView.findViewById(R.id.idHms_btn_Hor_Valor);
	// Tapping a value opens the numeric editor for that field, using the context and metrics
	// stored by the last show.
	hourValueView.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v)	
			{
				openEditor(TimeField.CTE_DADO_HOR, context, displayMetrics );
			}
		}
	);
    
	hourMinusButton = (ImageView)popupView.findViewById(R.id.idHms_btn_Hor_Menos);
	hourMinusButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				adjustValue( TimeField.CTE_DADO_HOR, ButtonAction.CTE_BOT_MENOS );
			}
		}
	);

	minutePlusButton = (ImageView)popupView.findViewById(R.id.idHms_btn_Min_Mais);
	minutePlusButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				adjustValue( TimeField.CTE_DADO_MIN, ButtonAction.CTE_BOT_MAIS );
			}
		}
	);

	minuteValueView = (FitTextView)popupView.findViewById(R.id.idHms_btn_Min_Valor);
	minuteValueView.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v)	
			{
				openEditor(TimeField.CTE_DADO_MIN, context, displayMetrics );
			}
		}
	);

	minuteMinusButton = (ImageView)popupView.findViewById(R.id.idHms_btn_Min_Menos);
	minuteMinusButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				adjustValue( TimeField.CTE_DADO_MIN, ButtonAction.CTE_BOT_MENOS );
			}
		}
	);

	secondPlusButton = (ImageView)popupView.findViewById(R.id.idHms_btn_Seg_Mais);
	secondPlusButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				adjustValue( TimeField.CTE_DADO_SEG, ButtonAction.CTE_BOT_MAIS );
			}
		}
	);

	secondValueView = (FitTextView)popupView.findViewById(R.id.idHms_btn_Seg_Valor);
	secondValueView.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v)	
			{
				openEditor( TimeField.CTE_DADO_SEG, context, displayMetrics );
			}
		}
	);

	secondMinusButton = (ImageView)popupView.findViewById(R.id.idHms_btn_Seg_Menos);
	secondMinusButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				adjustValue( TimeField.CTE_DADO_SEG, ButtonAction.CTE_BOT_MENOS );
			}
		}
	);

	centPlusButton = (ImageView)popupView.findViewById(R.id.idHms_btn_Cent_Mais);
	centPlusButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				adjustValue( TimeField.CTE_DADO_CENT, ButtonAction.CTE_BOT_MAIS );
			}
		}
	);

	centValueView = (FitTextView)popupView.findViewById(R.id.idHms_btn_Cent_Valor);
	centValueView.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v)	
			{
				openEditor( TimeField.CTE_DADO_CENT, context, displayMetrics );
			}
		}
	);

	centMinusButton = (ImageView)popupView.findViewById(R.id.idHms_btn_Cent_Menos);
	centMinusButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				adjustValue( TimeField.CTE_DADO_CENT, ButtonAction.CTE_BOT_MENOS );
			}
		}
	);
	
	confirmButton = (FitTextView)popupView.findViewById(R.id.idHms_btn_Confirma);
	// Confirm passes neither the extra flag nor the manual flag nor a calendar, so the listener
	// gets a plain confirmation.
	confirmButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);

				finish(false, false, null);
			}
		}
	);

	exitButton = (FitTextView)popupView.findViewById(R.id.idHms_btn_clock_sair);
	// Cancel dismisses and then reports onCancel, unlike the back key, which only dismisses.
	exitButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opTecCancelar);

				cancel();
			}
		}
	);

// --------
    exitButton.setVisibility( VisibilityUtil.toVisibility(showCancel) );
    
// ----
	extraButton = (FitTextView)popupView.findViewById(R.id.idHms_btn_extra);
	// The extra button and the extra message both confirm with a_bExtra true, so tapping either
	// gives the same result.
	extraButton.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);

				finish(true, false, null);
			}
		}
	);
	
// ----
	extraMessageView = (FitTextView)popupView.findViewById(R.id.idHms_Msg_Extra);
	extraMessageView.setOnClickListener( new Button.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);

				finish(true, false, null);
			}
		}
	);
	
	// Only a non-null PaintStyle replaces the message background with a gradient built from it;
	// otherwise the layout's own background stays.
	if ( background != null )
		{
			Drawable zDrawable = DrawableStyles.createGradientFromStyle( background );
			extraMessageView.setBackgroundDrawable( zDrawable );
		}
	
// ----
	helpView =  (FitTextView)popupView.findViewById(R.id.idHms_help);
  }

// =====================================================================
private void setEditMode( EditMode a_zEditor )
{
	// Stores the mode and moves the keypad to the matching index; keypad is created in show, so
	// calling this earlier would find it null.
	mode = a_zEditor;
	
	switch (mode )
		{
			case CTE_EDIT_HOR:	keypad.setIndex( hourIndex);
				break;
				
			case CTE_EDIT_MIN:	keypad.setIndex( minuteIndex );
				break;

			case CTE_EDIT_SEC:	keypad.setIndex( secondIndex );
				break;

			case CTE_EDIT_CENT:	keypad.setIndex( centIndex );
				break;

			case CTE_ESPERAFUNC:	keypad.setIndex( waitIndex );
				break;
		
			default:
		}
}

// =====================================================================
private void wrapValue( TimeField what ) 
{
	// Folds a field that left its range back to the opposite end: hour 23 plus one gives 24, which
	// becomes 0, and minute 0 minus one gives -1, which becomes 59. Any value above the top resets
	// to 0, so an editor value of 75 for minutes stores 0, not 15.
	switch ( what )
	{
		case CTE_DADO_HOR:	if ( hour > 23 )
								hour = 0;
							if ( hour < 0 )
								hour = 23;
			break;
			
		case CTE_DADO_MIN:	if ( minute > 59 )
								minute = 0;
							if ( minute < 0 )
								minute = 59;
			break;
		
		case CTE_DADO_SEG:	if ( second > 59 )
								second = 0;
							if ( second < 0 )
								second = 59;
			break;
		
		case CTE_DADO_CENT:	if ( centisecond > 99 )
								centisecond = 0;
							if ( centisecond < 0 )
								centisecond = 99; 
			break;
		default:
	}
}

// =====================================================================
private void setValue( TimeField what, int a_zValue )
{
	// Used by the editor callback: stores the raw number, wraps it, then reports the combined
	// value to the listener. It does not redraw the value text, so the caller refreshes it.
	switch( what )
		{
		case CTE_DADO_HOR:		hour = a_zValue;
			break;

		case CTE_DADO_MIN:		minute = a_zValue;
			break;

		case CTE_DADO_SEG:		second = a_zValue;
			break;

		case CTE_DADO_CENT:		centisecond = a_zValue;
			break;

		default:
		}
	
	wrapValue( what );

	notifyListener();
}

// =====================================================================
private void openEditor( final TimeField what, Context a_zContext, DisplayMetrics a_zDisplayMetrics )
{
	// Beeps, picks the title and starting value for the field, then opens the shared numeric
	// editor on it.
	SoundController.playFeedback(FeedbackEvent.opBeepCurto);

	String zTitle;
	int    vlIni;
	
	switch( what )
		{
			case CTE_DADO_HOR :		zTitle = "Valor da hora";
									vlIni = this.hour;
									break;

			case CTE_DADO_MIN :		zTitle = "Valor da minuto";
									vlIni = this.minute;
									break;

			case CTE_DADO_SEG :		zTitle = "Valor do segundo";
									vlIni = this.second;
									break;

			case CTE_DADO_CENT : 	zTitle = "Valor dos centésimos";
									vlIni = this.centisecond;
									break;
			
			default :				zTitle = "x-x";
									vlIni = 0;
									break;
		}

	// Builds the editor with the context stored by show rather than the a_zContext argument,
	// titled with the field label chosen above.
	EditorState zEditorState = ScreenLayouts.buildNumberEditor( context, a_zDisplayMetrics, zTitle );
	zEditorState.setEditMode( br.com.talverel.display.EditMode.CTE_EDIT_SIMPLES_COM_INCDEC );
	zEditorState.setEditFlags( 0 );

	
	// The editor starts on the field's current value, and only onValue acts, so aborting or
	// closing the editor leaves the field unchanged.
	editorHost.open( vlIni, "99", zEditorState, br.com.talverel.appTotemBase.n.EditorState.CTE_EDITOR_HMS.getId(), new EdicaoListener()
		{
			@Override
			public void onKey(KeyAction a_zKeyAction, ClickOrigin a_zClickOrigin) 
				{
				}
			
			@Override
			public void onClose(CloseAction a_zCloseAction) 
				{
				} 

			@Override
			public void onValue(int a_vlNumeric, ClickOrigin a_zClickOrigin, Object a_zReferenceObject ) 
			{
				// setValue already wraps and notifies; the second wrapValue finds the value in
				// range and changes nothing before refreshValueText shows it.
				setValue( what, a_vlNumeric );
				
				wrapValue( what );
				
				refreshValueText( what );
			}

			@Override
			public void onAbort() 
			{
			}
		});
	}

// =====================================================================
/*
 * Processa os botões +/-.
 */
	private void adjustValue( final TimeField what, final ButtonAction action )
{
	// Steps the chosen field by one in the given direction. wrapValue then folds it back, so
	// seconds 59 plus one gives 0, before the text is redrawn and the listener hears the new
	// total.
	switch( what )
		{
			case CTE_DADO_HOR :		if ( action == ButtonAction.CTE_BOT_MAIS )
										hour++;
									else if ( action == ButtonAction.CTE_BOT_MENOS )
										hour--;
									break;
									
			case CTE_DADO_MIN :		if ( action == ButtonAction.CTE_BOT_MAIS )
										minute++;
									else if ( action == ButtonAction.CTE_BOT_MENOS )
										minute--;
									break;
									
			case CTE_DADO_SEG : 	if ( action == ButtonAction.CTE_BOT_MAIS )
										second++;
									else if ( action == ButtonAction.CTE_BOT_MENOS )
										second--;
									break;

			case CTE_DADO_CENT : 	if ( action == ButtonAction.CTE_BOT_MAIS )
										centisecond++;
									else if ( action == ButtonAction.CTE_BOT_MENOS )
										centisecond--;
									break;

			default:
		}

	wrapValue( what );

	refreshValueText(what);
	
	notifyListener();
}

// =====================================================================
private int getValue( TimeField what )
{
	// Returns the stored value of the field, or 0 for a field the switch does not handle.
	int v = 0;
	
	switch( what )
	{
		case CTE_DADO_HOR:	v = hour;
			break;
			
		case CTE_DADO_MIN:	v = minute;
			break;
		
		case CTE_DADO_SEG:	v = second;
			break;
		
		case CTE_DADO_CENT: v = centisecond;
			break;
			
		default :
			break;
	}
	
	return( v ) ;
}

// =====================================================================
private void refreshValueText(TimeField a_zTimeField) {
	// Writes the stored field into its value view through KmFormatter.padInt with width 2; the
	// hundredths text is written even when its column is hidden.
	switch (a_zTimeField) {
    case CTE_DADO_HOR:		
    	hourValueView.setText( KmFormatter.padInt( 2, hour ) );
    	break;
    case CTE_DADO_MIN:		
    	minuteValueView.setText( KmFormatter.padInt( 2, minute ) );
    	break;
    case CTE_DADO_SEG:	
    	secondValueView.setText( KmFormatter.padInt( 2, second ) );
    	break;
    case CTE_DADO_CENT:	
    	centValueView.setText( KmFormatter.padInt( 2, centisecond ) );
    	break;
    default:
    	break;
	}
}

// =====================================================================
private EditMode  getEditMode()
{
	return( mode ) ;
}

// =====================================================================
private int  computeTimeValue()
{
	// Combines hours, minutes, seconds and hundredths through TimeConvert.toCentiseconds.
	// Hundredths count only when hasCentisecond is set, so a stored 45 contributes 0 with the
	// option off.
	return ( TimeConvert.toCentiseconds(getValue( TimeField.CTE_DADO_HOR ), 
							getValue( TimeField.CTE_DADO_MIN ),
							getValue( TimeField.CTE_DADO_SEG ),
							hasCentisecond ? getValue( TimeField.CTE_DADO_CENT ) : 0 ) );
}

// =====================================================================
private void notifyListener()
{
	// Called after each change and once at the end of show, so the listener starts with the
	// initial total and then follows every edit.
	if ( listener != null )
		{
			listener.onValueChanged( computeTimeValue() );
		}
}

// =====================================================================
private void applyOptions() {
	if ( !keepOpen ) {
	}
}

// =====================================================================
/* *
 * Inicializa a exibição dos botões e dos valores.
 */
private void initDisplay() {
	// Runs after setEditMode(CTE_ESPERAFUNC) in show, so applyButtonBackgrounds gives every
	// plus/minus button the normal background; the four value texts are then redrawn.
	this.prepare();
	this.applyOptions();
	this.applyButtonBackgrounds();
	
	refreshValueText(TimeField.CTE_DADO_HOR);
	refreshValueText(TimeField.CTE_DADO_MIN);
	refreshValueText(TimeField.CTE_DADO_SEG);
	refreshValueText(TimeField.CTE_DADO_CENT);
}

// =====================================================================
public void cancel() {
	// Dismissing first fires onDismiss, and only then onCancel, so the listener sees both, in that
	// order.
	popupWindow.dismiss();
	
	if ( listener != null ) {
	    listener.onCancel();
	}
}

/**
 * 
 * @param a_zContext (Context)
 * @param a_zDisplayMetrics (DisplayMetrics)
 * @param a_sTitle (String)
 * @param a_zInitalDuration (Duration)
 * @param a_bManterEcranAberto (boolean)
 * @param a_zNumericEditor (NumericEditor) Editor de numeros.
 * @param a_bSyncPulsoDisponivel (boolean) mostra a mensagem de sincronizacao via pulso
 * @param a_bCentaineCasDecimales (boolean)
 * @param a_bTToStartecourban (boolean)
 * @param a_sStartButtonMsg (String)
 * @param a_bPremiereHeure (boolean)
 * @param a_sTitreChrono (String)
 * @param a_sTitreHeureDepart (String)
 * @param a_zTimeListener (TimeListener)
 */
public void show(Context a_zContext,
		DisplayMetrics a_zDisplayMetrics, String a_sTitle, Duration a_zInitalDuration, boolean a_bManterEcranAberto,
		NumericEditor a_zNumericEditor, boolean a_bSyncPulsoDisponivel, boolean a_bCentaineCasDecimales, 
		boolean a_bTToStartecourban, String a_sStartButtonMsg, 
		boolean a_bPremiereHeure, String a_sTitreChrono, String a_sTitreHeureDepart,
		TimeListener a_zTimeListener) {		
	
	// Options are stored before the try block, so they reflect this call even if the layout below
	// fails.
	listener = a_zTimeListener;
	hasCentisecond = a_bCentaineCasDecimales;
	showCancel = a_bTToStartecourban;
	editorHost = a_zNumericEditor;
	keepOpen = a_bManterEcranAberto;
	syncLayout = a_bPremiereHeure;
	// Each show restarts the sync state machine, so a cancellation from an earlier session does
	// not carry over.
	clockState = ClockSyncState.CTE_CLK_STATE_INDEFINIDO; 

	try {
		
		context = a_zContext;
		displayMetrics = a_zDisplayMetrics;
		// Resizing on every show lets the same popup follow the metrics of each call rather than
		// those given to the constructor.
		popupWindow.setWidth(a_zDisplayMetrics.widthPixels);
		popupWindow.setHeight(a_zDisplayMetrics.heightPixels);

		Rect zTotalRect = new Rect(0, 0, a_zDisplayMetrics.widthPixels, a_zDisplayMetrics.heightPixels);
		Rect zAvaliableRect = new Rect(zTotalRect);

		// Calculos baseados no Layout
		int vOffsetV;
		int vHeightTitre;
		int vHeightHeuresMinsecsButtons;
		int vHeightClock_Sair;
		int vHeightOptExtra;
		int vHeightOptAide;
		int _vHeightOptBtnSetClock;
		
		// Splits the height into bands by fixed fractions and shares the leftover as equal gaps.
		// At a height of 1000 the sync layout takes 50+300+150+100+150+50 = 800, leaving 200/6 =
		// 33 per gap; the plain layout takes 100+350+150+150+0+100 = 850, leaving 150/5 = 30.
		if (syncLayout) {
			vHeightTitre = (int) (zAvaliableRect.height() * 0.05f );
			vHeightHeuresMinsecsButtons = (int) (zAvaliableRect.height() * 0.30f );
			_vHeightOptBtnSetClock = (int) (zAvaliableRect.height() * 0.15f );
			vHeightClock_Sair =(int) (zAvaliableRect.height() * 0.10f );
			vHeightOptExtra = (int) (zAvaliableRect.height() * 0.15f );
			vHeightOptAide= (int) (zAvaliableRect.height() * 0.05f );
			vOffsetV = (zAvaliableRect.height() - vHeightTitre - vHeightHeuresMinsecsButtons - _vHeightOptBtnSetClock 
									- vHeightClock_Sair - vHeightOptExtra - vHeightOptAide ); // OFFSETS = 6
			// Six gaps: four between the five stacked bands plus two above the help band; the
			// plain layout has three between bands plus the same two, hence five.
			vOffsetV = vOffsetV / 6;
		} 
		else {
			vHeightTitre = (int) (zAvaliableRect.height() * 0.10f );
			vHeightHeuresMinsecsButtons = (int) (zAvaliableRect.height() * 0.35f );
			_vHeightOptBtnSetClock = (int) (zAvaliableRect.height() * 0.15f );
			vHeightClock_Sair =(int) (zAvaliableRect.height() * 0.15f );
			vHeightOptExtra = 0;
			vHeightOptAide = (int) (zAvaliableRect.height() * 0.10f );
			vOffsetV = (zAvaliableRect.height() - vHeightTitre 
					- vHeightHeuresMinsecsButtons
					- _vHeightOptBtnSetClock
					- vHeightClock_Sair 
					- vHeightOptAide ) / 5;
		}
		
		// Bands stack from the top, each starting one gap below the previous one's bottom. In the
		// plain layout at height 1000 this gives title 0-100, digits 130-480, confirm 510-660 and
		// cancel 690-840.
		Rect zTitleRect = new Rect(zAvaliableRect);
		zTitleRect.bottom = zTitleRect.top + vHeightTitre;
		
		Rect zHeuresMinsecsButtonsRect = new Rect(zAvaliableRect);
		zHeuresMinsecsButtonsRect.top = zTitleRect.bottom + vOffsetV;
		zHeuresMinsecsButtonsRect.bottom = zHeuresMinsecsButtonsRect.top + vHeightHeuresMinsecsButtons;
		// The digit, confirm, cancel and extra bands are shrunk horizontally by 5% of the screen
		// width; title and help keep the full width.
		RectUtils.shrinkHorizontal(zHeuresMinsecsButtonsRect, (int) (zAvaliableRect.width() * 0.05f));

		Rect zOptBtnSetClockRect = new Rect(zAvaliableRect);
		zOptBtnSetClockRect.top = zHeuresMinsecsButtonsRect.bottom + vOffsetV;
		zOptBtnSetClockRect.bottom = zOptBtnSetClockRect.top + _vHeightOptBtnSetClock;
		RectUtils.shrinkHorizontal(zOptBtnSetClockRect, (int) (zAvaliableRect.width() * 0.05f));

		Rect zClock_SairRect = new Rect(zAvaliableRect);
		zClock_SairRect.top = zOptBtnSetClockRect.bottom + vOffsetV;
		zClock_SairRect.bottom = zClock_SairRect.top + vHeightClock_Sair;
		RectUtils.shrinkHorizontal(zClock_SairRect, (int) (zAvaliableRect.width() * 0.05f));

		// Bottom of the last button band; the help band is placed relative to it, so it moves down
		// when the extra band exists.
		int vBottomSousBoutons=zClock_SairRect.bottom;
		
		// These stay zero-sized in the plain layout, and their emptiness later hides the extra
		// button and message.
		Rect zOptExtraRect = new Rect(0, 0, 0, 0);
		Rect zOptExtraMsgRect = new Rect(0, 0, 0, 0);
		Rect zBtnExtraRect = new Rect(0, 0, 0, 0);
		if (vHeightOptExtra > 0) {
			zOptExtraRect.set(zAvaliableRect);
			zOptExtraRect.top = zClock_SairRect.bottom + vOffsetV;
			zOptExtraRect.bottom = zOptExtraRect.top + vHeightOptExtra;
			RectUtils.shrinkHorizontal(zOptExtraRect, (int) (zAvaliableRect.width() * 0.05f));
			
			vBottomSousBoutons =zOptExtraRect.bottom;
			
			// Message and button share the extra band, with 0.6 passed alongside the message
			// rectangle; the message then gives up 2% of the width on its right edge.
			RectUtils.splitHorizontalPair(zOptExtraMsgRect, 0.6f,
					zBtnExtraRect, zOptExtraRect, 0f, true);
			RectUtils.shrinkRight(zOptExtraMsgRect, (int) (zAvaliableRect.width() * 0.02f));
		}
		
		Rect zAideRect = new Rect(zAvaliableRect);
		// Two gaps below the last band. The plain layout at height 1000 gives 840+60 = 900 to
		// 1000; the sync layout gives 882+66 = 948 to 998.
		zAideRect.top = vBottomSousBoutons + vOffsetV * 2;
		zAideRect.bottom = zAideRect.top + vHeightOptAide;

		Rect zHeureRect = new Rect(zHeuresMinsecsButtonsRect);
		Rect zMinsRect = new Rect(zHeuresMinsecsButtonsRect);
		Rect zSecsRect = new Rect(zHeuresMinsecsButtonsRect);
		Rect zCentainesRect = new Rect(zHeuresMinsecsButtonsRect);
		// With hundredths the digit band splits into four columns. Otherwise it splits into three,
		// and the hundredths rectangle keeps the full band until it is zeroed further down.
		if (a_bCentaineCasDecimales) {
			RectUtils.splitFourColumns(zHeureRect, zMinsRect, zSecsRect, zCentainesRect, zHeuresMinsecsButtonsRect,
					0.02f, true);
		} else {
			RectUtils.splitThreeColumns(zHeureRect, zMinsRect, zSecsRect, zHeuresMinsecsButtonsRect, 0.02f);
		}

		Rect zBtnHeureUpRect = new Rect(zHeureRect);
		Rect zBtnHeureValueRect = new Rect(zHeureRect);
		Rect zBtnHeureDownRect = new Rect(zHeureRect);
		// Each column splits into up, value and down rows, with 0.4 passed for the value row; the
		// minutes, seconds and hundredths columns repeat this.
		RectUtils.splitThreeRows(zBtnHeureUpRect, zBtnHeureValueRect, 0.4f, zBtnHeureDownRect, zHeureRect, true);

		Rect zBtnMinUpRect = new Rect(zMinsRect);
		Rect zBtnMinValueRect = new Rect(zMinsRect);
		Rect zBtnMinDownRect = new Rect(zMinsRect);
		RectUtils.splitThreeRows(zBtnMinUpRect, zBtnMinValueRect, 0.4f, zBtnMinDownRect, zMinsRect, true);

		Rect zBtnSecUpRect = new Rect(zSecsRect);
		Rect zBtnSecValueRect = new Rect(zSecsRect);
		Rect zBtnSecDownRect = new Rect(zSecsRect);
		RectUtils.splitThreeRows(zBtnSecUpRect, zBtnSecValueRect, 0.4f, zBtnSecDownRect, zSecsRect, true);

		Rect zBtnCentUpRect = new Rect(zCentainesRect);
		Rect zBtnCentValueRect = new Rect(zCentainesRect);
		Rect zBtnCentDownRect = new Rect(zCentainesRect);
		RectUtils.splitThreeRows(zBtnCentUpRect, zBtnCentValueRect, 0.4f,zBtnCentDownRect, zCentainesRect, true);

		// Each rectangle becomes FrameLayout parameters through LayoutRectConverter; the
		// background view covers the whole screen.
		FrameLayout.LayoutParams zEcranParam = LayoutRectConverter.toLayoutParams(zTotalRect);
        viewFundo.setLayoutParams(zEcranParam);

        FrameLayout.LayoutParams zTitleParam = LayoutRectConverter.toLayoutParams(zTitleRect);
        titleView.setLayoutParams( zTitleParam );
        // The title font is fitted to its rectangle for this call's title text, then applied in
        // pixels.
        float fontSize = titleView.computeFitSize("clk hr dia", a_sTitle, zTitleParam.width, zTitleParam.height, 0.4f, 0.2f, 1000);
        titleView.setTextSize( TypedValue.COMPLEX_UNIT_PX, fontSize);
        titleView.setText( a_sTitle ); // Initialisation
				
		FrameLayout.LayoutParams zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnHeureUpRect);
        hourPlusButton.setLayoutParams( zHeuresMinsecsButtonsParam );

        
        LayoutUtils.applyPadding(a_zContext, hourPlusButton, zBtnHeureUpRect, true);
    	  
        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnHeureValueRect);
        hourValueView.setLayoutParams(zHeuresMinsecsButtonsParam);
        // Value views are fitted for the two-character sample "00", so every two-digit value fits
        // at the same font size.
        LayoutUtils.fitLapButton( hourValueView, "00", zBtnHeureValueRect, Color.BLACK );
        
        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnHeureDownRect);
        hourMinusButton.setLayoutParams( zHeuresMinsecsButtonsParam );

        
        LayoutUtils.applyPadding(a_zContext, hourMinusButton, zBtnHeureDownRect, true);
        
        
        
        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnMinUpRect);
        minutePlusButton.setLayoutParams( zHeuresMinsecsButtonsParam );

        
        LayoutUtils.applyPadding(a_zContext, minutePlusButton, zBtnMinUpRect, true);
        
        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnMinValueRect);
        minuteValueView.setLayoutParams(zHeuresMinsecsButtonsParam);
        LayoutUtils.fitLapButton( minuteValueView, "00", zBtnMinValueRect, Color.BLACK );

        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnMinDownRect);
        minuteMinusButton.setLayoutParams( zHeuresMinsecsButtonsParam );

        
        LayoutUtils.applyPadding(a_zContext, minuteMinusButton, zBtnMinDownRect, true);
        
        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnSecUpRect);
        secondPlusButton.setLayoutParams( zHeuresMinsecsButtonsParam );

        
        LayoutUtils.applyPadding(a_zContext, secondPlusButton, zBtnSecUpRect, true);
        
        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnSecValueRect);
        secondValueView.setLayoutParams(zHeuresMinsecsButtonsParam);
        LayoutUtils.fitLapButton( secondValueView, "00", zBtnSecValueRect, Color.BLACK );

        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnSecDownRect);
        secondMinusButton.setLayoutParams( zHeuresMinsecsButtonsParam );

        
        LayoutUtils.applyPadding(a_zContext, secondMinusButton, zBtnSecDownRect, true);

        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnCentUpRect);
        centPlusButton.setLayoutParams( zHeuresMinsecsButtonsParam );

        
        LayoutUtils.applyPadding(a_zContext, centPlusButton, zBtnCentUpRect, true);
        
        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnCentValueRect);
        centValueView.setLayoutParams(zHeuresMinsecsButtonsParam);
        LayoutUtils.fitLapButton( centValueView, "00", zBtnCentValueRect, Color.BLACK );

        zHeuresMinsecsButtonsParam = LayoutRectConverter.toLayoutParams(zBtnCentDownRect);
        centMinusButton.setLayoutParams( zHeuresMinsecsButtonsParam );

        
        LayoutUtils.applyPadding(a_zContext, centMinusButton, zBtnCentDownRect, true);
        
        FrameLayout.LayoutParams zConfirmesParam = LayoutRectConverter.toLayoutParams(zOptBtnSetClockRect);
        confirmButton.setLayoutParams( zConfirmesParam );
        // The fitted sizes of confirm and cancel are kept so both can share the smaller one
        // further down.
        float zFontSizeBtnPrincip = LayoutUtils.fitLapButton( confirmButton, a_sStartButtonMsg, zOptBtnSetClockRect, Color.BLACK );

        FrameLayout.LayoutParams zClock_SairParam = LayoutRectConverter.toLayoutParams(zClock_SairRect);
        exitButton.setLayoutParams( zClock_SairParam );
        float zTaille2 = LayoutUtils.fitLapButton( exitButton, "CANCELAR", zClock_SairRect, Color.YELLOW );

		zEcranParam = LayoutRectConverter.toLayoutParams(zBtnExtraRect);
        extraButton.setLayoutParams( zEcranParam );
        LayoutUtils.fitLapButton( extraButton, a_sTitreHeureDepart, zBtnExtraRect, Color.BLACK );

        zEcranParam = LayoutRectConverter.toLayoutParams(zOptExtraMsgRect);
        extraMessageView.setLayoutParams(zEcranParam);
        // The message font is fitted to the sample "99:99:99", and auto-size is turned off
        // afterwards, so texts set later through setExtraMessage keep that size.
        float zTaille3_4 = extraMessageView.computeFitSize("Hlp", "99:99:99", zOptExtraMsgRect.width(), zOptExtraMsgRect.height(), 0.1f, 0.1f, 1000 );
        extraMessageView.setLegendaText( a_sTitreChrono );
        extraMessageView.setbTemLegenda(true);
        extraMessageView.setLegendaColor( Color.WHITE );
        extraMessageView.setTextColor( Color.WHITE );
        extraMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, zTaille3_4 );
        extraMessageView.setText( "" );
        extraMessageView.setAutoSize(false);
        
       // Both main buttons get the smaller of their two fitted sizes so their labels match.
       exitButton.setTextSize( TypedValue.COMPLEX_UNIT_PX, Math.min(zTaille2, zFontSizeBtnPrincip) );
        confirmButton.setTextSize( TypedValue.COMPLEX_UNIT_PX, Math.min(zTaille2, zFontSizeBtnPrincip) );
        
        zEcranParam = LayoutRectConverter.toLayoutParams(zAideRect);
        helpView.setLayoutParams( zEcranParam );
        // The help font is fitted to a one-letter sample, then auto-size is turned on so longer
        // texts, such as status descriptions, can adapt.
        float fontSize4 = helpView.computeFitSize("Hlp", "X", zAideRect.width(), zAideRect.height(), 0.1f, 0.1f, 1000 ) ;
        
         helpView.setTextSize( TypedValue.COMPLEX_UNIT_PX, fontSize4 );
        helpView.setText( "" );
        helpView.setAutoSize(true);

        // The pulse sync hint shows only when the caller says a pulse is available; otherwise GONE
        // removes the help view from layout.
        if ( a_bSyncPulsoDisponivel )
        	{
	        	helpView.setText( "(Pulso Externo) ou (AUX) Sincroniza" );
	        	helpView.setVisibility( View.VISIBLE );
        	}
        else
        	{
        		helpView.setVisibility( View.GONE );
        	}
		// Initialisation des valeurs de sortie
		hour = a_zInitalDuration.hours();
		minute = a_zInitalDuration.minutes();
		second = a_zInitalDuration.seconds();
		centisecond = a_zInitalDuration.hundredths();
		
		refreshValueText(TimeField.CTE_DADO_HOR);
		refreshValueText(TimeField.CTE_DADO_MIN);
		refreshValueText(TimeField.CTE_DADO_SEG);
		refreshValueText(TimeField.CTE_DADO_CENT);
		
		// Zeroing a rectangle marks its views for hiding in the visibility step that follows.
		if ( ! showCancel )
				zClock_SairRect.set(0, 0, 0, 0);

		if ( ! a_bCentaineCasDecimales )
				zBtnCentValueRect.set(0, 0, 0, 0);

		// All three hundredths views share one test on the value rectangle, which was zeroed above
		// when hundredths are off.
		centMinusButton.setVisibility( VisibilityUtil.toVisibility(! RectUtils.isEmpty(zBtnCentValueRect) ) );
		centValueView.setVisibility( VisibilityUtil.toVisibility(! RectUtils.isEmpty(zBtnCentValueRect) ) );
		centPlusButton.setVisibility( VisibilityUtil.toVisibility(! RectUtils.isEmpty(zBtnCentValueRect) ) );

		exitButton.setVisibility( VisibilityUtil.toVisibility(! RectUtils.isEmpty(zClock_SairRect) ) );
		extraButton.setVisibility( VisibilityUtil.toVisibility(! RectUtils.isEmpty(zBtnExtraRect) ) );
		extraMessageView.setVisibility( VisibilityUtil.toVisibility(! RectUtils.isEmpty(zOptExtraMsgRect) ) );

		// Fixed keypad positions for the waiting, field and extra states, read by setEditMode.
		hourIndex = 0;
		minuteIndex = 1;
		secondIndex = 2;
		centIndex = 3;
		waitIndex = 4;
		extraIndex = 5;
		// A new keypad is built each time with the gray background and its button list emptied;
		// setEditMode then moves it to the waiting index.
		keypad = new ButtonCycler( context, keypadBackground, 0 );
		keypad.getButtons().clear();
		keypad.selectVisible();
		setEditMode( EditMode.CTE_ESPERAFUNC );
		
		this.initDisplay();

	    // A background drawable is set before showing, and focus is turned off, so the window
	    // appears unfocused despite the constructor's focusable flag.
	    popupWindow.setBackgroundDrawable(new BitmapDrawable());
	    popupWindow.setFocusable(false);
	    popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        // The initial total reaches the listener before onShow.
        notifyListener();

        if ( listener != null ) 
            listener.onShow();

	} 
	catch (Exception a_zException) {
		// Any exception from the steps above is only printed. A failure before showAtLocation
		// leaves the popup hidden, and onShow is skipped whenever the exception comes before it.
		a_zException.printStackTrace();
	}
}

// =====================================================================
/* *
 * Atualiza o estado de sincronizacao do relogio a partir do status recebido;
 * se o pulso cair depois de preparado, a captura e cancelada.
 */
	public void updateStatus(BlackBoxStatus a_zBlackBoxStatus) 
{
	// Undefined moves to prepared on the first status with sync set. Prepared moves to cancelled
	// on the first status without it, beeping and cancelling the popup. Cancelled stays until the
	// next show resets it.
	switch (clockState) {
	case CTE_CLK_STATE_INDEFINIDO:
		if ( a_zBlackBoxStatus.sync ) {	
			clockState = ClockSyncState.CTE_CLK_STATE_SYNC_PREPARADO;
		}
		break;
	
	case CTE_CLK_STATE_SYNC_PREPARADO:
		if ( ! a_zBlackBoxStatus.sync ) {
		
					clockState = ClockSyncState.CTE_CLK_STATE_SYNC_CANCELADO;
					SoundController.playFeedback(FeedbackEvent.opTecCancelar);

					
					cancel();
		}
		break;
		
	default:
	}
	
	// For producers, the help view shows the status description on every update, replacing the
	// pulse hint.
	if ( helpView != null ) {
		if ( RoleUtils.isProducer() ) {
			helpView.setText( a_zBlackBoxStatus.describe() );
		}
	}

}

// =====================================================================
public void setExtraMessage( String a_sMsg )
{
	// Sets the message text at the font size fixed in show; there is no effect until the
	// constructor has found the view.
	if ( extraMessageView != null )
		extraMessageView.setText( a_sMsg );
}


// =====================================================================
public void confirmAt( Calendar a_zCalendar )
{
	// Confirms with the manual flag set and hands the calendar to onConfirm, unlike the buttons,
	// which pass false and null.
	finish(false, true, a_zCalendar);
}

// =====================================================================
public void finish(boolean a_bExtra, boolean a_bChezManuel, Calendar a_zCalendar) {
	
	// The value is computed and delivered before dismissing, so onConfirm reaches the listener
	// ahead of onDismiss.
	final int v = computeTimeValue();
	
	if ( listener != null ) {
	    listener.onConfirm(v, a_bExtra, a_bChezManuel, a_zCalendar);
	}

	popupWindow.dismiss();
}

// =====================================================================
public void hide() {
		
	// Only dismisses: the listener gets onDismiss but neither onCancel nor onConfirm.
	popupWindow.dismiss();
}

// =====================================================================
public boolean isSyncLayout() {
	return syncLayout;
}

// =====================================================================
public void prepare() {
}

// =====================================================================
public void onStart() {
	// Ne sent rien
}

// =====================================================================
public void onStop() {
	// Ne sent rien
}

// =====================================================================
public void onBackPressed() {
	// The back key behaves as hide, not as cancel, so onCancel is not sent.
	hide();
}

// =====================================================================
public boolean isShowing() {
	boolean zResult = false; 
	// Returns false when the window is missing or the query throws.
	try {
			if (popupWindow != null) {
				zResult = popupWindow.isShowing();
			} 
	} catch (Exception zException) {}
	
	return (zResult) ;
}

// =====================================================================
public void applyButtonBackgrounds() {
	// Gives the plus/minus pair of the field in edit the selected background and all other pairs
	// the normal one; in the waiting mode every pair is normal.
	switch (getEditMode()) {
			case CTE_EDIT_HOR:
				hourPlusButton.setBackgroundDrawable(selectedButtonBackground);
				hourMinusButton.setBackgroundDrawable( selectedButtonBackground);
				minutePlusButton.setBackgroundDrawable(normalButtonBackground);
				minuteMinusButton.setBackgroundDrawable(normalButtonBackground);
				secondPlusButton.setBackgroundDrawable(normalButtonBackground);
				secondMinusButton.setBackgroundDrawable(normalButtonBackground);
				centPlusButton.setBackgroundDrawable(normalButtonBackground);
				centMinusButton.setBackgroundDrawable(normalButtonBackground);
				break;
				
			case CTE_EDIT_MIN:
				hourPlusButton.setBackgroundDrawable(normalButtonBackground);
				hourMinusButton.setBackgroundDrawable(normalButtonBackground);
				minutePlusButton.setBackgroundDrawable(selectedButtonBackground);
				minuteMinusButton.setBackgroundDrawable(selectedButtonBackground);
				secondPlusButton.setBackgroundDrawable(normalButtonBackground);
				secondMinusButton.setBackgroundDrawable(normalButtonBackground);
				centPlusButton.setBackgroundDrawable(normalButtonBackground);
				centMinusButton.setBackgroundDrawable(normalButtonBackground);
				break;
				
			case CTE_EDIT_SEC:
				hourPlusButton.setBackgroundDrawable(normalButtonBackground);
				hourMinusButton.setBackgroundDrawable(normalButtonBackground);
				minutePlusButton.setBackgroundDrawable(normalButtonBackground);
				minuteMinusButton.setBackgroundDrawable(normalButtonBackground);
				secondPlusButton.setBackgroundDrawable(selectedButtonBackground);
				secondMinusButton.setBackgroundDrawable(selectedButtonBackground);
				centPlusButton.setBackgroundDrawable(normalButtonBackground);
				centMinusButton.setBackgroundDrawable(normalButtonBackground);
				break;
				
			case CTE_EDIT_CENT:
				hourPlusButton.setBackgroundDrawable(normalButtonBackground);
				hourMinusButton.setBackgroundDrawable(normalButtonBackground);
				minutePlusButton.setBackgroundDrawable(normalButtonBackground);
				minuteMinusButton.setBackgroundDrawable(normalButtonBackground);
				secondPlusButton.setBackgroundDrawable(normalButtonBackground);
				secondMinusButton.setBackgroundDrawable(normalButtonBackground);
				centPlusButton.setBackgroundDrawable( selectedButtonBackground);
				centMinusButton.setBackgroundDrawable( selectedButtonBackground);
				break;
				
			case CTE_ESPERAFUNC:
				hourPlusButton.setBackgroundDrawable(normalButtonBackground);
				hourMinusButton.setBackgroundDrawable(normalButtonBackground);
				minutePlusButton.setBackgroundDrawable(normalButtonBackground);
				minuteMinusButton.setBackgroundDrawable(normalButtonBackground);
				secondPlusButton.setBackgroundDrawable(normalButtonBackground);
				secondMinusButton.setBackgroundDrawable(normalButtonBackground);
				centPlusButton.setBackgroundDrawable(normalButtonBackground);
				centMinusButton.setBackgroundDrawable(normalButtonBackground);
				break;
				
			default:
			}
}

}
