/*
 * Builds a full-screen popup for editing navigator display settings: screen orientation,
 * background color, colors for the ahead, zero and behind states, light and dark colors for each
 * field, number fonts, time format, countdown-bar and blinking-mark options, and TNav bar limits.
 * The constructor inflates the generic popup layout and creates each row in a fixed order. Every
 * row gets a listener that writes the chosen value into the shared ScreenSettings, and the row is
 * then appended to the container. Choice rows highlight themselves through setCurrentLayout and
 * call refresh, which recomputes which rows are visible from the current settings and the
 * VisibilityGroup registry. Numeric values are edited through EditorDialogLauncher dialogs, some
 * chained so that confirming one value opens the next, and each dialog then rewrites its row's
 * summary text. Nothing appears until show() is called.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumComboRegrTipoBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoCorBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoMarcacao;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.cteIniFile.EnumFaixaDistPiscarInicio;
import br.com.talverel.cteIniFile.EnumMarcacaoPiscanteOrigemCorFundo;
import br.com.talverel.cteIniFile.EnumTNavCorVariavel;
import br.com.talverel.cteIniFile.EnumTelaOrientacao;
import br.com.talverel.cteIniFile.EnumTempoFormat;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.j.colordialog.ColorItem;
import br.com.talverel.libfonts.EnumFont;
import br.com.talverel.libfonts.FontLoader;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import static br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Grupo_Cabec;
import static br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0;
import static br.com.talverel.appTotemBase.config.WorkModeMask.EnumExclusivo_EXCETO_Comparado;
import static br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0;

/**
 * Popup de configuração de cores, fontes e barras do navegador.
 */
public class ColorsAndFormatsConfigPopup {

	/**
	 * Numeric editor received from the caller and handed unchanged to every EditorDialogLauncher
	 * opened by the dialog methods below.
	 */
	private NumericEditor settings;
	/**
	 * Context used for inflating, building rows and decoding resources; the dialog methods use
	 * this field rather than their own ctx parameter.
	 */
	private Context context;

	/**
	 * These are static, so every new ColorsAndFormatsConfigPopup replaces them. The visibility groups therefore
	 * always refer to the layouts created by the most recent construction.
	 */
	private static LinearLayout layoutCorClara = null;
	private static LinearLayout layoutCorEscura = null;

	


	/**
	 * Row currently drawn with the highlight color; it is null until the first call to
	 * setCurrentLayout, which restores this row's normal background before highlighting the new
	 * one.
	 */
	public LinearLayout 			currentLayout;
	
	/**
	 * Kept as a field rather than a local because its own click listener calls getLinearMain on it
	 * to highlight the row.
	 */
	private ClickOnlyItem limitesCorTNavItem = null; 
	/**
	 * Like limitesCorTNavItem, this is held in a field so its listener can reach its own row for
	 * highlighting.
	 */
	private ClickOnlyItem limitesBarraItem  = null;

	// + Itens de configuração
	private List<LayoutHolder> 		items = new ArrayList<LayoutHolder>(); 
		
	/**
	 * Callback run from the PopupWindow's dismiss listener; it may be null, and that case is
	 * checked before the call.
	 */
	private CommandListener dismissListener;
	/**
	 * Obtained in the constructor from the context's layout inflater service; inflateView depends
	 * on it, so it must be set first.
	 */
	private LayoutInflater inflater;
	/**
	 * Root of the inflated popup layout; the header views and the row container are looked up
	 * inside it, and it is also the anchor passed to showAtLocation.
	 */
	private View popupRootView;
	/**
	 * Styles the header and the rows, and supplies the two colors setCurrentLayout swaps between:
	 * the normal background and the separator color used as the highlight.
	 */
	private ConfigCellStyler styler;
	private ScreenSettings config;
	/**
	 * Registry of the per-field color rows, each tagged with a group layout and key, which refresh
	 * and updateItemVisibility use to show or hide whole groups.
	 */
	private VisibilityGroup itemRegistry;
	/**
	 * Full-screen popup holding popupRootView; created in the constructor and shown by show().
	 */
	private PopupWindow popupWindow;



