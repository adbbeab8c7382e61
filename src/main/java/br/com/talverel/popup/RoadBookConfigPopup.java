/*
 * Builds a full-screen settings popup whose rows each read one value from a ScreenSettings object
 * when built and write it back when the user changes it. The constructor inflates a generic popup
 * layout, clears its container and adds rows in display order: choice rows backed by the
 * cteIniFile enums, slider rows for percentages, numeric-editor rows for metres and seconds,
 * colour-picker rows, and group titles. Row callbacks store the new value, refresh that row's
 * summary text or highlight, and, for most choice rows, call refreshVisibility, which shows or
 * hides dependent rows from the current settings. Nothing appears until show() is called; tapping
 * the title section or pressing back dismisses the window, which notifies the optional
 * CommandListener.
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

import java.util.ArrayList;

import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumDivVidroRBNaveg;
import br.com.talverel.cteIniFile.EnumEstouAquiLongOuClick;
import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumLinhaRefDaVez;
import br.com.talverel.cteIniFile.EnumProgBarKmRegressivo;
import br.com.talverel.cteIniFile.EnumSentidoSeletorRef;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.j.colordialog.ColorItem;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.slider.SliderDialog;
import br.com.talverel.slider.SliderListener;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.util.DisplayUtils;

/**
 * Keeps every row and summary view in a field so that the callbacks created in the constructor,
 * which run later, and refreshVisibility can reach them after construction. Each instance builds
 * and owns its own view tree and PopupWindow.
 */
public class RoadBookConfigPopup {
	private final Context context;
	/**
	 * Obtained in the constructor before inflateLayout runs, because inflateLayout uses it.
	 */
	private LayoutInflater inflater;
	private View popupView;
	private PopupWindow popupWindow;
	/**
	 * May be null; the window's dismiss handler checks it before forwarding, so a popup without a
	 * listener simply closes.
	 */
	private final CommandListener dismissListener;
	/**
	 * Read once from the context's resources; its pixel width and height size the PopupWindow to
	 * the whole display, and it is passed on to every colour picker and numeric editor.
	 */
	final DisplayMetrics displayMetrics;
	/**
	 * Handed unchanged to each EditorDialogLauncher opened by the four numeric rows; this class
	 * reads nothing from it itself.
	 */
	private final NumericEditor settings;
	/**
	 * Supplies the header and section styles and the two colours highlightSelected swaps between,
	 * so it must exist before any row is built or highlighted.
	 */
	private ConfigCellStyler colorTheme;
    /**
     * The row background currently painted with the separator colour; null until the first
     * highlight, then replaced, with the old one reset, by each later call to highlightSelected.
     */
    public LinearLayout selectedLayout;
    
    /**
     * Source of each row's starting value and target of every callback; the constructor reads it
     * as soon as rows start being built, so it must not be null.
     */
    private ScreenSettings screenSettings;    
    
    private ChoiceItem linhaRefRow;
    
	/**
	 * Row fields start as null or unset and are all assigned in the constructor before its closing
	 * refreshVisibility call; refreshVisibility dereferences most of them, so calling it before
	 * the ones it touches are assigned would throw a NullPointerException.
	 */
	private ClickOnlyItem endByAwayRow = null;
	private ClickOnlyItem endByTimeRow = null;
	private ClickOnlyItem endByProximityRow = null;

	private ClickOnlyItem reductionEstouAquiRow;
	private ClickOnlyItem roadBookSpaceVertRow = null;
	private ClickOnlyItem marginVertRow = null;
	private ClickOnlyItem futureReductionVertRow = null;
	private ClickOnlyItem pastReductionVertRow = null;
	private ClickOnlyItem roadBookSpaceHorRow = null;
	private ClickOnlyItem marginHorRow = null;
	private ClickOnlyItem futureReductionHorRow = null;
	private ClickOnlyItem pastReductionHorRow = null;
	private ChoiceItem estouAquiButtonRow;
	private ColorPickerItem borderEstouAquiRow = null;
	private ColorPickerItem tulipBorderRow = null;
	private ColorPickerItem refBackgroundRow = null;
	private ChoiceItem pointerDirectionRow = null;
	private ColorPickerItem pointerBorderRow = null;
	private ColorPickerItem pointerBackgroundRow = null;
	private ChoiceItem kmBarProgressRow = null;
	private ClickOnlyItem showKmBarRow = null;
	private ColorPickerItem kmBarColorRow = null;
	private ChoiceItem roadBookGlassRow = null;
    private ChoiceItem exitAutoRow = null;
	
    /**
     * Each summary view is taken from its row after the row's listener is set; the slider and
     * editor callbacks and the update...Text methods write into them, so each must be assigned
     * before its row can be tapped or its update method called.
     */
    private TextView reductionEstouAquiSummary;
    private TextView roadBookSpaceVertSummary;
    private TextView marginVertSummary;
    private TextView futureReductionVertSummary;
    private TextView pastReductionVertSummary;
    private TextView roadBookSpaceHorSummary;
    private TextView marginHorSummary;
    private TextView futureReductionHorSummary;
    private TextView pastReductionHorSummary;
    private TextView afastamentoSummary;
    private TextView timeSummary;
    private TextView proximitySummary;
    private TextView kmBarSummary;
    
