/*
 * Builds a full-screen configuration popup with a scenario row and rows to import or save an
 * example configuration, and turns each row click into a command on the CommandListener. The
 * constructor inflates the shared popup layout, wires the header strip, fills the container and
 * ends with refreshItems. show then attaches the BACK key handler and displays the window. Every
 * way of closing goes through popupWindow.dismiss, so the dismiss listener reports onDismiss
 * whether the close came from a row, the header strip or BACK.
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

import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.filepicker.FileDialog;
import br.com.talverel.appTotemBase.filepicker.FileDialogOptions;
import br.com.talverel.appTotemBase.filepicker.ResultCallback;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumCenarioPadrao;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

import java.util.ArrayList;
import java.util.List;

public class ScenarioConfigPopup {

	private final Context context;

	private final CommandListener listener;
	private LayoutInflater inflater;
	private View rootView;
	private PopupWindow popupWindow;

	/**
	 * Kept as fields because their click listeners read them back to find the row to highlight.
	 */
	private ClickOnlyItem importConfigItem = null;
	private ClickOnlyItem saveConfigItem = null;

	private ConfigCellStyler styler;
	/**
	 * The same list instance is handed to VisibilityGroup, which refreshItems drives to show and
	 * hide rows.
	 */
	private List<LayoutHolder> items = new ArrayList<>();
	private VisibilityGroup controller;

	private ScreenSettings appConfig;
	final private NumericEditor editorManager;

	/**
	 * Row currently highlighted by highlightLayout; null until the first row click.
	 */
	public LinearLayout selectedLayout;

	public ScenarioConfigPopup(Context context, String titulo, Bitmap imagem_base, NumericEditor gpsEditor,
			ScreenSettings settings, CommandListener listener2) {
		this.context = context;
		DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
		
		appConfig = settings;
		
		// referencia o editor app
		this.editorManager = gpsEditor;

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflateView(R.layout.popup_config_generico, R.id.popup_window_root);

		listener = listener2;

		// instancia stilo
		styler = new ConfigCellStyler(this.context);

		controller = new VisibilityGroup(items, settings);

		// Sized to the full display in pixels and created focusable, so the popup covers the
		// screen and takes input.
		popupWindow = new PopupWindow(rootView, metrics.widthPixels, metrics.heightPixels, true);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// With no listener, dismissal just closes the window.
				if (listener != null) {
					listener.onDismiss();
				}
			}
		});

		ImageView imagem_esquerda = rootView.findViewById(R.id.popup_window_Imagem_Esq);
		ImageView imagem_centro = rootView.findViewById(R.id.popup_window_Imagem_Centro);
		TextView titulo_principal = rootView.findViewById(R.id.popup_window_Titulo);

		imagem_esquerda.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
				R.drawable.img_cfg_left_arrow_back_popup_branco));

		titulo_principal.setText(titulo);

		if (imagem_base != null) {
			imagem_centro.setImageBitmap(imagem_base);
		}

		final LinearLayout janelaSuperiorParaFechar = rootView.findViewById(R.id.popup_window_linear_parte_texto);
		janelaSuperiorParaFechar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				// janela superior sempre fecha a tela
				popupWindow.dismiss();
			}
		});

		styler.applyIconRowStyle(imagem_esquerda, imagem_centro, titulo_principal);
		styler.applySectionStyle(janelaSuperiorParaFechar);

		// =============================================
		// CONFIGURACAO ABAIXO
		// =============================================

		LinearLayout container = rootView.findViewById(R.id.popup_window_container);
		// Removes whatever the generic layout placed in the container, so only the rows added
		// below appear.
		container.removeAllViews();

		GroupTitleItem groupTitle = new GroupTitleItem(this.context, styler, "DEFINIÇÃO DE CENÁRIO");

		container.addView(groupTitle);

		// Item 1.1 - Definicao do aplicativo por cenario

		ClickOnlyItem runAppItem = new ClickOnlyItem(
				this.context, 
				styler, 
				ConfigLevel.opCfgNivel_1,
				ProximityLevel.opProx_Nivel_1, 
				"Cenário (clique aqui para mudar)", 
				"x-setado-abaixo-x", 
				null);

		runAppItem.setListener(new IntListener() {
			@Override
			public void onIndexChanged(int valor) {
				// The popup is dismissed before the command is sent; the clicked value is ignored
				// and the command always names the scenario at index 0.
				popupWindow.dismiss();
				listener.onCommand(
						PopupCommand.CTE_CMD_MUDAR_CENARIO, 
						EnumCenarioPadrao.fromIdx(0));
			}
		});

		runAppItem.getSummaryText().setText("Use o cenário para configurar tudo em poucos clicks");

		container.addView(runAppItem);
		
		// GRUPO CONFIG =====================================

		GroupTitleItem configGroupTitle = new GroupTitleItem(this.context, styler, "CONFIGURACAO EXEMPLO");
		container.addView(configGroupTitle);

		// Base name of the active text setting, used as the initial text of both the import and
		// the save rows.
		String tempFileName = FileUtils.baseName(appConfig.getTextoAtivo());
		
		importConfigItem = new ClickOnlyItem(
				this.context, 
				styler, 
				ConfigLevel.opCfgNivel_1,
				ProximityLevel.opProx_Nivel_0, 
				"Importar Configuração", 
				tempFileName, 
				null);

		importConfigItem.setListener(new IntListener() {
			@Override
			public void onIndexChanged(int valor) {
				highlightLayout(importConfigItem.getLinearMain());

				// Dismissed before the file dialog opens; the chosen path arrives later through
				// importExampleConfig's callback, after this popup has closed.
				popupWindow.dismiss();
				importExampleConfig();

			}
		});

		importConfigItem.getSummaryText()
				.setText("Clique aqui para escolher uma config. exemplo");

		container.addView(importConfigItem);

		saveConfigItem = new ClickOnlyItem(
				this.context, 
				styler, 
				ConfigLevel.opCfgNivel_1,
				ProximityLevel.opProx_Nivel_0, 
				"Salvar Configuração Atual", 
				tempFileName, 
				null);

		saveConfigItem.setListener(new IntListener() {
			@Override
			public void onIndexChanged(int valor) {

				highlightLayout(saveConfigItem.getLinearMain());
				
				// Unlike the other rows, the save command is sent before the popup is dismissed.
				listener.onCommand(
						PopupCommand.CTE_CMD_SALVAR_CONFIG_COMO_EXEMPLO_FECHAR_TODAS_CONFIG, 
						null);
				
				popupWindow.dismiss();
			}
		});

		saveConfigItem.getSummaryText().setText("Clique aqui p/ salvar configuração atual como exemplo");

		container.addView(saveConfigItem);

		// ==================================

		refreshItems();
	}

	/**
	 * Inflates with a null parent, so the returned view is not attached to any hierarchy and is
	 * handed whole to the PopupWindow as its content.
	 */
	private View inflateView(int layoutId, int titleId) {
		View view = inflater.inflate(layoutId, null);

		return view;

	}

	private void importExampleConfig() {

		// Lets the user pick .ini files, not directories, starting in the example configuration
		// folder.
		FileDialogOptions options = new FileDialogOptions();
		options.startPath = StoragePaths.cfgExampleDir;
		options.mode = 1;
		options.enforceTotemFolder = false;
		options.selectDirectories = false;
		options.extensions = new String[] {".ini"};
		FileDialog dialog = new FileDialog(context, options);
		
		dialog.show(context, new ResultCallback() {
		    @Override
		    public void onResult(boolean success, String path) {
		        // A cancelled or failed selection sends no command.
		        if (!success) return;

		        listener.onCommand(PopupCommand.CTE_CMD_IMPORTAR_CONFIG_EXEMPLO, path);
		    }
		});
	}

	private void placeholder() {
	}

	// ==================================================================
	// Inicio do show
	// ==================================================================
	public void show() {

		popupWindow.setFocusable(true);
		// Focus in touch mode is needed on the content view so its key listener receives the
		// hardware BACK key.
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the first key-down of BACK closes the popup; repeats and the key-up return
				// false and are left to other handlers.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
					// Botao BACK do celular fecha o popup
					SoundController.playFeedback(FeedbackEvent.opTecCancelar);
					popupWindow.dismiss();
					return true;
				}
				return false;
			}
		});

		// Placed at the top-left corner with no gravity; since the window is display-sized, it
		// fills the screen.
		popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
	}
	// ==================================================================
	// fim do show
	// ==================================================================

	// Demais métodos
	// -----------------------------------------
	
	public void highlightLayout(LinearLayout layout) {
		// Restores the previous row first, so only the latest clicked row keeps the separator
		// colour; clicking the same row twice resets it and then highlights it again.
		if (selectedLayout != null) {
			selectedLayout.setBackgroundColor(styler.getBackgroundColor()); // original
		}
		layout.setBackgroundColor(styler.getSeparatorColor()); // highlight color
		selectedLayout = layout;
	}

	public void refreshItems() {
		// Order matters: showAll runs before hideUnavailable so hiding is applied to a freshly
		// shown set, and onRefresh comes last.
		controller.showAll();

		placeholder();

		controller.hideUnavailable();

		controller.onRefresh();
	}

}