		private ChoiceItem orientacaoItem;
		private CheckBoxCell legendaItem;
		private ChoiceItem corFundoItem;
		/**
		 * Summary line of limitesCorTNavItem; updateCorTNavText writes three lines into it, so it
		 * has to be assigned before the first call to that method.
		 */
		private TextView limitesCorSummary;
		/**
		 * These six state-color rows are built with the leading true argument and are not added to
		 * itemRegistry here, so neither group switch in updateItemVisibility affects them.
		 */
		private ColorPickerItem corAdiantadoClaraItem;
		private ColorPickerItem corZeradoClaraItem;
		private ColorPickerItem corAtrasadoClaraItem;
		private ColorPickerItem corAdiantadoEscuroItem;
		private ColorPickerItem corZeradoEscuroItem;
		private ColorPickerItem corAtrasadoEscuroItem;
		private ChoiceItem corVariavelTNavItem;
		/**
		 * The light-palette field colors, from here to relogioClaroItem, are registered under
		 * layoutCorClara, so updateItemVisibility shows or hides them as one group.
		 */
		private ColorPickerItem hodomPrincipalClaroItem;
		private ColorPickerItem hodomIdealClaroItem;
		private ColorPickerItem hodomVeiculoClaroItem;
		private ColorPickerItem velocidadeInstantClaroItem;
		private ColorPickerItem hodomRegressivoClaroItem;
		private ColorPickerItem mediaTrechoAtualClaroItem;
		private ColorPickerItem mediaProximoTrechoClaroItem;
		private ColorPickerItem cronometroClaroItem;
		private ColorPickerItem relogioClaroItem;
		/**
		 * The dark-palette field colors, from here to relogioEscuroItem, are registered under
		 * layoutCorEscura and switched together, opposite to the light group.
		 */
		private ColorPickerItem hodomPrincipalEscuroItem;
		private ColorPickerItem hodomIdealEscuroItem;
		private ColorPickerItem hodomVeiculoEscuroItem;
		private ColorPickerItem velocidadeInstantEscuroItem;
		private ColorPickerItem hodomRegressivoEscuroItem;
		private ColorPickerItem mediaTrechoAtualEscuroItem;
		private ColorPickerItem mediaProximoTrechoEscuroItem;
		private ColorPickerItem cronometroEscuroItem;
		private ColorPickerItem relogioEscuroItem;
		/**
		 * Font rows that show a sample number in the chosen typeface; each listener reapplies the
		 * typeface right after storing the choice, so the preview follows the selection.
		 */
		private BigNumberChoiceItem fontHodomPrincipalItem;
		private BigNumberChoiceItem fontHodomIdealItem;
		private BigNumberChoiceItem fontHodomVeiculoItem;
		private ChoiceItem formatoHoraItem;
		private ChoiceItem tipoMarcacaoItem;
		private ChoiceItem tipoBarraRegressivoItem;
		/**
		 * Shown only while the countdown bar type is something other than "don't show"; tapping it
		 * opens the distance editor.
		 */
		private ClickOnlyItem quandoMostrarBarraItem;
		private CheckBoxCell piscaMarcacaoFixaItem;
		private ColorPickerItem corBarraRegressivaItem;
		private ChoiceItem corTipoBarraRegressivaItem;
		private ChoiceItem distPiscarInicioItem;
		private ChoiceItem origemCorFundoPiscanteItem;
		private ColorPickerItem corFundoMarcacaoPiscanteItem;
		private ClickOnlyItem toleranciaBarraItem;
		/**
		 * Summary lines for the three click-only rows below, each rewritten by its update*Text
		 * method after a dialog value is stored.
		 */
		private TextView quandoMostrarSummary;
		private TextView limitesBarraSummary;
		private TextView toleranciaBarraSummary;



//-----------------------------------------------------------------------------------------------------
public ColorsAndFormatsConfigPopup (
		Context ctx,
		String Titulo, 
		Bitmap bmp_central,
		NumericEditor setts_,		
		ScreenSettings confg,
		CommandListener onDismissListener){
		
		// The context is stored first because the inflater lookup on the next lines goes through
		// it.
		context = ctx;
		settings=setts_;
		
		// The inflater has to exist before inflateView is called on the next line.
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		
		// Inflates the generic popup layout with no parent; every header and container lookup
		// below searches inside this root.
		popupRootView=inflateView(R.layout.popup_config_generico, R.id.popup_window_root);

		// Stored before the PopupWindow's dismiss listener is installed, which reads this field
		// when the popup closes.
		dismissListener = onDismissListener;
		
		// config must be set before the VisibilityGroup is built and before any row reads its
		// initial value from it.
		config = confg;
		// Each construction replaces the shared static group layouts. They are not added to any
		// container in this class and serve only as group handles for itemRegistry.add and
		// setVisibilityFor.
		layoutCorClara = new LinearLayout(context);
		layoutCorEscura = new LinearLayout(context);

		
		
		// Cria varíaveis de apoio
		styler = new ConfigCellStyler(ctx);
		// Built over the items list and config; the color rows are added to it further down with
		// group layouts and keys.
		itemRegistry = new VisibilityGroup (items, config);
		
		
        // Cria a nova Janela
		final DisplayMetrics mDisplayMetrics = ctx.getResources().getDisplayMetrics();   	 

	  	// The popup is sized to the full display in pixels and created focusable, the final true
	  	// argument, so it receives key events such as the back key handled in show().
	  	popupWindow = new PopupWindow(
	  			popupRootView, 
	  			mDisplayMetrics.widthPixels,				// Tamanho fixo em X 
	  			mDisplayMetrics.heightPixels, 			// Tamanho fixo em Y
	  	 	   true);
	  	 	   
	  	 	        // Whatever closes the popup, whether the title tap, the back key or another
	  	 	        // cause, ends up here, so the caller is notified once per dismissal.
	  	 	        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
	  	 	            @Override
	  	 	            public void onDismiss() {
	  	 	                if (dismissListener != null) {
	  	 	                    dismissListener.onDismiss();
	  	 	                }
	  	 	            }
	  	 	        });

        // The value is passed to millimetresToPixels, so it is treated as millimetres. The
        // resulting x size sets the separator width and the preview width of the font rows.
        int tam_imagem_dp = 23;

        Point qde_pixel = DisplayUtils.millimetresToPixels(tam_imagem_dp,context);

        // The separator is 30 % of the horizontal size, truncated by the int cast; for example,
        // 150 px gives 45 px. It is final because the row listeners capture it.
        final int tam_separador = (int) (qde_pixel.x * 0.3F); // separador


        					

		// findViewById returns null when the layout lacks one of these ids, and the calls that
		// follow would then throw.
		ImageView imgSeta_Esq=(ImageView)popupRootView.findViewById(R.id.popup_window_Imagem_Esq);
		ImageView imgDestaque_Centro_=(ImageView)popupRootView.findViewById(R.id.popup_window_Imagem_Centro);
		TextView  txvTitulo=(TextView)popupRootView.findViewById(R.id.popup_window_Titulo);

		// The left image is always replaced with the back-arrow drawable, whatever the layout
		// declares.
		imgSeta_Esq.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco));
							
		txvTitulo.setText(Titulo);
			





		// opcional - se vier um BMP ele desenha
		if (bmp_central !=null){						
			// Without a bitmap, the center image keeps whatever the layout itself defines.
			imgDestaque_Centro_.setImageBitmap(bmp_central);}

		// Tapping the title area acts as a back button: it plays the normal key sound and
		// dismisses, which in turn runs dismissListener.
		LinearLayout layEsquerdo=(LinearLayout)popupRootView.findViewById(R.id.popup_window_linear_parte_texto);				

					// Instala listeners
					layEsquerdo.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View v) 
									{
									SoundController.playFeedback(FeedbackEvent.opTeclaComum);
									popupWindow.dismiss();
									}
								});
		
		// Header styling is applied after the images and title are set, so the styler works on the
		// final views.
		styler.applyIconRowStyle(imgSeta_Esq, imgDestaque_Centro_, txvTitulo);
		styler.applySectionStyle(layEsquerdo);	
		
				// The container is emptied first so that only the rows built below appear, in the
				// order they are added.
				LinearLayout container = (LinearLayout) popupRootView.findViewById(R.id.popup_window_container);
				container.removeAllViews();

					// Choice rows all follow one pattern: the initial index comes from config, and
					// the listener maps the index back to the enum, stores it, highlights the row
					// and calls refresh so dependent rows update.
					orientacaoItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Nivel_0, "Orientação da Tela", "Orientação da Tela", config.getScreenOrientation().getIdx(), EnumTelaOrientacao.getItems(), EnumTelaOrientacao.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setTelaOrientacao(EnumTelaOrientacao.fromIdx(index));
					        setCurrentLayout(orientacaoItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(orientacaoItem);
					
					// The checkbox writes straight to config without calling refresh, because no
					// visibility rule reads this flag.
					legendaItem = new CheckBoxCell(context, styler, opCfgNivel_0,opProx_Nivel_0, "Legenda dos campos", "", "", config.isLegendaCampos(), new ToggleListener() {
					    @Override
					    public void onToggle(boolean value) {
					        config.setLegendaCampos(value);
					    }
					});
					container.addView(legendaItem);
					
					// refresh here is what switches the field-color groups. For example, choosing
					// the black background makes updateItemVisibility pass true for the light
					// group and false for the dark one. opProx_Grupo_Cabec is passed to the row
					// that closes each group of rows.
					corFundoItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Grupo_Cabec, "Cor do Fundo - Dados Numéricos", "Cor do Fundo - Dados Numéricos", config.getCorFundoNavegador().getIdx(), EnumCorFundoNavegador.getItems(), EnumCorFundoNavegador.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setCorFundoNavegador(EnumCorFundoNavegador.fromIdx(index));
					        setCurrentLayout(corFundoItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(corFundoItem);
					
					// Group headers are not stored in fields, and no visibility rule applies to
					// them.
					container.addView(new GroupTitleItem(context, styler, "COR ADIANTADO / ATRASADO"));
					
					// The summary given here is overwritten by updateCorTNavText before the row is
					// added, so it never shows.
					limitesCorTNavItem = new ClickOnlyItem(context, styler, opCfgNivel_0, opProx_Nivel_0, "Limites Cor TNav Adian/Atras", "xxx",null);
					// A tap highlights the row and opens the first step of the two-step
					// color-limit dialog chain, starting at opIniAdian.
					limitesCorTNavItem.setListener(new IntListener() {
						
						@Override
						public void onIndexChanged(int index) {
							setCurrentLayout(limitesCorTNavItem.getLinearMain());
							showCorTNavDialog(ShiftOperation.opIniAdian,context, mDisplayMetrics);
							}
					        });
					// The summary view is captured before updateCorTNavText runs, because that
					// method writes into this field.
					limitesCorSummary = limitesCorTNavItem.getSummaryText();
					
					updateCorTNavText();
					
					container.addView(limitesCorTNavItem);
					
					// Color-picker listeners only store the chosen palette index in config. They
					// call neither refresh nor setCurrentLayout, so the highlight stays where it
					// was.
					corAdiantadoClaraItem = new ColorPickerItem(true, context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Cor Adiantado (clara)", "", tam_separador, config.getMargemBranco(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
					    @Override
					    public void onIndexChanged(int index) {
					        config.setCorAdiantadoClara(index);
					    }
					});

					container.addView(corAdiantadoClaraItem);
					
		corZeradoClaraItem = new ColorPickerItem(true, context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Cor Zerado (clara)", "", tam_separador, config.getLarguraBranco(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorZeradoClara(index);
				    }
				});
					container.addView(corZeradoClaraItem);

		corAtrasadoClaraItem = new ColorPickerItem(true, context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Cor Atrasado (clara)", "", tam_separador, config.getAlturaBranco(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorAtrasadoClara(index);
				    }
				});
					container.addView(corAtrasadoClaraItem);

		corAdiantadoEscuroItem = new ColorPickerItem(true, context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Cor Adiantado (escuro)", "", tam_separador, config.getCorAdiantadoEscura(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setIndex(index);
				    }
				});
					container.addView(corAdiantadoEscuroItem);

		corZeradoEscuroItem = new ColorPickerItem(true, context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Cor Zerado (escuro)", "", tam_separador, config.getLarguraEscuro(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorZeradoEscura(index);
				    }
				});
					container.addView(corZeradoEscuroItem);

		corAtrasadoEscuroItem = new ColorPickerItem(true, context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Grupo_Cabec, "Cor Atrasado (escuro)", "", tam_separador, config.getAlturaEscuro(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorAtrasadoEscura(index);
				    }
				});
					container.addView(corAtrasadoEscuroItem);

					container.addView(new GroupTitleItem(context, styler, "COR DOS CAMPOS"));

					corVariavelTNavItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Nivel_0, "Cor variável com TNav", "Cor variável com TNav", config.getCorVariavel().getIdx(), EnumTNavCorVariavel.getItems(), EnumTNavCorVariavel.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setTNavCorVariavel(EnumTNavCorVariavel.fromIdx(index));
					        setCurrentLayout(corVariavelTNavItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(corVariavelTNavItem);
					
		hodomPrincipalClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Hodom Principal (claro)", "", tam_separador, config.getCorClaraKmPrincipal(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setVolume(index);
				    }
				});
					 // Registers the row in the light group under its cell name;
					 // updateItemVisibility toggles the whole group through layoutCorClara and the
					 // "mLinearCorClara_DUMMY" key.
					 itemRegistry.add(hodomPrincipalClaroItem.getLinearMain(),  "Celula_CorClaraKmPrincipal", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(hodomPrincipalClaroItem);
					
		hodomIdealClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Hodômetro Ideal (claro)", "", tam_separador, config.getCorClaraKmIdeal(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setWidthPx(index);
				    }
				});
					 itemRegistry.add(hodomIdealClaroItem.getLinearMain(),  "Celula_CorClaraKmIdeal", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(hodomIdealClaroItem);
					
		hodomVeiculoClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Hodômetro Veículo (claro)", "", tam_separador, config.getCorClaraKmVeiculo(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setColumnCount(index);
				    }
				});
					 itemRegistry.add(hodomVeiculoClaroItem.getLinearMain(),  "Celula_CorClaraKmVeiculo", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(hodomVeiculoClaroItem);
					
		velocidadeInstantClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Velocidade Instantânea (claro)", "", tam_separador, config.getCorClaraVelInst(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setSequence(index);
				    }
				});
					 itemRegistry.add(velocidadeInstantClaroItem.getLinearMain(),  "Celula_CorClaraVelInst", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(velocidadeInstantClaroItem);
					
		hodomRegressivoClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Hodom Regressivo Prox Ref (claro)", "", tam_separador, config.getCorClaraKmRegressivo(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorClaraKmRegressivo(index);
				    }
				});
					 itemRegistry.add(hodomRegressivoClaroItem.getLinearMain(),  "Celula_CorClaraKmRegressivo", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(hodomRegressivoClaroItem);
					
		mediaTrechoAtualClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Média Trc Atual (claro)", "", tam_separador, config.getCorClaraVelTrcAtual(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorClaraVelTrcAtual(index);
				    }
				});
					 itemRegistry.add(mediaTrechoAtualClaroItem.getLinearMain(),  "Celula_CorClaraVelTrcAtual", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(mediaTrechoAtualClaroItem);
					
		mediaProximoTrechoClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Média Proximo Trc (claro)", "", tam_separador, config.getCorClaraVelTrcProx(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorClaraVelTrcProx(index);
				    }
				});
					 itemRegistry.add(mediaProximoTrechoClaroItem.getLinearMain(),  "Celula_CorClaraVelTrcProx", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(mediaProximoTrechoClaroItem);
					
		cronometroClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Cronometro (claro)", "", tam_separador, config.getCorClaraCronometro(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setOffsetX(index);
				    }
				});
					 itemRegistry.add(cronometroClaroItem.getLinearMain(),  "Celula_CorClaraCronometro", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(cronometroClaroItem);
					
		relogioClaroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Grupo_Cabec, "Relogio (claro)", "", tam_separador, config.getCorClaraRelogio(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorClaraRelogio(index);
				    }
				});
					 itemRegistry.add(relogioClaroItem.getLinearMain(),  "Celula_CorClaraRelogio", EnumExclusivo_EXCETO_Comparado, layoutCorClara, "mLinearCorClara_DUMMY");
					container.addView(relogioClaroItem);
					
		// Dark-palette rows use CTE_PALETA_SOLIDA_CORES_ESCURAS and register under
		// layoutCorEscura, which is switched on only for the white background.
		hodomPrincipalEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Hodom Principal (escuro)", "", tam_separador, config.getCorEscuraKmPrincipal(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setHeight(index);
				    }
				});
					 itemRegistry.add(hodomPrincipalEscuroItem.getLinearMain(),  "Celula_CorEscuraKmPrincipal", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(hodomPrincipalEscuroItem);
					
		hodomIdealEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Hodômetro Ideal (escuro)", "", tam_separador, config.getCorEscuraKmIdeal(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setKmIdealDark(index);
				    }
				});
					 itemRegistry.add(hodomIdealEscuroItem.getLinearMain(),  "Celula_CorEscuraKmIdeal", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(hodomIdealEscuroItem);
					
		hodomVeiculoEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Hodômetro Veículo (escuro)", "", tam_separador, config.getCorEscuraKmVeiculo(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setTextSize(index);
				    }
				});
					 itemRegistry.add(hodomVeiculoEscuroItem.getLinearMain(),  "Celula_CorEscuraKmVeiculo", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(hodomVeiculoEscuroItem);
					
		velocidadeInstantEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Velocidade Instantânea (escuro)", "", tam_separador, config.getCorEscuraVelInst(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorEscuraVelInst(index);
				    }
				});
					 itemRegistry.add(velocidadeInstantEscuroItem.getLinearMain(),  "Celula_CorEscuraVelInst", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(velocidadeInstantEscuroItem);
					
		hodomRegressivoEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Hodom Regressivo Prox Ref (escuro)", "", tam_separador, config.getCorEscuraKmRegressivo(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorEscuraKmRegressivo(index);
				    }
				});
					 itemRegistry.add(hodomRegressivoEscuroItem.getLinearMain(),  "Celula_CorEscuraKmRegressivo", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(hodomRegressivoEscuroItem);
					
		mediaTrechoAtualEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Média Trc Atual (escuro)", "", tam_separador, config.getCorEscuraVelTrcAtual(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorEscuraVelTrcAtual(index);
				    }
				});
					 itemRegistry.add(mediaTrechoAtualEscuroItem.getLinearMain(),  "Celula_CorEscuraVelTrcAtual", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(mediaTrechoAtualEscuroItem);
					
		mediaProximoTrechoEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Média Proximo Trc (escuro)", "", tam_separador, config.getCorEscuraVelTrcProx(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorEscuraVelTrcProx(index);
				    }
				});
					 itemRegistry.add(mediaProximoTrechoEscuroItem.getLinearMain(),  "Celula_CorEscuraVelTrcProx", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(mediaProximoTrechoEscuroItem);
					
		cronometroEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Cronometro (escuro)", "", tam_separador, config.getCorEscuraCronometro(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setOffsetY(index);
				    }
				});
					 itemRegistry.add(cronometroEscuroItem.getLinearMain(),  "Celula_CorEscuraCronometro", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(cronometroEscuroItem);
					
		relogioEscuroItem = new ColorPickerItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Grupo_Cabec, "Relogio (escuro)", "", tam_separador, config.getCorEscuraRelogio(), ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS, new IntListener() {
				    @Override
				    public void onIndexChanged(int index) {
				        config.setCorEscuraRelogio(index);
				    }
				});
					 itemRegistry.add(relogioEscuroItem.getLinearMain(),  "Celula_CorEscuraRelogio", EnumExclusivo_EXCETO_Comparado, layoutCorEscura, "mLinearCorEscura_DUMMY");
					container.addView(relogioEscuroItem);
					
					container.addView(new GroupTitleItem(context, styler, "FONT - TIPO DE NÚMERO"));
					// The row previews a sample number in the selected font. After storing the
					// choice, the listener rereads the font from config to update the preview,
					// then highlights the row and refreshes.
					fontHodomPrincipalItem = new BigNumberChoiceItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Font Hodom Principal", "Font Hodom Principal", config.getDisplayFont().getIdx(), EnumFont.getItems(), null, qde_pixel.x , 0.4f,"9.999",new IndexListener() {
					    @Override
					    public void onIndex(int index)
						{
					        config.setLabelFont(EnumFont.fromInt(index));
					        fontHodomPrincipalItem.getmText_Valor().setTypeface(
					        		FontLoader.getTypeface("CFG_Hodom",config.getDisplayFont())
							        );
							
							setCurrentLayout(fontHodomPrincipalItem.getLinearMain());
					        refresh();
					    }
					});
					// The sample text and typeface are set once at build time, so the preview
					// already matches the stored font before any change is made.
					fontHodomPrincipalItem.getmText_Valor().setText("1.234");
					fontHodomPrincipalItem.getmText_Valor().setTypeface(FontLoader.getTypeface("CFG_Hodom",config.getDisplayFont()));
					container.addView(fontHodomPrincipalItem);
					
					// Same pattern as the main-odometer font row, using the "CFG_Ideal" typeface
					// key and getDisplayFont2 for the preview.
					fontHodomIdealItem = new BigNumberChoiceItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Font Hodom Ideal", "Font Hodom Ideal", config.getDisplayFont2().getIdx(), EnumFont.getItems(), null, qde_pixel.x , 0.4f,"9.999",new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setFont(EnumFont.fromInt(index));
					        fontHodomIdealItem.getmText_Valor().setTypeface(
					        		FontLoader.getTypeface("CFG_Ideal",config.getDisplayFont2())
					        		);
					        
					       setCurrentLayout(fontHodomIdealItem.getLinearMain());
					        refresh();
					    }
					});
					fontHodomIdealItem.getmText_Valor().setText("1.234");
					fontHodomIdealItem.getmText_Valor().setTypeface(FontLoader.getTypeface("CFG_Ideal",config.getDisplayFont2()));
					container.addView(fontHodomIdealItem);
					
					// This row also uses the "CFG_Ideal" typeface key, but reads getFonte for both
					// its initial index and its preview.
					fontHodomVeiculoItem = new BigNumberChoiceItem(context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Font Hodom Veiculo", "Font Hodom Veiculo", config.getFonte().getIdx(), EnumFont.getItems(), null, qde_pixel.x , 0.4f,"9.999",new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setFont2(EnumFont.fromInt(index));
					        fontHodomVeiculoItem.getmText_Valor().setTypeface(FontLoader.getTypeface("CFG_Ideal",config.getFonte()));
					        
					       setCurrentLayout(fontHodomVeiculoItem.getLinearMain());
					        refresh();
					    }
					});
					fontHodomVeiculoItem.getmText_Valor().setText("1.234");
					fontHodomVeiculoItem.getmText_Valor().setTypeface(FontLoader.getTypeface("CFG_Ideal",config.getFonte()));
					container.addView(fontHodomVeiculoItem);
					
					// Time format choice; it uses EnumTempoFormat.fromInt rather than fromIdx to
					// turn the index back into the enum.
					formatoHoraItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Grupo_Cabec, "Formato Hora Ideal (Trechos)", "Formato Hora Ideal (Trechos)", config.getFormatoTempo().getIdx(), EnumTempoFormat.getItems(), EnumTempoFormat.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setTempoFormat(EnumTempoFormat.fromInt(index));
					        setCurrentLayout(formatoHoraItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(formatoHoraItem);
					
					container.addView(new GroupTitleItem(context, styler, "COMBO KM REGR + MARCAÇÃO"));
					
					// refresh matters here because the visibility of piscaMarcacaoFixaItem depends
					// on isbPodePiscar of the selected mark type.
					tipoMarcacaoItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Nivel_0, "Tipo Marcação", "Tipo Marcação", config.getComboMarkType().getIdx(), EnumComboRegrTipoMarcacao.getItems(), EnumComboRegrTipoMarcacao.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setComboRegrTipoMarcacao(EnumComboRegrTipoMarcacao.fromIdx(index));
					        setCurrentLayout(tipoMarcacaoItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(tipoMarcacaoItem);
					
					// Changing the bar type drives the visibility of three rows: when, bar color
					// and color type. refresh applies that immediately.
					tipoBarraRegressivoItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Nivel_0, "Tipo Barra Hodom Regressivo", "Tipo Barra Hodom Regressivo", config.getComboBarType().getIdx(), EnumComboRegrTipoBarra.getItems(), EnumComboRegrTipoBarra.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setComboRegrTipoBarra(EnumComboRegrTipoBarra.fromIdx(index));
					        setCurrentLayout(tipoBarraRegressivoItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(tipoBarraRegressivoItem);
					
					// Its summary is replaced right away by updateBarraKmText, and again after
					// every distance is confirmed.
					quandoMostrarBarraItem = new ClickOnlyItem(context, styler, opCfgNivel_0, opProx_Nivel_0, "Quando mostrar Barra Hodom Regressivo", "x_depois_x",null);
					quandoMostrarBarraItem.setListener(new IntListener() {
						
						@Override
						public void onIndexChanged(int index) {
							setCurrentLayout(quandoMostrarBarraItem.getLinearMain());
							showBarraKmDialog(context, mDisplayMetrics);
						}
				        });
					quandoMostrarSummary = quandoMostrarBarraItem.getSummaryText();
					
					// Fills the distance summary from config before the row is added to the
					// container.
					updateBarraKmText();
					container.addView(quandoMostrarBarraItem);
					
					// Visible only when the selected mark type can blink, as decided in
					// updateItemVisibility.
					piscaMarcacaoFixaItem = new CheckBoxCell(context, styler, opCfgNivel_0,opProx_Nivel_0, "Pisca Marcação Fixa", "", "", config.isPiscaMarcacaoFixa(), new ToggleListener() {
					    @Override
					    public void onToggle(boolean value) {
					        config.setPiscaMarcacaoFixa(value);
					    }
					});
					container.addView(piscaMarcacaoFixaItem);
					
					// Shown only while the bar is visible and its color type is the fixed color.
					corBarraRegressivaItem = new ColorPickerItem(true, context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Nivel_0, "Cor Barra Regressiva", "", tam_separador, config.getCorBarraRegressiva(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
					    @Override
					    public void onIndexChanged(int index) {
					        config.setCorBarraRegressiva(index);
					    }
					});
					container.addView(corBarraRegressivaItem);
					
					// refresh lets corBarraRegressivaItem appear or disappear as the color type
					// moves to or from the fixed color.
					corTipoBarraRegressivaItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Grupo_Cabec, "Cor da Barra Regressiva", "Cor da Barra Regressiva", config.getComboBarColorType().getIdx(), EnumComboRegrTipoCorBarra.getItems(), EnumComboRegrTipoCorBarra.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setComboRegrTipoCorBarra(EnumComboRegrTipoCorBarra.fromIdx(index));
					        setCurrentLayout(corTipoBarraRegressivaItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(corTipoBarraRegressivaItem);
					
					container.addView(new GroupTitleItem(context, styler, "MARCAÇÃO PISCANTE (estilo EVO)"));
					
					distPiscarInicioItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Nivel_0, "Dist. para começar a piscar", "Dist. para começar a piscar", config.getBlinkDistStart().getIdx(), EnumFaixaDistPiscarInicio.getItems(), EnumFaixaDistPiscarInicio.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setFaixaDistPiscarInicio(EnumFaixaDistPiscarInicio.fromIdx(index));
					        setCurrentLayout(distPiscarInicioItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(distPiscarInicioItem);
					
					// Choosing the fixed-color origin makes corFundoMarcacaoPiscanteItem visible
					// after the refresh.
					origemCorFundoPiscanteItem = new ChoiceItem(context, styler, opCfgNivel_0,opProx_Nivel_0, "Origem da cor do fundo", "Origem da cor do fundo", config.getBlinkBackgroundOrigin().getIdx(), EnumMarcacaoPiscanteOrigemCorFundo.getItems(), EnumMarcacaoPiscanteOrigemCorFundo.getItems(), null, new IndexListener() {
					    @Override
					    public void onIndex(int index) {
					        config.setMarcacaoPiscanteCorFundo(EnumMarcacaoPiscanteOrigemCorFundo.fromIdx(index));
					        setCurrentLayout(origemCorFundoPiscanteItem.getLinearMain());
					        refresh();
					    }
					});
					container.addView(origemCorFundoPiscanteItem);
					
					corFundoMarcacaoPiscanteItem = new ColorPickerItem(true, context, styler, mDisplayMetrics, opCfgNivel_0,opProx_Grupo_Cabec, "Cor Fundo marcação Piscante", "", tam_separador, config.getCorFundoPiscante(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, new IntListener() {
					    @Override
					    public void onIndexChanged(int index) {
					        config.setCorFundoPiscante(index);
					    }
					});
					container.addView(corFundoMarcacaoPiscanteItem);
					
					container.addView(new GroupTitleItem(context, styler, "BARRA GRAFICA TNAV"));
					
					// A tap starts the four-step limit chain at opIniAdian; each confirmed value
					// then opens the next limit.
					limitesBarraItem = new ClickOnlyItem(context, styler, opCfgNivel_0, opProx_Nivel_0, "Limites Barra TNav Adian/Atras", "xxx",null);
					limitesBarraItem.setListener(new IntListener() {
						
						@Override
						public void onIndexChanged(int index) {
							setCurrentLayout(limitesBarraItem.getLinearMain());
							showLimiteDialog(ShiftOperation.opIniAdian,context, mDisplayMetrics);
						}
				        });
					limitesBarraSummary = limitesBarraItem.getSummaryText();
					
					// Writes the two-line ahead/behind summary from the stored limits before the
					// row is shown.
					updateLimitesText();
					
					container.addView(limitesBarraItem);
					
					// The summary given here is replaced by updateToleranciaText a few lines
					// below.
					toleranciaBarraItem = new ClickOnlyItem(context, styler, opCfgNivel_0, opProx_Grupo_Cabec, "Tolerância Barra TNav (seg)", "x-sera-setado-abaixo-x",null);
					toleranciaBarraItem.setListener(new IntListener() {
						
						@Override
						public void onIndexChanged(int index) {

							setCurrentLayout(toleranciaBarraItem.getLinearMain());
							showToleranciaDialog(context, mDisplayMetrics);
						}
				        });
					toleranciaBarraSummary = toleranciaBarraItem.getSummaryText();
					
					updateToleranciaText();
					
					container.addView(toleranciaBarraItem);
					

		// The final refresh applies the visibility rules to the freshly built rows, so conditional
		// rows are already hidden when show() is first called.
		refresh();
		} // == ColorsAndFormatsConfigPopup ==
		


//-----------------------------------------------------------------------------------
private View inflateView(int layoutRes, int rootResId) {
		// Inflates with a null parent, so the layout's root element becomes the returned view; the
		// rootResId argument plays no part in this call.
		return inflater.inflate(layoutRes, null);
	}

	/**
	 * Opens the numeric editor with the current tolerance and a "99.9" pattern; on confirm, it
	 * stores the integer and rewrites the tolerance summary.
	 */
	private void showToleranciaDialog(Context ctx,DisplayMetrics mDisplayMetrics) {
		
		int value_inicial = config.getToleranciaBarraTNav();
		new EditorDialogLauncher(
				context,
				mDisplayMetrics,
				settings,
				"Tolerância Barra TNav (seg)", 
				value_inicial, 
				"99.9",
				new IntListener() {
					@Override
					public void onIndexChanged(int intValue) {
						config.setToleranciaBarraTNav(intValue);
						updateToleranciaText();
						}
					});

		}

	
	/**
	 * One step of the bar-limit chain. op selects the title and which of the four stored limits is
	 * shown as the starting value; any other op falls to a 0 start value with the default title.
	 */
	private void showLimiteDialog(ShiftOperation op, Context ctx,DisplayMetrics mDisplayMetrics) {
		int value_inicial;
						 String titulo="x-x";
			switch (op) {
		        case opIniAdian:
		        	titulo="Ini Adiantado (seg)";
		        	value_inicial = config.getLimitesBarraTNav().iniAdiantado;
		            break;
				case opFimAdian:
		        	titulo="Fim Adiantado (seg)";
		        	value_inicial = config.getLimitesBarraTNav().fimAdiantado;
					break;
				case opIniAtras:
		        	titulo="Inicio Atrasado (seg)";
		        	value_inicial = config.getLimitesBarraTNav().iniAtrasado;
		            break;
				case opFimAtras:
		        	titulo="Fim Atrasado (seg)";
		        	value_inicial = config.getLimitesBarraTNav().fimAtrasado;
					break;
				default:
					value_inicial = 0;
					break;
		        }

		// Every step uses the same "99.9" pattern; only the title and the starting value change
		// with op.
		new EditorDialogLauncher(
				context,
				mDisplayMetrics,
				settings,
				titulo, 
				value_inicial, 
				"99.9",
				new IntListener() {
					@Override
					public void onIndexChanged(int intValue) {
						// cada valor confirmado abre o próximo limite
						switch (op) {
				        case opIniAdian:
				        	// Each step assigns directly to a field of the object returned by
				        	// getLimitesBarraTNav, then refreshes the summary so it already shows
				        	// the new value while the next dialog is open.
				        	config.getLimitesBarraTNav().iniAdiantado = intValue;
				        	updateLimitesText();
				        	showLimiteDialog(ShiftOperation.opFimAdian,ctx, mDisplayMetrics);
				            break;
						case opFimAdian:
							config.getLimitesBarraTNav().fimAdiantado = intValue;
				        	updateLimitesText();
				        	showLimiteDialog(ShiftOperation.opIniAtras,ctx, mDisplayMetrics);
							break;
				        case opIniAtras:
				        	config.getLimitesBarraTNav().iniAtrasado = intValue;
				        	updateLimitesText();
				        	showLimiteDialog(ShiftOperation.opFimAtras,ctx, mDisplayMetrics);
				            break;
						// The fourth step stores the behind-end value and opens no further dialog,
						// which ends the chain.
						case opFimAtras:
							config.getLimitesBarraTNav().fimAtrasado = intValue;
				        	updateLimitesText();
							break;
						default:
							
							break;
				        }
							}
					});

		}

	/**
	 * Edits the countdown-bar distance with a "999" pattern, taking its starting value from
	 * getDistBarraRegressiva.
	 */
	private void showBarraKmDialog(Context ctx,DisplayMetrics mDisplayMetrics) {
		
		int value_inicial = config.getDistBarraRegressiva();
		new EditorDialogLauncher(
				context,
				mDisplayMetrics,
				settings,
				"Barra de Km Regressivo (metros)", 
				value_inicial, 
				"999",
				new IntListener() {
					@Override
					public void onIndexChanged(int intValue) {
						// After storing, the summary is rebuilt from getDistBarraRegressiva.
						config.setCountdownValue(intValue);
						updateBarraKmText();
						}
					});

		}

	/**
	 * Two-step chain for the color thresholds: opIniAdian edits the ahead start, and its
	 * confirmation opens opIniAtras for the behind start. Only these two ops write a value in the
	 * listener below.
	 */
	private void showCorTNavDialog(ShiftOperation op,Context ctx, DisplayMetrics mDisplayMetrics) {
		int value_inicial = 0;
		 String titulo="x-x";
			switch (op) {
	        case opIniAdian:
	        	titulo="Cor TNav Ini Adian (seg)";
	        	value_inicial = config.getLimitesCorTNav().iniAdiantado;
	            break;
			case opFimAdian:
			case opFimAtras:
				Dialogs.showStaticRedNotice("Opcao não existe");
				break;
			case opIniAtras:
	        	titulo="Cor TNav Ini Atras (seg)";
				value_inicial = config.getLimitesCorTNav().iniAtrasado;
				break;
			default:
				value_inicial = 0;
				break;
	        }
		
		// Launched for every op; its listener acts only on opIniAdian and opIniAtras.
		new EditorDialogLauncher(
				context,
				mDisplayMetrics,
				settings,
				titulo, 
				value_inicial, 
				"99.9",
				new IntListener() {
					@Override
					public void onIndexChanged(int intValue) {
						switch (op) {
				        case opIniAdian:
				        	// Stores the ahead threshold, refreshes the three-line summary, then
				        	// continues to the behind threshold.
				        	config.getLimitesCorTNav().iniAdiantado = intValue;
				        	updateCorTNavText();
				        	showCorTNavDialog(ShiftOperation.opIniAtras,ctx, mDisplayMetrics);
				            break;
				        case opIniAtras:
				        	config.getLimitesCorTNav().iniAtrasado = intValue;
				        	updateCorTNavText();
							break;
				        default:
							break;
				        }
							}
					});

		}
	
	/**
	 * Applies the rules that depend on settings. The bar rows show unless the bar type is "don't
	 * show", and the bar color row also needs the fixed color type. The blink checkbox follows
	 * isbPodePiscar, and the blink background color follows the fixed-color origin. The light
	 * group gets true only for a black background and the dark group only for a white one, so any
	 * other background value passes false to both.
	 */
	private void updateItemVisibility() {
		
		
		boolean barVisible = !config.getComboBarType().equals(EnumComboRegrTipoBarra.CTE_COMBO_BARRA_NAO_MOSTRARO);
		boolean barColorFixed = config.getComboBarColorType().equals(EnumComboRegrTipoCorBarra.CTE_COMBO_BARRA_COR_FIXA);
		boolean isbPodePiscar = config.getComboMarkType().isbPodePiscar();
		 
		 corTipoBarraRegressivaItem.setVisibility( VisibilityUtil.toVisibility(barVisible) );
		quandoMostrarBarraItem.setVisibility(VisibilityUtil.toVisibility(barVisible));
		corBarraRegressivaItem.setVisibility(VisibilityUtil.toVisibility(barVisible && barColorFixed));
		piscaMarcacaoFixaItem.setVisibility(VisibilityUtil.toVisibility(isbPodePiscar));
		
		boolean backgroundFixed = config.getBlinkBackgroundOrigin().equals(EnumMarcacaoPiscanteOrigemCorFundo.CTE_COMBO_BARRA_COR_FIXA);
		corFundoMarcacaoPiscanteItem.setVisibility(VisibilityUtil.toVisibility(backgroundFixed));

		// Reference comparison is used for the background enum, while the other checks in this
		// method use equals.
		boolean blackNavigator = config.getCorFundoNavegador() == EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_PRETO;
		itemRegistry.setVisibilityFor(layoutCorClara, "mLinearCorClara_DUMMY", blackNavigator);
		 
		boolean whiteNavigator = config.getCorFundoNavegador() == EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO;
		itemRegistry.setVisibilityFor(layoutCorEscura, "mLinearCorEscura_DUMMY", whiteNavigator);
	}
	
	

	/**
	 * Installs focus and the back-key handler, then shows the popup at the top-left corner, since
	 * the window already spans the whole display.
	 */
	public void show() {
        popupWindow.setFocusable(true);
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.getContentView().setOnKeyListener(new android.view.View.OnKeyListener() {
        	@Override
        	public boolean onKey(View v, int keyCode, KeyEvent event) /*BACK CLICK*/ {
        	    boolean retorno=false;
        		// Only the first ACTION_DOWN of the back key counts; repeats and the matching
        		// key-up are ignored, so one press dismisses exactly once.
        		if( (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount()==0) && (event.getAction() == KeyEvent.ACTION_DOWN) )
        			{
        			SoundController.playFeedback(FeedbackEvent.opTecCancelar);
					popupWindow.dismiss();
					// Returning true consumes the back key; every other key returns false and
					// passes through.
					retorno=true;
        			}
        		
					return retorno;
				}
			});    		
        

		popupWindow.showAtLocation(popupRootView, Gravity.NO_GRAVITY,0,0);
	}

	
	/**
	 * Moves the highlight. The previous row goes back to the normal background and the new row
	 * takes the separator color. layout must not be null; passing the current row again leaves it
	 * highlighted.
	 */
	public void setCurrentLayout(LinearLayout layout) {
		if (currentLayout != null) {
			currentLayout.setBackgroundColor(styler.getBackgroundColor());
		}
		layout.setBackgroundColor(styler.getSeparatorColor());
		currentLayout = layout;
	}


	/**
	 * Builds the tolerance sentence from the stored integer, formatted through
	 * KmFormatter.toTenthsString.
	 */
	public void updateToleranciaText() {
		String texto = "Considera zerado abaixo de " + KmFormatter.toTenthsString(config.getToleranciaBarraTNav()) + " seg";
		toleranciaBarraSummary.setText(texto);
	}

	/**
	 * Builds two lines, one for the ahead range and one for the behind range, each from its start
	 * and end limits.
	 */
	public void updateLimitesText() {
		String texto = "Indica Adiantado de " + KmFormatter.toTenthsString(config.getLimitesBarraTNav().iniAdiantado) + " a " + KmFormatter.toTenthsString(config.getLimitesBarraTNav().fimAdiantado) + " seg";

		texto += "\n";
		texto += "Indica Atrasado de " + KmFormatter.toTenthsString(config.getLimitesBarraTNav().iniAtrasado) + " a " + KmFormatter.toTenthsString(config.getLimitesBarraTNav().fimAtrasado) + " seg";
		limitesBarraSummary.setText(texto);

	}

	/**
	 * Builds three lines from the two stored thresholds, and the middle zero band uses each
	 * threshold minus one. For example, with iniAdiantado 20 and iniAtrasado 30, the formatter
	 * receives 20, then 19 and 29, then 30.
	 */
	public void updateCorTNavText() {
		String texto = "Cor Adiantado abaixo de -" + KmFormatter.toTenthsString(config.getLimitesCorTNav().iniAdiantado) + " seg";
		texto += "\n";
		texto+="Cor TNav zerado de -"+KmFormatter.toTenthsString(config.getLimitesCorTNav().iniAdiantado-1)+" a +"+KmFormatter.toTenthsString(config.getLimitesCorTNav().iniAtrasado-1)+" seg";

		texto += "\n";
		texto += "Cor Atrasado acima de +" + KmFormatter.toTenthsString(config.getLimitesCorTNav().iniAtrasado) + " seg";
		limitesCorSummary.setText(texto);
	}

	/**
	 * showAll runs first, so each pass starts with every row shown and a row hidden by an earlier
	 * setting can return. The rule-based hiding, then hideUnavailable, are applied on top of that,
	 * and onRefresh comes last.
	 */
	public void refresh() {
		itemRegistry.showAll();
		updateItemVisibility();
		itemRegistry.hideUnavailable();
		itemRegistry.onRefresh();
	}

	/**
	 * The distance is printed unformatted; for example, 300 gives "Mostrar 300 metros antes da
	 * referência".
	 */
	public void updateBarraKmText() {
		
		String valor = "Mostrar " + config.getDistBarraRegressiva() + " metros antes da referência";
		quandoMostrarSummary.setText(valor);
	}

	
}