	/**
	 * Builds the whole popup but does not show it. context and oScreenSettings must be non-null;
	 * bmpTopLeft and onDismissListener may be null. The order matters: the inflater exists before
	 * the layout is inflated, the view exists before the PopupWindow wraps it, colorTheme and
	 * screenSettings exist before the first row, and refreshVisibility runs only after every row
	 * it toggles has been created.
	 */
	public RoadBookConfigPopup(Context context, String windowName, Bitmap bmpTopLeft, NumericEditor settings, ScreenSettings oScreenSettings, CommandListener onDismissListener) {
    	this.context = context; 
		displayMetrics = context.getResources().getDisplayMetrics();

		this.settings = settings;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The returned view is both the PopupWindow content and the root searched by each
		// findViewById below.
		popupView = inflateLayout(R.layout.popup_config_generico,R.id.popup_window_root);
		
		dismissListener = onDismissListener;
		
		colorTheme = new ConfigCellStyler(this.context);

		// Width and height are the full display size in pixels, and the last argument makes the
		// window focusable so it can take touch and key input.
		popupWindow = new PopupWindow(popupView, displayMetrics.widthPixels, displayMetrics.heightPixels, true);

		// Runs however the window closes, by the title tap or the back key, and forwards to the
		// caller's listener only when one was given.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            	if ( dismissListener != null ) {
            		dismissListener.onDismiss();
            	}
            }
        });
		
		// Assigned here, ahead of any row, because every row below reads its starting value from
		// it.
		screenSettings = oScreenSettings;

		// This size is given to every colour picker below. It is 30% of the x pixel count that
		// DisplayUtils returns for 23 mm on this display, and the int cast truncates it. For
		// example, 3680 px gives 1104. It is worked out once, so all pickers share the same value.
		final int CTE_TamDialogo = (int)(DisplayUtils.millimetresToPixels(23.0F, this.context).x * 0.30f);
		
		// SETA
		ImageView ImagemEsq = popupView.findViewById(R.id.popup_window_Imagem_Esq);
		// Conteudo
		ImageView ImagemCentro = popupView.findViewById(R.id.popup_window_Imagem_Centro);
		// Texto
		TextView TextoPopUp = popupView.findViewById(R.id.popup_window_Titulo);
		// The back-arrow bitmap is decoded from resources on each construction.
		ImagemEsq.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), 
        		R.drawable.img_cfg_left_arrow_back_popup_branco));
		TextoPopUp.setText(windowName);
		// A null bitmap leaves the centre image as the layout defines it.
		if ( bmpTopLeft != null ) {
			ImagemCentro.setImageBitmap(bmpTopLeft);
		}

		LinearLayout ParteTexto = popupView.findViewById(R.id.popup_window_linear_parte_texto);
		// The whole title section acts as a close button: a tap plays the common-key feedback
		// sound and dismisses, which in turn fires the dismiss handler above.
		ParteTexto.setOnClickListener(new View.OnClickListener()
		{	public void onClick(View v)
			{	SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				popupWindow.dismiss();
			}
		});
		
		colorTheme.applyIconRowStyle(ImagemEsq, ImagemCentro, TextoPopUp);
		colorTheme.applySectionStyle(ParteTexto);
		
		LinearLayout dynamicContainer = popupView.findViewById(R.id.popup_window_container);
		
		// Clears whatever the layout puts in the container, so only the rows added below appear,
		// top to bottom in the order of their addView calls.
		dynamicContainer.removeAllViews();

		// Every row gets this same level; only esseProx changes between rows. Each esseProx
		// assignment holds for all rows built after it until the next one, so moving a block of
		// rows changes which value it receives.
		ConfigLevel nivel_0 = ConfigLevel.opCfgNivel_0;
		ProximityLevel esseProx = ProximityLevel.opProx_Grupo_Cabec;
		
		// ******************************************************************
		// Linha de Ref da Vez             linhaRefRow
		// ******************************************************************
		String strDialogHeader = "Linha da Referência DA VEZ";
		String strGroupHeader = "Linha da Ref. DA VEZ";
		// The stored enum's index selects the initially chosen item; the listener turns a picked
		// index back into an enum with fromIdx.
		int iNumeroCelula = screenSettings.getLinhaRefDaVez().getIdx();
		CharSequence[] GroupItem = EnumLinhaRefDaVez.getItems();
		CharSequence[] GroupItemSumario = EnumLinhaRefDaVez.getItemsSummary();
		
		// The picked index becomes an enum via fromIdx and is stored, then the row is highlighted.
		// Unlike the later choice rows, this listener does not call refreshVisibility.
		linhaRefRow = new ChoiceItem(context, colorTheme, nivel_0,  esseProx, 
				strDialogHeader, strGroupHeader,
				iNumeroCelula, GroupItem, GroupItemSumario, null, 
		    	new IndexListener() {
					@Override
					public void onIndex(int index) {
			    		screenSettings.setLinhaRefDaVez(EnumLinhaRefDaVez.fromIdx(index));
			    		highlightSelected(linhaRefRow.getLinearMain());
					}
		    	}
		);
		dynamicContainer.addView(linhaRefRow);
		// Group titles are plain rows added between settings rows; they get no listener and no
		// field.
		dynamicContainer.addView(new GroupTitleItem(context, colorTheme, "MODO ESTOU AQUI"));				

		// ******************************************************************
		// Linha Voltar para Navegacao exitAutoRow
		// ******************************************************************
		esseProx = ProximityLevel.opProx_Nivel_0;
		// esseProx was switched to opProx_Nivel_0 just above and stays so for this row, the
		// reduction slider, the button row and the whole-reference border picker, until it changes
		// before tulipBorderRow.
		strDialogHeader = "Voltar para Navegação (travar Road Book)";
		strGroupHeader  = "Voltar para Navegação";
		iNumeroCelula = screenSettings.getExitAutoEstouAqui().getIdx();
		GroupItem = EnumExitAutoEstouAqui.getItems();
		GroupItemSumario = EnumExitAutoEstouAqui.getItemsSummary();
		
		// After storing the choice, refreshVisibility recomputes all dependent rows from the
		// settings, then this row is highlighted.
		exitAutoRow = new ChoiceItem(context, colorTheme, nivel_0, esseProx,
				strDialogHeader, strGroupHeader,
				iNumeroCelula, GroupItem, GroupItemSumario, null,
			    	new IndexListener() {
						@Override
						public void onIndex(int index) {
			    			screenSettings.setExitAutoEstouAqui(EnumExitAutoEstouAqui.fromIdx(index));
			        		refreshVisibility();
			        		highlightSelected(exitAutoRow.getLinearMain());
						}
			    	}
		);	
		dynamicContainer.addView(exitAutoRow);
		
		strDialogHeader = "Redução Ref Modo Estou Aqui";
		strGroupHeader = "x-seta-depois-x";
		// A click-only row built with no listener; setListener then attaches one that opens a
		// slider dialog, and getSummaryText supplies the text view the summary is written to.
		reductionEstouAquiRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 	
				 null);
		reductionEstouAquiRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				// Opens a slider from 0 to 100 starting at the stored getValueDn; the other
				// callbacks are left empty, so only onOk changes anything.
				new SliderDialog(
					context,
					"Redução Ref Modo Estou Aqui",
					"Redução Ref Modo Estou Aqui",
					screenSettings.getValueDn(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista

						}

						@Override
						public void onOk(int value) {
							// On OK the chosen value is passed to setSlotIndex, then the summary
							// is rebuilt from getValueDn with a percent sign.
							screenSettings.setSlotIndex( value );
							reductionEstouAquiSummary.setText( screenSettings.getValueDn() + "%" );
							// selecionei valor
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}


					}
					);
				// Runs as soon as the SliderDialog constructor returns, writing the value stored
				// at that moment; onOk writes it again after a pick.
				reductionEstouAquiSummary.setText( screenSettings.getValueDn() + "%" );
	            }
	        }
		);
		// The listener above reads this field only when it runs, so assigning it after setListener
		// is enough.
		reductionEstouAquiSummary = reductionEstouAquiRow.getSummaryText();
		// Starting text from the stored value, for example 40 shows as 40%.
		reductionEstouAquiSummary.setText( screenSettings.getValueDn() + "%" );
		dynamicContainer.addView(reductionEstouAquiRow);
		
		// ******************************************************************
		// Linha de Botao Estou Aqui (longo ou click) estouAquiButtonRow
		// ******************************************************************
		strDialogHeader = "Botão [ Estou AQUI ]";
		strGroupHeader = "Botão [ Estou AQUI ]";
		// Same pattern as exitAutoRow: the enum index sets the initial choice, and the listener
		// stores fromIdx, refreshes visibility and highlights this row.
		iNumeroCelula = screenSettings.getEstouAquiLongOuClick().getIdx();
		GroupItem = EnumEstouAquiLongOuClick.getItems();
		GroupItemSumario = EnumEstouAquiLongOuClick.getItemsSummary();
		
		estouAquiButtonRow = new ChoiceItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 
				iNumeroCelula, GroupItem, GroupItemSumario, null,
			    	new IndexListener() {
						@Override
						public void onIndex(int index) {
			    			screenSettings.setEstouAquiLongOuClick(EnumEstouAquiLongOuClick.fromIdx(index));
			        		refreshVisibility();
			        		highlightSelected(estouAquiButtonRow.getLinearMain());
						}
			    	});	
		dynamicContainer.addView(estouAquiButtonRow);
		
		// ---------------------------------------------
		// Borda na Referencia inteira
		// ---------------------------------------------
		strDialogHeader = "Borda na Ref inteira no [ Estou Aqui ]";
		strGroupHeader = "";
		
		// Colour-picker rows take the shared CTE_TamDialogo size, the stored colour index and the
		// light solid palette; the callback only stores the picked index, with no summary or
		// visibility refresh.
		borderEstouAquiRow = new ColorPickerItem(true, context, colorTheme, displayMetrics, nivel_0, esseProx, 
                strDialogHeader, strGroupHeader,
                CTE_TamDialogo, 
    			screenSettings.getCountCt(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
    			new IntListener() {
					@Override
					public void onIndexChanged(int index) {
						screenSettings.setValorCt(index);
					}
                }
        );
		dynamicContainer.addView(borderEstouAquiRow);
                
                // ******************************************************************
		// Borda na tulipa quando Estou Aqui
		// ******************************************************************
		esseProx = ProximityLevel.opProx_Grupo_Cabec;
		// esseProx is opProx_Grupo_Cabec from here for the tulip border and reference background
		// pickers; it switches back before pointerDirectionRow.
		strDialogHeader = "Borda na tulipa no [ Estou Aqui ]";
		strGroupHeader = "";
			
		// Whether this row is visible depends on getEstouAquiTipoVisual().isbTemBorcaCor() in
		// refreshVisibility; hiding it does not change the stored colour.
		tulipBorderRow = new ColorPickerItem(true, context, colorTheme, displayMetrics, nivel_0, esseProx, 
                strDialogHeader, strGroupHeader,
                CTE_TamDialogo, 
				screenSettings.getCountCv(), ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
    			new IntListener()
                {
            		@Override
            		public void onIndexChanged(int index) {
            			screenSettings.setValorCv(index);				// COLOR INDEX
            		}
		});
		dynamicContainer.addView(tulipBorderRow);

		// ******************************************************************
		// Cor de fundo da Ref com Estou Aqui
		// ******************************************************************
		strDialogHeader = "Cor do Fundo ref [ Estou Aqui ]";
		strGroupHeader = "";
		// Shown only when getEstouAquiTipoVisual().isbTemFundoPintado() holds; the initial index
		// comes from getSlotCw2 and the pick goes to setCountCw.
		refBackgroundRow = new ColorPickerItem(true, context, colorTheme, displayMetrics, nivel_0, esseProx, 
                strDialogHeader, strGroupHeader,
                CTE_TamDialogo, 
				screenSettings.getSlotCw2(),  ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
    			new IntListener()
                {
            		@Override
            		public void onIndexChanged(int index) {
            			screenSettings.setCountCw(index);				// COLOR INDEX
            		}
		});
		dynamicContainer.addView(refBackgroundRow);
		
		// ---------------------------------------------
		// Selecao do sentido do seletor de Refs
		
		// ******************************************************************
		// pointerDirectionRow
		// ******************************************************************
		dynamicContainer.addView(new GroupTitleItem(context, colorTheme, "MODO ESTOU AQUI (BOTOEIRA)"));
		
		// opProx_Nivel_0 again for the pointer direction row; the two pointer colour pickers after
		// it use opProx_Grupo_Cabec.
		esseProx = ProximityLevel.opProx_Nivel_0;
		strDialogHeader = "Sentido Apontador de Refs (botoeira)";
		strGroupHeader = "Sentido Apontador Refs";
		iNumeroCelula = screenSettings.getSentidoSeletorRef().getIdx();
		GroupItem = EnumSentidoSeletorRef.getItems();	
		GroupItemSumario = EnumSentidoSeletorRef.getItemsSummary();
		
		// Changing the direction stores it through fromIdx and reruns refreshVisibility before
		// highlighting the row.
		pointerDirectionRow = new ChoiceItem(context, colorTheme, nivel_0, esseProx,
				strDialogHeader, strGroupHeader,
				iNumeroCelula, GroupItem, GroupItemSumario, null,
			    	new IndexListener() {
						@Override
						public void onIndex(int index) {
			    			screenSettings.setSentidoSeletorRef(EnumSentidoSeletorRef.fromIdx(index));
			    			refreshVisibility();
			        		highlightSelected(pointerDirectionRow.getLinearMain());
						}
			    	}
		);	
		dynamicContainer.addView(pointerDirectionRow);
		
		// ******************************************************************
		// tulipa item            pointerBorderRow
		// ******************************************************************
		esseProx = ProximityLevel.opProx_Grupo_Cabec;
		strDialogHeader = "Borda na tulipa no [ PONTEIRO ]";
		strGroupHeader = "";
		
		// Visibility follows getPonteiroTipoVisual().isbTemBorcaCor(), and the background picker
		// below follows isbTemFundoPintado of the same object.
		pointerBorderRow = new ColorPickerItem(true, context, colorTheme, displayMetrics, nivel_0, esseProx, 
                strDialogHeader, strGroupHeader, 
                CTE_TamDialogo, 
				screenSettings.getCountCz(), 
				ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
    			new IntListener()
                {
            		@Override
            		public void onIndexChanged(int index) {
            			screenSettings.setValorCz(index);
            		}
		});
		dynamicContainer.addView(pointerBorderRow);
		
		// ******************************************************************
		// Fundo da Referencia Dialogo pointerBackgroundRow          
		// ******************************************************************
		strDialogHeader = "Cor do Fundo ref [ PONTEIRO ]";
		strGroupHeader = "";
		
		pointerBackgroundRow = new ColorPickerItem(true, context, colorTheme, displayMetrics, nivel_0, esseProx, 
                strDialogHeader, strGroupHeader, 
                CTE_TamDialogo, 
				screenSettings.getValueCA(),  ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
    			new IntListener()
                {
            		@Override
            		public void onIndexChanged(int index) {
            			screenSettings.setValorCA(index);						// COLOR INDEX
            		}
		});
		dynamicContainer.addView(pointerBackgroundRow);
		// ---------------------------------------------
		// Redução ou Zoom Reduzir Refs
		// ---------------------------------------------
		dynamicContainer.addView(new GroupTitleItem(context, colorTheme, "REDUÇÃO / ZOOM REFS"));
		
		// opProx_Nivel_0 covers the glass choice and the vertical space, margin and past-reduction
		// sliders; only the future-reduction rows use opProx_Grupo_Cabec in this group.
		esseProx = ProximityLevel.opProx_Nivel_0;
		strDialogHeader = "Navegador x Road Book";
		strGroupHeader = strDialogHeader;
		iNumeroCelula = screenSettings.getDivVidroRbNaveg().getIdx();
		GroupItem = EnumDivVidroRBNaveg.getItems();	
		GroupItemSumario = EnumDivVidroRBNaveg.getItemsSummary();
		
		// This choice decides, through isbOrientacaoVertical in refreshVisibility, whether the
		// vertical or the horizontal set of four slider rows is shown, so its listener reruns
		// refreshVisibility before highlighting.
		roadBookGlassRow = new ChoiceItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader,
				iNumeroCelula, GroupItem, GroupItemSumario,  null,
			    	new IndexListener() {
						@Override
						public void onIndex(int valor) {
			    			screenSettings.setDivVidroRbNaveg(EnumDivVidroRBNaveg.fromIdx(valor));
			    			refreshVisibility();
			        		highlightSelected(roadBookGlassRow.getLinearMain());
						}
			    	}
		);	
		dynamicContainer.addView(roadBookGlassRow);

		
		// The eight slider rows that follow share one shape: open a 0 to 100 slider seeded from a
		// getter, store the value on OK through the matching setter, and show it as a percentage
		// in the row summary. refreshVisibility shows at most four of them at once.
		strDialogHeader = "Espaço para Road Book (vert)";
		strGroupHeader = "x-seta-depois-x";
		roadBookSpaceVertRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 		
				null);
		roadBookSpaceVertRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				// Seeded from getValueDf; the value picked on OK goes to setValorDf.
				new SliderDialog(
					context,
					"Redução Ref. Passada (vert)",
					"Redução Ref. Passada (vert)",
					screenSettings.getValueDf(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista

						}

						@Override
						public void onOk(int valor) {
							// selecionei valor
							screenSettings.setValorDf( valor );
							// The summary is rebuilt by reading back through the getter rather
							// than from the callback value.
							roadBookSpaceVertSummary.setText( screenSettings.getValueDf() + "%" );
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}
					}
					);
				roadBookSpaceVertSummary.setText( screenSettings.getValueDf() + "%" );
			}
		});
		roadBookSpaceVertSummary = roadBookSpaceVertRow.getSummaryText();
		roadBookSpaceVertSummary.setText( screenSettings.getValueDf() + "%" );
		dynamicContainer.addView(roadBookSpaceVertRow);
	
		strDialogHeader = "Margem Geral (todas Refs) (vert)";
		strGroupHeader = "x-seta-depois-x";
		marginVertRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 		
				 null);
		marginVertRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				new SliderDialog(
					context,
					"Redução Ref. Passada (vert)",
					"Redução Ref. Passada (vert)",
					screenSettings.getValueDh(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista

						}

						@Override
						public void onOk(int valor) {
							// selecionei valor
							screenSettings.setValorDh( valor );
							marginVertSummary.setText( screenSettings.getValueDh() + "%" );
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}


					}
					);
				marginVertSummary.setText( screenSettings.getValueDh() + "%" );
			}
		});
		marginVertSummary = marginVertRow.getSummaryText();
		marginVertSummary.setText( screenSettings.getValueDh() + "%" );
		dynamicContainer.addView(marginVertRow);
	
		strDialogHeader = "Redução Ref Passada (vert)";
		strGroupHeader = "x-seta-depois-x";
		pastReductionVertRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 		
				 null);
		pastReductionVertRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				new SliderDialog(
					context,
					"Redução Ref. Passada (vert)",
					"Redução Ref. Passada (vert)",
					screenSettings.getValueDM(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista

						}

						@Override
						public void onOk(int valor) {
							// selecionei valor
							screenSettings.setValorDM( valor );
							pastReductionVertSummary.setText( screenSettings.getValueDM() + "%" );
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}


					}
					);
				pastReductionVertSummary.setText( screenSettings.getValueDM() + "%" );
			}
		});
		pastReductionVertSummary = pastReductionVertRow.getSummaryText();
		pastReductionVertSummary.setText( screenSettings.getValueDM() + "%" );
		dynamicContainer.addView(pastReductionVertRow);
	
		// opProx_Grupo_Cabec applies only to the vertical future-reduction row; the next block
		// resets to opProx_Nivel_0.
		esseProx = ProximityLevel.opProx_Grupo_Cabec;
		strDialogHeader = "Redução Refs Futuras (vert)";
		strGroupHeader = "x-seta-depois-x";
		futureReductionVertRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 			
				 null);
		futureReductionVertRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				new SliderDialog(
					context,
					"Redução Ref. Futura (vert)",
					"Redução Ref. Futura (vert)",
					screenSettings.getValueDg(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista
						}

						@Override
						public void onOk(int valor) {
							// selecionei valor
							screenSettings.setValorDg( valor );
							futureReductionVertSummary.setText( screenSettings.getValueDg() + "%" );
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}


					}
					);
				futureReductionVertSummary.setText( screenSettings.getValueDg() + "%" );
			}
		});
		futureReductionVertSummary = futureReductionVertRow.getSummaryText();
		futureReductionVertSummary.setText( screenSettings.getValueDg() + "%" );
		dynamicContainer.addView(futureReductionVertRow);

		// opProx_Nivel_0 for the horizontal space, margin and past-reduction rows, mirroring the
		// vertical group.
		esseProx = ProximityLevel.opProx_Nivel_0;
		strDialogHeader = "Espaço para Road Book (Hor)";
		strGroupHeader = "x-seta-depois-x";
		roadBookSpaceHorRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 	
				 null);
		roadBookSpaceHorRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				new SliderDialog(
					context,
					"Redução Ref. Passada (Hor)",
					"Redução Ref. Passada (Hor)",
					screenSettings.getValueDi(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista

						}

						@Override
						public void onOk(int valor) {
							// selecionei valor
							screenSettings.setValorDi( valor );
							roadBookSpaceHorSummary.setText( screenSettings.getValueDi() + "%" );
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}


					}
					);
				roadBookSpaceHorSummary.setText( screenSettings.getValueDi() + "%" );
			}
		});
		roadBookSpaceHorSummary = roadBookSpaceHorRow.getSummaryText();
		roadBookSpaceHorSummary.setText( screenSettings.getValueDi() + "%" );
		dynamicContainer.addView(roadBookSpaceHorRow);
		
		strDialogHeader = "Margem Geral (todas Refs) (hor)";
		strGroupHeader = "x-seta-depois-x";
		marginHorRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 		
				 null);
		marginHorRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				new SliderDialog(
					context,
					"Redução Ref. Passada (Hor)",
					"Redução Ref. Passada (Hor)",
					screenSettings.getValueDl(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista

						}

						@Override
						public void onOk(int valor) {
							// selecionei valor
							screenSettings.setValorDl( valor );
							marginHorSummary.setText( screenSettings.getValueDl() + "%" );
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}


					}
					);
				marginHorSummary.setText( screenSettings.getValueDl() + "%" );
			}
		});
		marginHorSummary = marginHorRow.getSummaryText();
		marginHorSummary.setText( screenSettings.getValueDl() + "%" );
		dynamicContainer.addView(marginHorRow);
		
		strDialogHeader = "Redução Ref Passada (hor)";
		strGroupHeader = "x-seta-depois-x";
		pastReductionHorRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 			
				 null);
		pastReductionHorRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				new SliderDialog(
					context,
					"Redução Ref. Passada (Hor)",
					"Redução Ref. Passada (Hor)",
					screenSettings.getValueDm(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista

						}

						@Override
						public void onOk(int valor) {
							// selecionei valor
							screenSettings.setValorDm( valor );
							pastReductionHorSummary.setText( screenSettings.getValueDm() + "%" );
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}
					}
					);
				pastReductionHorSummary.setText( screenSettings.getValueDm() + "%" );
			}
		});
		pastReductionHorSummary = pastReductionHorRow.getSummaryText();
		pastReductionHorSummary.setText( screenSettings.getValueDm() + "%" );
		dynamicContainer.addView(pastReductionHorRow);
		
		// opProx_Grupo_Cabec again only for the horizontal future-reduction row.
		esseProx = ProximityLevel.opProx_Grupo_Cabec;
		strDialogHeader = "Redução Refs Futuras (hor)";
		strGroupHeader = "x-seta-depois-x";
		futureReductionHorRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 			
				 null);
		futureReductionHorRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				new SliderDialog(
					context,
					"Redução Ref. Futura (Hor)",
					"Redução Ref. Futura (Hor)",
					screenSettings.getValueDk(),
					"999",
					0,
					100,
					new SliderListener() {

						@Override
						public void onCancel() {
							// fechei lista
						}

						@Override
						public void onOk(int valor) {
							// selecionei valor
							screenSettings.setValorDk( valor );
							futureReductionHorSummary.setText( screenSettings.getValueDk() + "%" );
						}

						@Override
						public void onSeekStopped(int value) {
							// voltei para scroller
						}

						@Override
						public void onPlus(int value) {
							// toquei em botao seta de ajuste mais
						}

						@Override
						public void onMinus(int value) {
							// toquei em botao seta de ajuste menos
						}


					}
					);
				futureReductionHorSummary.setText( screenSettings.getValueDk() + "%" );
			}
		});
		futureReductionHorSummary = futureReductionHorRow.getSummaryText();
		futureReductionHorSummary.setText( screenSettings.getValueDk() + "%" );
		dynamicContainer.addView(futureReductionHorRow);
				
		// ******************************************************************
		// Road Book Transicao Auto
		// ******************************************************************
		dynamicContainer.addView(new GroupTitleItem(context, colorTheme, "ROAD BOOK REF TRANSICAO"));

		// ================================================
		// Afastamento DT
		// ================================================
		esseProx = ProximityLevel.opProx_Nivel_0;
		// The three transition rows open a numeric editor instead of a slider: a tap first
		// highlights the row, then the dialog is launched, and its callback stores the value and
		// rebuilds the summary sentence.
		strDialogHeader = "Fim por AFASTAMENTO";
		strGroupHeader = "xxx";
		endByAwayRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 	
				 null);
		endByAwayRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
        		highlightSelected(endByAwayRow.getLinearMain());
				
        		showAfastamentoDialog(context, displayMetrics);
        	}
        }
		);
		// The summary view must be assigned before updateAfastamentoText, which writes into it and
		// would throw on a null field.
		afastamentoSummary = endByAwayRow.getSummaryText();
		updateAfastamentoText();
		dynamicContainer.addView(endByAwayRow);
		
		// ================================================
		// Atraso Segundos
		// ================================================
		esseProx = ProximityLevel.opProx_Nivel_0;
		strDialogHeader = "Fim por TEMPO";
		strGroupHeader = "xxx";
		endByTimeRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 			
				 null);
		endByTimeRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				
				highlightSelected(endByTimeRow.getLinearMain());
				// The editor shows the stored getSlotCw divided by 100, and its result is
				// multiplied by 100 before storing; see showTransitionDialog.
				showTransitionDialog(context, displayMetrics);
				
	        }
	      }
		);
		timeSummary = endByTimeRow.getSummaryText();
		updateTransitionText();
		dynamicContainer.addView(endByTimeRow);
		
		// ================================================
		// Minimo km para Prox
		// ================================================
		esseProx = ProximityLevel.opProx_Grupo_Cabec;
		// opProx_Grupo_Cabec closes this group with the proximity row.
		strDialogHeader = "Fim por proximidade prox. Ref.";
		strGroupHeader = "xxx";
		
		endByProximityRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 				
				 null);
		endByProximityRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int value) {
				highlightSelected(endByProximityRow.getLinearMain());
				showMinProxDialog(context, displayMetrics);
            }
        }	
		);
		proximitySummary = endByProximityRow.getSummaryText();
		updateProximityText();
		dynamicContainer.addView(endByProximityRow);
		
		// ******************************************************************
		// BarraProgresso                      linha KM Regressivo
		// ******************************************************************
		dynamicContainer.addView(new GroupTitleItem(context, colorTheme, "HODOMETRO REGRESSIVO"));

		// opProx_Nivel_0 for the progress-bar choice and the distance row that follow.
		esseProx = ProximityLevel.opProx_Nivel_0;
		strDialogHeader = "Barra Hodômetro Regressivo";
		strGroupHeader = strDialogHeader;
		iNumeroCelula = screenSettings.getProgBarKm().getIdx();
		GroupItem = EnumProgBarKmRegressivo.getItems();	
		GroupItemSumario = EnumProgBarKmRegressivo.getItemsSummary();
		
		// When the stored value equals CTE_PROGBAR_KMREGRESS_NAOMOSTRAR, refreshVisibility hides
		// the distance and colour rows below; any other choice shows both.
		kmBarProgressRow = new ChoiceItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader,
				iNumeroCelula, GroupItem, GroupItemSumario,  null,
			    	new IndexListener() {
						@Override
						public void onIndex(int valor) {
			    			screenSettings.setProgBarKmRegressivo(EnumProgBarKmRegressivo.fromIdx(valor));
			    			refreshVisibility();
			        		highlightSelected(kmBarProgressRow.getLinearMain());
						}
			    	}
		);	
		dynamicContainer.addView(kmBarProgressRow);
		// ================================================
		// Mostrar Hodômetro Regressivo com x metros
		// ================================================
		strDialogHeader = "Mostrar Barra Km Regressivo";
		strGroupHeader = "x_depois_x";
		showKmBarRow = new ClickOnlyItem(context, colorTheme, nivel_0, esseProx, 
				strDialogHeader, strGroupHeader, 				
				 null);
		showKmBarRow.setListener(
			new IntListener() {
			@Override
			public void onIndexChanged(int valor) {
				highlightSelected(showKmBarRow.getLinearMain());
				showKmBarDialog(context, displayMetrics);
	        }
	      }
		);
		// kmBarSummary is set before updateKmBarText writes the starting sentence into it.
		kmBarSummary = showKmBarRow.getSummaryText();
		updateKmBarText();
		dynamicContainer.addView(showKmBarRow);
		
		// ================================================
		// Cor da Barra de Progresso
		// ================================================
		esseProx = ProximityLevel.opProx_Grupo_Cabec;
		strDialogHeader = "Barra Km Regressivo";
		strGroupHeader = "";
		
		// Last colour picker; it is seeded from getProgressValue and writes the index back with
		// setProgressValue, apart from the metres value edited in the row above.
		kmBarColorRow = new ColorPickerItem(true, context, colorTheme, displayMetrics, nivel_0, esseProx, 
                strDialogHeader, strGroupHeader, 
                CTE_TamDialogo, 
				screenSettings.getProgressValue(),  ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
    			new IntListener()
                {
            		@Override
            		public void onIndexChanged(int index) {
            			screenSettings.setProgressValue(index);						// COLOR INDEX
            		}
		});
		dynamicContainer.addView(kmBarColorRow);
		
		// Runs last, once every row it toggles exists, to set the starting visibility of the
		// dependent rows from the loaded settings.
		refreshVisibility();
	}

	// --------------------------------------------------------------------------------------------------
    private void showTransitionDialog(Context context, DisplayMetrics displayMetrics2) {
        // Shows the stored value divided by 100 with integer division, so 1500 opens as 15 and
        // 1599 also as 15. The editor's result is multiplied by 100 before it goes to setCountDs,
        // e.g. 20 becomes 2000, and the summary is rebuilt through updateTransitionText.
        String title = "Transição Ref Atraso (seg)";
        int iValor = screenSettings.getSlotCw()/100;
		String sMaxLReturned = "99";  
		
		new EditorDialogLauncher(context, displayMetrics, settings, title,iValor, sMaxLReturned, 
				new IntListener() {
					@Override
					public void onIndexChanged(int value) {
						screenSettings.setCountDs( value * 100);
	    				updateTransitionText();
					}
		});
    }
    
    /**
     * Resets the previously highlighted row to the theme background, paints the new one with the
     * separator colour and remembers it. On the first call there is no previous row; if the same
     * row is chosen twice it is reset and repainted, ending highlighted. newSelected must not be
     * null.
     */
    private void highlightSelected(LinearLayout newSelected) {
    	if ( selectedLayout != null ) {
    		selectedLayout.setBackgroundColor(colorTheme.getBackgroundColor());
    	}
    	newSelected.setBackgroundColor(colorTheme.getSeparatorColor());
    	selectedLayout = newSelected;
    }

    // --------------------------------------------------------------------------------------------------
    private void showAfastamentoDialog(Context context, DisplayMetrics displayMetrics2) {
        // Edits the distance in metres: seeded from getIndexDt, result stored with setCountDt,
        // then the summary sentence is rebuilt.
        String title = "Afastamento (m)";
        int ValorInicial = screenSettings.getIndexDt();
       String sMaxLReturned = "99";  
		
		new EditorDialogLauncher(context, displayMetrics, settings, title,ValorInicial, sMaxLReturned, 
				new IntListener() {
					@Override
					public void onIndexChanged(int value) {
						screenSettings.setCountDt(value);
	    				updateAfastamentoText();
					}
		});
    }
    
    // --------------------------------------------------------------------------------------------------
    private void showMinProxDialog(Context context, DisplayMetrics displayMetrics2) {
        // Edits the minimum distance to the next reference in metres: seeded from getIndexDr and
        // stored back with setCountDr before refreshing the proximity summary.
        String title = "Minimo Km para Prox (metros)";
        int ValorInicial = screenSettings.getIndexDr();
        String sMaxLReturned = "99";  
		
		new EditorDialogLauncher(context, displayMetrics, settings, title, ValorInicial, sMaxLReturned, 
				new IntListener() {
					@Override
					public void onIndexChanged(int value) {
						screenSettings.setCountDr(value);
	    				updateProximityText();
					}
		});
    }

    // --------------------------------------------------------------------------------------------------
    private void showKmBarDialog(Context context, DisplayMetrics displayMetrics2) {
        // Seeded from getValueDz and stored through setProgressValueKm; updateKmBarText then reads
        // getValueDz for the summary.
        String title = "Barra de Km Regressivo (metros)";
        int iValor = screenSettings.getValueDz();
		// '999' is passed here where the three other editors pass '99'.
		String sMaxLReturned = "999";   
		
		new EditorDialogLauncher(context, displayMetrics, settings, title, iValor, sMaxLReturned, 
				new IntListener() {
					@Override
					public void onIndexChanged(int value) {
		        			screenSettings.setProgressValueKm(value);
		        			updateKmBarText();
					}
		});
    }

    /**
     * Inflates with a null parent, so the root gets no layout parameters from a parent; the
     * PopupWindow created afterwards supplies the size.
     */
    private View inflateLayout(int layoutResId, int rootId) {
       return inflater.inflate(layoutResId, null);
    }
	
	// --------------------------------------------------------------------------------------------------
	private void refreshVisibility() {
		
		// Recomputes visibility from the current settings each time, so it can be called
		// repeatedly after construction. First the km-bar rows: both hidden when the progress-bar
		// setting is CTE_PROGBAR_KMREGRESS_NAOMOSTRAR, both shown otherwise.
		if ( screenSettings.getProgBarKm().equals(EnumProgBarKmRegressivo.CTE_PROGBAR_KMREGRESS_NAOMOSTRAR) ) {
			kmBarColorRow.setVisibility(View.GONE);
			showKmBarRow.setVisibility(View.GONE);
			} else {
			kmBarColorRow.setVisibility(View.VISIBLE);
			showKmBarRow.setVisibility(View.VISIBLE);
		}
		
		// All nine layout rows are hidden first so the branches below only turn on the ones that
		// apply; without this reset, rows from a previous orientation would stay visible.
		roadBookGlassRow.setVisibility(View.GONE);
		roadBookSpaceVertRow.setVisibility(View.GONE);
		marginVertRow.setVisibility(View.GONE);
		futureReductionVertRow.setVisibility(View.GONE);
		pastReductionVertRow.setVisibility(View.GONE);
		roadBookSpaceHorRow.setVisibility(View.GONE);
		marginHorRow.setVisibility(View.GONE);
		futureReductionHorRow.setVisibility(View.GONE);
		pastReductionHorRow.setVisibility(View.GONE);
		
		// With the custom user layout only the vertical future and past reduction rows appear and
		// the glass choice stays hidden. Otherwise the glass choice appears along with four rows:
		// the vertical set when isbOrientacaoVertical is true, else the horizontal set.
		if (  screenSettings.getLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER) ) {
			futureReductionVertRow.setVisibility(View.VISIBLE);
			pastReductionVertRow.setVisibility(View.VISIBLE);
		} else {
			roadBookGlassRow.setVisibility(View.VISIBLE);
			if ( screenSettings.getDivVidroRbNaveg().isbOrientacaoVertical() ) {
				roadBookSpaceVertRow.setVisibility(View.VISIBLE);
				marginVertRow.setVisibility(View.VISIBLE);
				futureReductionVertRow.setVisibility(View.VISIBLE);
				pastReductionVertRow.setVisibility(View.VISIBLE);
			} else {
				roadBookSpaceHorRow.setVisibility(View.VISIBLE);
				marginHorRow.setVisibility(View.VISIBLE);
				futureReductionHorRow.setVisibility(View.VISIBLE);
				pastReductionHorRow.setVisibility(View.VISIBLE);
			}
		}
		
		// The four colour rows toggled here follow the look of the Estou Aqui and pointer modes:
		// border pickers need isbTemBorcaCor, background pickers need isbTemFundoPintado.
		// borderEstouAquiRow is not toggled and stays as built.
		if ( screenSettings.getEstouAquiTipoVisual().isbTemBorcaCor() ) {
			tulipBorderRow.setVisibility(View.VISIBLE);
		} else {
			tulipBorderRow.setVisibility(View.GONE);
		}

		if ( screenSettings.getEstouAquiTipoVisual().isbTemFundoPintado() ) {
			refBackgroundRow.setVisibility(View.VISIBLE);
		} else {
			refBackgroundRow.setVisibility(View.GONE);
		}
		
		if ( screenSettings.getPonteiroTipoVisual().isbTemBorcaCor() ) {
			pointerBorderRow.setVisibility(View.VISIBLE);
		} else {
			pointerBorderRow.setVisibility(View.GONE);
		}

		if ( screenSettings.getPonteiroTipoVisual().isbTemFundoPintado() ) {
			pointerBackgroundRow.setVisibility(View.VISIBLE);
		} else {
			pointerBackgroundRow.setVisibility(View.GONE);
		}
	}
	
    // --------------------------------------------------------------------------------------------------
    public void show() {
        // Focus is set on the window and the content view is made focusable in touch mode so the
        // key listener below receives the back key.
        popupWindow.setFocusable(true);
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
            	boolean bEventTrated = false;
                // Only the first ACTION_DOWN of an unrepeated back press closes the window, with
                // the cancel sound; repeats of a held key and the ACTION_UP are ignored. Returning
                // true consumes that press; every other key returns false and passes on.
                if( (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() ==0) && (event.getAction()==KeyEvent.ACTION_DOWN) ) {
        			SoundController.playFeedback(FeedbackEvent.opTecCancelar);

                	popupWindow.dismiss();
                	bEventTrated = true;
                } 
                return bEventTrated;
            }
        });         
        // Shown at the top-left corner with no gravity; with the full-display size this covers the
        // screen. popupView serves as the anchor whose window token is used.
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, 0, 0);
        
    }
    
    /**
     * Public so callers can refresh the text; it writes into afastamentoSummary, which is set only
     * in the constructor. For example a getIndexDt of 50 ends the sentence with 50 metros.
     */
    public void updateAfastamentoText() {
        String txt = "Ref da VEZ mantém-se em transição até que você se afaste dela pelo menos " + screenSettings.getIndexDt() + " metros.";
        afastamentoSummary.setText(txt);
    }
    
    public void updateTransitionText() {
        // Integer division by 100 turns the stored value into whole seconds: 1500 shows 15, 250
        // shows 2.
        String txt = "Ref da VEZ mantém-se em transição até no máximo " + screenSettings.getSlotCw()/100 + " segundos.";
        timeSummary.setText(txt);
    }
    
    public void updateProximityText() {
        // Inserts the raw getIndexDr value, so 300 gives a sentence ending in 300 metros.
        String txt = "Interrompe transição se próxima referência estiver à menos de " + screenSettings.getIndexDr() + " metros";
        proximitySummary.setText(txt);
    }
    
    public void updateKmBarText() {
        // getValueDz goes in unchanged; 500 reads as 500 metros before the reference.
        String txt = "Mostrar " + screenSettings.getValueDz() + " metros antes da referência";
        kmBarSummary.setText(txt);
    }
}
