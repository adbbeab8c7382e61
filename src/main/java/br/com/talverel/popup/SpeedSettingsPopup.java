/*
 * Builds a full-screen popup for motion-detection thresholds: three click rows open a numeric
 * editor through EditorDialogLauncher, and two check boxes write GPS-loss alert flags straight
 * into ScreenSettings. Each editor callback writes the new value to settings and then rebuilds
 * that row's summary by reading settings again. The constructor builds everything and fills each
 * summary before adding its row. show attaches the BACK key handler and displays the window, and
 * every close path reports onDismiss to the listener when one was given.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.timeformat.Speed;

public class SpeedSettingsPopup   {

	private final Context context;
	
	private final CommandListener listener;
	private LayoutInflater inflater;
	private View rootView;
	private PopupWindow popupWindow; 
	
	private ClickOnlyItem speedItem = null;
	private ClickOnlyItem distanceItem = null;
	private ClickOnlyItem walkingSpeedItem = null;
	
	/**
	 * Check box rows take effect on each toggle; there is no confirm step.
	 */
	private CheckBoxCell gpsLostVisualToggle;
	private CheckBoxCell gpsLostSoundToggle;

	private ConfigCellStyler styler;

	private ScreenSettings settings;

	final private NumericEditor editorManager;
	
	/**
	 * Kept so the row click listeners can pass the display metrics on to the editor launcher.
	 */
	final DisplayMetrics metrics;

    public LinearLayout selectedLayout;
    
    /**
     * Summary views cached from the rows; the refresh methods write to them, so none may run
     * before the constructor assigns its view.
     */
    private TextView speedSummary;
    private TextView distanceSummary;
    private TextView walkingSummary;
    
	public SpeedSettingsPopup(Context context, 
			String titulo, 
			Bitmap imagem_base, 
			NumericEditor gpsEditor, 
			ScreenSettings settings, 
			final CommandListener listener2) {
		this.context = context;
		metrics = this.context.getResources().getDisplayMetrics();
		
		//referencia o editor app
		this.editorManager = gpsEditor;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflateView(R.layout.popup_config_generico, R.id.popup_window_root);
		
		this.listener = listener2;
		
		// instancia stilo
		styler = new ConfigCellStyler(this.context);

		// Display-sized and focusable, so the popup covers the screen and takes touch and key
		// input.
		popupWindow = new PopupWindow(rootView, metrics.widthPixels, metrics.heightPixels, true);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (listener != null) {
					listener.onDismiss();
				}
			}
		});
		
		this.settings = settings;

		ImageView imagem_esquerda = rootView.findViewById(R.id.popup_window_Imagem_Esq);
		ImageView imagem_centro = rootView.findViewById(R.id.popup_window_Imagem_Centro);
		TextView titulo_principal = rootView.findViewById(R.id.popup_window_Titulo);

		imagem_esquerda.setImageBitmap(
				BitmapFactory.decodeResource(
						context.getResources(), 
						R.drawable.img_cfg_left_arrow_back_popup_branco));
		
		titulo_principal.setText(titulo);

		if (imagem_base != null) {
			imagem_centro.setImageBitmap(imagem_base);
		}

		final LinearLayout janelaSuperiorParaFechar = rootView.findViewById(R.id.popup_window_linear_parte_texto);
		janelaSuperiorParaFechar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum); // Click no menu funciona
				// Fecha popup
				popupWindow.dismiss();
			}
		});
		
		styler.applyIconRowStyle(imagem_esquerda, imagem_centro, titulo_principal);
		styler.applySectionStyle(janelaSuperiorParaFechar);

		
		//=============================================
		// CONFIGURACAO ABAIXO
		//=============================================
		
		LinearLayout container = rootView.findViewById(R.id.popup_window_container);
		// Removes whatever the generic layout placed in the container before the rows below are
		// added.
		container.removeAllViews();
		
		speedItem = new ClickOnlyItem(
				this.context, 
				styler, 
				ConfigLevel.opCfgNivel_0, 
				ProximityLevel.opProx_Nivel_0,  
				"Vel indica parado", 
				"xxx", 
				null);
		
		speedItem.setListener(new IntListener() {
			@Override 
			public void onIndexChanged(int valor) {
				
				highlightLayout(speedItem.getLinearMain());
				
				openMaxStopSpeedEditor(context, metrics);
				
			}
		});
		
		// Cached before refreshSpeedSummary, which writes into this view; swapping these two lines
		// would throw a NullPointerException.
		speedSummary = speedItem.getSummaryText();
		
		refreshSpeedSummary(); //Atualiza velocidade de acordo com app
		
		container.addView(speedItem);
		
		//===============================================================

		//Entra em metros, efeito direto
		distanceItem = new ClickOnlyItem(
				this.context, 
				styler, 
				ConfigLevel.opCfgNivel_0, 
				ProximityLevel.opProx_Nivel_0,  
				"Afastamento (metros)", 
				"xxx", 
				null);
		
		distanceItem.setListener(new IntListener() {
			@Override 
			public void onIndexChanged(int valor) {
				
				highlightLayout(distanceItem.getLinearMain());
				
				openDistanceEditor(context, metrics);
				
			}
		});

		distanceSummary = distanceItem.getSummaryText();
		
		refreshDistanceSummary();
		
		container.addView(distanceItem);
		
		//===============================================================
		
		walkingSpeedItem = new ClickOnlyItem(
				this.context, 
				styler, 
				ConfigLevel.opCfgNivel_0, 
				ProximityLevel.opProx_Nivel_0,  
				"Vel indica Andando", 
				"xxx", 
				null);
		
		walkingSpeedItem.setListener(new IntListener() {
			@Override 
			public void onIndexChanged(int valor) {
				
				highlightLayout(walkingSpeedItem.getLinearMain());
				
				openMinWalkSpeedEditor(context, metrics);
				
			}
		});
		
		walkingSummary = walkingSpeedItem.getSummaryText();
		
		refreshWalkSpeedSummary();
		
		container.addView(walkingSpeedItem);
		
		//===============================================================
		
		gpsLostVisualToggle = new CheckBoxCell(
				this.context,
				styler,
				ConfigLevel.opCfgNivel_0,
				ProximityLevel.opProx_Nivel_0,
				"Alerta visual se GPS sem sinal",
				"",
				"",
				this.settings.isAutoScroll(),
				new ToggleListener() {
					@Override
					public void onToggle(boolean state) {
						// The box starts from isAutoScroll, and each change is written at once
						// through setFlagDY.
						settings.setFlagDY(state);
					}
				}
				);
		container.addView(gpsLostVisualToggle);

		//===============================================================
		
		gpsLostSoundToggle = new CheckBoxCell(
				this.context,
				styler,
				ConfigLevel.opCfgNivel_0,
				ProximityLevel.opProx_Nivel_0,
				"Alerta sonoro se GPS sem sinal",
				"",
				"",
				this.settings.isPaused(),
				new ToggleListener() {
					@Override
					public void onToggle(boolean state) {
						// The box starts from isPaused, and each change is written at once through
						// setFlagDX.
						settings.setFlagDX(state);
					}
				}
				);
		container.addView(gpsLostSoundToggle);
		
		
	}
	
	private View inflateView(int layoutId, int titleId) {
		// Inflated with a null parent, so the view stays detached and is used whole as the popup
		// content.
		View view = inflater.inflate(layoutId, null);
		return view;
	}
	
	private void openMaxStopSpeedEditor(Context context, DisplayMetrics metrics) {

		// The editor works in tenths of km/h as an integer: if Speed.toKmh yields 1.8 the editor
		// starts at 18, and a result of 1.796 rounds to 18 rather than truncating to 17.
		int inicial = (int) Math.round((Speed.toKmh(settings.getPrimaryDistance()) * 10));
		new EditorDialogLauncher(
				this.context, 
				metrics, 
				editorManager, 
				"Vel Max Parado (Km/h)",
				inicial,
				"99.9",
				new IntListener() {
					@Override 
					public void onIndexChanged(int valor) {
						// 1f makes the division floating point: a confirmed 18 becomes 1.8 before
						// Speed.toMs converts it, where integer division would give 1.
						double velocidadeFinal = Speed.toMs((1f * valor) / 10); 
						settings.setValueDV(velocidadeFinal);
						// Rebuilds the row summary from settings so the new threshold shows
						// without reopening the popup.
						refreshSpeedSummary();
					}
				});
	}

	private void openDistanceEditor(Context context, DisplayMetrics metrics) {

		// Distance is edited directly in whole metres with no scaling: a confirmed 15 is stored as
		// 15 and the summary then reads 15m.
		int inicial = settings.getRoadbookIndex();
		new EditorDialogLauncher(
				this.context, 
				metrics, 
				editorManager, 
				"GPS Afastamento", //Ponto distancia
				inicial,
				"99", //int
				new IntListener() {
					@Override 
					public void onIndexChanged(int valor) {
						settings.setValorDU(valor);
						refreshDistanceSummary();
					}
				});
	}

	private void openMinWalkSpeedEditor(Context context, DisplayMetrics metrics) {

		// Same tenths-of-km/h scaling as the stop speed, seeded from getSecondaryDistance.
		int inicial = (int) Math.round((Speed.toKmh(settings.getSecondaryDistance()) * 10)); 
		new EditorDialogLauncher(
				this.context, 
				metrics, 
				editorManager, 
				"Vel Min p/ Andar (km/h)",
				inicial,
				"99.9",
				new IntListener() {
					@Override 
					public void onIndexChanged(int valor) {
						// A confirmed 30 becomes 3.0 before conversion with Speed.toMs.
						double velocidadeFinal = Speed.toMs((1f * valor) / 10); 
						settings.setValueDW(velocidadeFinal);
						refreshWalkSpeedSummary();
					}
				});
	}

	// ==================================================================
	// Inicio do show
	// ==================================================================
	public void show() {

		popupWindow.setFocusable(true);
		// Touch-mode focus on the content view lets its key listener receive the hardware BACK
		// key.
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the first BACK key-down is consumed; repeats and the key-up fall through by
				// returning false.
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// Botao BACK do celular fecha o popup
					SoundController.playFeedback(FeedbackEvent.opTecCancelar);
					popupWindow.dismiss();
					return true; 
				}
				return false;
			}
		});

		// Shown at the top-left with no gravity, filling the screen because the window is
		// display-sized.
		popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
	}
	// ==================================================================
	// fim do show
	// ==================================================================
	
	public void highlightLayout(LinearLayout layout) {
	    // Un-highlights the previous row first so only the latest clicked row keeps the separator
	    // colour.
	    if (selectedLayout != null) {
	        selectedLayout.setBackgroundColor(styler.getBackgroundColor()); // original
	    }
	    layout.setBackgroundColor(styler.getSeparatorColor()); // highlight color
	    selectedLayout = layout;
	}

	public void refreshDistanceSummary() {
		
		// Reads the distance back from settings rather than from the editor, so the text shows the
		// stored value.
		String textoExibicao = 
				"Se estiver parado, considera movimento se afastar " + 
				settings.getRoadbookIndex() + 
				"m do pto de parada";
		
		distanceSummary.setText(textoExibicao);
	}

	public void refreshSpeedSummary() {
		
		String textoExibicao = 
				"Se estiver andando, considera parado abaixo de " + 
				Speed.formatSpeed(settings.getPrimaryDistance(), true);
		
		speedSummary.setText(textoExibicao);
	}
	
	public void refreshWalkSpeedSummary() {
		
		String textoExibicao = 
				"Se estiver parado, considera andando acima de " +
						Speed.formatSpeed(settings.getSecondaryDistance(), true);
		
		walkingSummary.setText(textoExibicao);
	}
	

}
