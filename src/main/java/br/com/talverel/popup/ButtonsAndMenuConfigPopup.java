/*
 * Builds a full-screen popup of settings rows that edit a ScreenSettings object in place: button
 * and shortcut actions, a menu-title toggle, and four configurable menus, each with a button
 * count, size, auto-exit choice and ten button slots. The constructor inflates the layout, creates
 * the PopupWindow, and fills the container with section headers and choice or checkbox rows. Each
 * row takes its starting value from config, and its listener writes the user's pick straight back
 * into config. Rows that change a menu's button count call refreshVisibility, which uses
 * updateItemVisibility to show only the slot rows 5 to 10 that the count needs, then hides
 * LayoutHolder entries whose action mask does not match the work mode. show() must be called after
 * construction to display the window and route the back key to dismiss, and every dismissal
 * reaches the caller through CommandListener.onDismiss.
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
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.cteIniFile.EnumBotAuxFuncao;
import br.com.talverel.cteIniFile.EnumClickRBFuncao;
import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelItem;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelQtdeItens;
import br.com.talverel.cteIniFile.EnumMenuTamanho;
import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

import java.util.ArrayList;
import java.util.List;

import static br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Grupo_Cabec;
import static br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0;
import static br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0;

/**
 * Popup de configuração dos botões, teclas de atalho e menus configuráveis.
 * Estilização centralizada via ConfigCellStyler.
 */
public class ButtonsAndMenuConfigPopup {

	//----------------------------------
private ConfigCellStyler      styler;   // estilo centralizado
/**
 * The row currently painted with the separator color by highlightLayout. It is null until the
 * first highlight and is replaced on each later call, so at most one row carries the highlight at
 * a time.
 */
public LinearLayout selectedLayout;
/**
 * Receives onDismiss whenever the popup closes, whether from the header click, the back key or any
 * other dismissal. It may be null, in which case closing notifies no one.
 */
private final CommandListener dismissCallback;
private final Context context;
/**
 * Obtained from the context at the start of the constructor and used only by inflateView, so it
 * must be assigned before the first inflate call.
 */
private LayoutInflater inflater;

/**
 * Full-screen, focusable window that hosts popupView. show() displays it, and both the header
 * click and the back key dismiss it, which fires the dismiss listener installed in the
 * constructor.
 */
private PopupWindow popupWindow;
/**
 * Root of the inflated popup layout. Every header and container view is looked up from it, and
 * show() also passes it as the parent view for showAtLocation.
 */
private View popupView;

/**
 * The settings object edited by every row. Rows read their starting value from it when they are
 * built and write each change back at once, so this class has no separate save or cancel step.
 */
private ScreenSettings config;

//----------------------------------
private CheckBoxCell 		titleToggleItem 		= null;
/**
 * Slot rows 5 to 10 of each of the four menus are kept in fields because updateItemVisibility
 * shows and hides them by button count. Slot rows 1 to 4 are added straight to the container and
 * no visibility pass touches them.
 */
private ChoiceItem 		customButton8Item 		= null;
private ChoiceItem 		customButton7Item 		= null;
private ChoiceItem 		customButton6Item 		= null;
private ChoiceItem 		customButton5Item 		= null;
private ChoiceItem 		customButton10Item 		= null;
private ChoiceItem 		customButton9Item 		= null;
/**
 * These rows refresh visibility and highlight themselves from inside their own listeners, so the
 * anonymous listener needs a field to reach the row. The field is read when the listener runs, not
 * when it is created.
 */
private ChoiceItem 		tnavLongPressItem 		= null;
private ChoiceItem 		tnavClickItem 			= null;
private ChoiceItem 		odometerClickItem 		= null;
private ChoiceItem 		floatingButton7Item 	= null;
private ChoiceItem 		floatingButton8Item 	= null;
private ChoiceItem 		floatingButton6Item 	= null;
private ChoiceItem 		floatingButton5Item 	= null;
private ChoiceItem 		floatingButton10Item 	= null;
private ChoiceItem 		floatingButton9Item 	= null;
private ChoiceItem 		navButton8Item 			= null;
private ChoiceItem 		navButton7Item 			= null;
private ChoiceItem 		navButton6Item 			= null;
private ChoiceItem 		navButton5Item 			= null;
private ChoiceItem 		navButton10Item 		= null;
private ChoiceItem 		navButton9Item 			= null;
private ChoiceItem 		auxButton8Item 			= null;
private ChoiceItem 		auxButton7Item 			= null;
private ChoiceItem 		auxButton6Item 			= null;
private ChoiceItem 		auxButton5Item 			= null;
private ChoiceItem 		auxButton10Item 		= null;

private ChoiceItem 		auxButton9Item 			= null;

/**
 * Both rows highlight themselves on change, so they are kept in fields like the odometer and TNav
 * rows.
 */
private ChoiceItem 		softMenuItem;
private ChoiceItem 		roadBookClickItem;


//----------------------------------
private List<LayoutHolder> items = new ArrayList<LayoutHolder>();
//----------------------------------

public ButtonsAndMenuConfigPopup(
		final Context context, 		// Contexto
		final String instanceTitle, // titulo da configuracao da instancia
		final Bitmap mapBitmap, 	// bitmap: Opcional (ignorado se null)

		// Usuario base
		ScreenSettings screenSettings,
		
		// Retorno de eventos
		final CommandListener callback)  {
	
		this.context = context;
			
		// Precisa inflate para recuperar as views do layout
		inflater = (LayoutInflater)context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The layout is inflated without a parent view, so the popup's size comes from the width
		// and height given to the PopupWindow below rather than from the root's layout params. The
		// inflater assignment just above must come first.
		popupView = inflateView(R.layout.popup_config_generico,
								R.id.popup_window_root);
		
		// The dismiss listener installed below reads this field when the popup closes, not when
		// the listener is created.
		this.dismissCallback = callback;
		
		// Cria commun styler
		styler = new ConfigCellStyler(context);		
		
		// Create popup window
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		
		// Sized to the display's full pixel width and height, for example 1080 x 1920 on a device
		// reporting those metrics. The last argument makes it focusable so it can take key input,
		// and show() sets focusable again before displaying.
		popupWindow = new PopupWindow(
			    popupView,
			    metrics.widthPixels,
			    metrics.heightPixels,
			    true
			);				
		
		// Runs on every dismissal path, including ones not started by this class, so the caller
		// learns of every close.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
		    @Override
		    public void onDismiss() 
		    {
		    	// A null callback is allowed; the popup then closes without notifying anyone.
		    	if (dismissCallback != null)
		    		dismissCallback.onDismiss();
		    }
		});		
		
		//------------------------------
		config = screenSettings;
	
		//------------------------------		
		ImageView iview_6_menuLogo    = (ImageView)popupView.findViewById(R.id.popup_window_Imagem_Esq);
		ImageView iview_6_menuMapa    = (ImageView)popupView.findViewById(R.id.popup_window_Imagem_Centro);
		TextView txt_2_popupRL_Texto2 = (TextView)popupView.findViewById(R.id.popup_window_Titulo);
		
		// The left icon is decoded from a drawable resource on every construction and does not
		// depend on any constructor argument.
		iview_6_menuLogo.setImageBitmap(
				BitmapFactory.decodeResource(
					context.getResources(), 
					R.drawable.img_cfg_left_arrow_back_popup_branco)				
				);		

		// instanceTitle is shown as given; nothing here handles a null or empty title.
		txt_2_popupRL_Texto2.setText(instanceTitle);
		
		// When mapBitmap is null the setter is skipped, so the center image keeps whatever the
		// layout assigns instead of being cleared.
		if (mapBitmap != null)
			iview_6_menuMapa.setImageBitmap(mapBitmap);
		
		//----------------------------------------------------		
		LinearLayout linear_4_menu_MostraNome = 
			(LinearLayout)popupView.findViewById(R.id.popup_window_linear_parte_texto);
		
		
		// Permite escape na área de cabeçalho
		linear_4_menu_MostraNome.setOnClickListener(new View.OnClickListener() {			
			// Tapping anywhere on the header text row closes the popup, which in turn runs the
			// dismiss listener and the caller's onDismiss.
			@Override
			public void onClick(View v) {
	            // Plays the common key sound, unlike the back key in show(), which plays the
	            // cancel sound.
	            SoundController.playFeedback(FeedbackEvent.opTeclaComum);	                
	            popupWindow.dismiss();				
			}
		});		

		//------------------------------------------------
		styler.applyIconRowStyle(iview_6_menuLogo, iview_6_menuMapa, txt_2_popupRL_Texto2);
		// The header views get the same styler instance as every row built below, so the header
		// and the rows share one look.
		styler.applySectionStyle(linear_4_menu_MostraNome);

		//----------------------------------
		LinearLayout menuContainer = (LinearLayout)popupView.findViewById(R.id.popup_window_container);		
		// Inicialmente traz nada
		menuContainer.removeAllViews();
		
		//----------------------------------
		// Botão menu Suspenso 
		menuContainer.addView(new GroupTitleItem(context, styler, "BOTAO MENU SUSPENSO"));		
		
		// The first row edits the soft menu position. Its starting selection is the current
		// position's index, and its option and summary lists both come from
		// EnumSoftMenuPosicao.getItems(). Because the tags array is null, the listener maps the
		// chosen index back with fromIdx.
		menuContainer.addView(new ChoiceItem(context, styler,
				opCfgNivel_0, 
				opProx_Nivel_0,
				"Botão de Menu suspenso temporário",
				"Botão de Menu suspenso temporário",
				config.getSoftMenuPosicao().getIdx(),
				EnumSoftMenuPosicao.getItems(),
				EnumSoftMenuPosicao.getItems(),
				null, new IndexListener() {
					// Only stores the new position. Unlike the rows that follow, this one neither
					// refreshes visibility nor highlights itself.
					public void onIndex(int index) {
						config.setSoftMenuPosicao(
							EnumSoftMenuPosicao.fromIdx(index));
					}
				}));

		//----------------------------------
		// Botão menu Droid / Suspenso

		softMenuItem = new ChoiceItem(context, styler,
				opCfgNivel_0, 
				opProx_Grupo_Cabec,
				"Botão Menu Droid / Menu Suspenso",
				"Botão Menu Droid / Menu Suspenso",
				config.getClickRBFuncaoD().getiTag(), // Qual o valor inicial para a caixa combo
				EnumClickRBFuncao.getItems(),
				EnumClickRBFuncao.getItemsSummary(),
				EnumClickRBFuncao.getTags(),
				new IndexListener() {
					// The value passed in is resolved with fromTag. This matches the row being
					// built with EnumClickRBFuncao.getTags() and a starting value from getiTag()
					// rather than a list index.
					public void onIndex(int index) {
						// Reads its start value from getClickRBFuncaoD() and stores through
						// setClickRbFuncao2, separately from the Road Book click row further down.
						config.setClickRbFuncao2(
							EnumClickRBFuncao.fromTag(index));
						// refreshVisibility runs first, so any rows shown or hidden by the new
						// value are settled before this row receives the highlight color.
						refreshVisibility();
						// softMenuItem is read when the listener fires, not at construction, so
						// the field must already hold this row. The assignment finishes inside the
						// constructor, before show() can display anything to pick from.
						highlightLayout(softMenuItem.getLinearMain());
					}
				});
		// Added after the assignment, so the field and the row in the container are the same
		// object and highlighting affects the visible row.
		menuContainer.addView(softMenuItem);
		//----------------------------------

		//----------------------------------
		// Indicador grupo - Secao Click e teclas de atalho
		menuContainer.addView(new GroupTitleItem(context, styler, "CLICK E TECLAS DE ATALHO"));

		//
		menuContainer.addView(new CheckBoxCell(context, styler,
				opCfgNivel_0, 
				opProx_Nivel_0, 
				"Tecla Atalho ( Trecho )",
				"Click no campo Trecho abre editor",
				"",
				config.isAtalhoTrecho(),
				new ToggleListener() {
					// Writes the checkbox state straight into config. No refresh follows because
					// refreshVisibility reads nothing this toggle changes.
					public void onToggle(boolean isChecked) {
						config.setAtalhoTrecho(isChecked);
					}
				}));
		
		//----------------------------------
		// Odômetro : Um clique
		odometerClickItem = new ChoiceItem(context, styler,
				opCfgNivel_0, 
				opProx_Nivel_0,
				"Click Simples no Hodômetro",
				"Click Simples no Hodômetro",
				config.getBotAuxFuncaoE().getiTag(),
				EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
				EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
				EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
				
				new IndexListener() {
					// The option, summary and tag lists are filtered by
					// RoleUtils.isCompetitorOrProducer(), called while the row is built. A role
					// change after construction therefore does not change the choices offered. The
					// chosen tag is mapped back with fromTag.
					public void onIndex(int index) {
						// Starts from getBotAuxFuncaoE() and stores through setBotAuxE.
						config.setBotAuxE(EnumBotAuxFuncao.fromTag(index));
						refreshVisibility();
						// Marks this row as the selected one, clearing any row highlighted
						// earlier.
						highlightLayout(odometerClickItem.getLinearMain());
					}
				});
		// Kept in odometerClickItem before being added, so the listener above can reach it.
		menuContainer.addView(odometerClickItem);
		//----------------------------------
		
		//----------------------------------
		// TNav Um clique
		tnavClickItem = new ChoiceItem(context, styler,
				opCfgNivel_0, 
				opProx_Nivel_0,
				"Click simples no TNav",
				"Click simples no TNav",
				config.getBotAuxFuncaoG().getiTag(),
				EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
				EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
				EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),								
				new IndexListener() {
					// Same pattern as the odometer row, with the same role-filtered lists, but for
					// a single click on the TNav area.
					public void onIndex(int index) {
						// Starts from getBotAuxFuncaoG() and stores through setBotAuxFuncaoG.
						config.setBotAuxFuncaoG(EnumBotAuxFuncao.fromTag(index));
						refreshVisibility();
						// Highlights the TNav click row after the visibility refresh, so it
						// becomes the single selected row.
						highlightLayout(tnavClickItem.getLinearMain());
					}
				});
		// Added after assignment so tnavClickItem names the visible row.
		menuContainer.addView(tnavClickItem);
		//----------------------------------
		
		//----------------------------------
		// TNav : Um aperta e segura
		tnavLongPressItem = new ChoiceItem(context, styler,
				opCfgNivel_0, 
				opProx_Nivel_0,
				"Aperta e Segura no TNav",
				"Aperta e Segura no TNav",
				config.getBotAuxFuncaoF().getiTag(),
				EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
				EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
				EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
				new IndexListener() {
					// Press-and-hold on TNav uses its own slot in config, separate from the
					// single-click row above.
					public void onIndex(int index) {
						// Starts from getBotAuxFuncaoF() and stores through setBotAuxF.
						config.setBotAuxF(EnumBotAuxFuncao.fromTag(index));
						refreshVisibility();
						// Highlights this row, replacing whatever row was highlighted before.
						highlightLayout(tnavLongPressItem.getLinearMain());
					}
				});
		// Last row of the click-and-shortcut section to keep a field.
		menuContainer.addView(tnavLongPressItem);
		//----------------------------------
		
		//----------------------------------
		// Click no Road Book
		roadBookClickItem = new ChoiceItem(context, styler,
				opCfgNivel_0, 
				opProx_Grupo_Cabec,
				"Click no Road Book executa",
				"Click no Road Book executa",
				config.getClickRBFuncaoC().getiTag(), 
				EnumClickRBFuncao.getItems(),
				EnumClickRBFuncao.getItemsSummary(),
				EnumClickRBFuncao.getTags(),
				new IndexListener() {
					// Uses the full EnumClickRBFuncao lists and tags, not a role-filtered set, and
					// maps the picked tag back with fromTag.
					public void onIndex(int index) {
						// Starts from getClickRBFuncaoC() and stores through setClickRbFuncao,
						// separately from the soft menu row, which uses the D getter and
						// setClickRbFuncao2.
						config.setClickRbFuncao(EnumClickRBFuncao.fromTag(index));
						refreshVisibility();
						// Highlights the Road Book row after the refresh.
						highlightLayout(roadBookClickItem.getLinearMain());
					}
				});
		// Road Book click row is the last entry before the BOTOEIRA section title.
		menuContainer.addView(roadBookClickItem);
		//----------------------------------
		

		//----------------------------------
		// Indicador grupo - Secao Botoeira
		menuContainer.addView(new GroupTitleItem(context, styler, "BOTOEIRA"));
		//----------------------------------

	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0, opProx_Nivel_0,					
			"Botão AUX (Click)",
			"Botão AUX (Click)",
			config.getBotAuxFuncaoL().getiTag(),
			EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
			new IndexListener() {
				// From here through the MAIS rows, listeners only store the mapped enum. They
				// neither refresh visibility nor highlight, so none of these row objects is kept
				// in a field.
				public void onIndex(int index) {
					// AUX click starts from getBotAuxFuncaoL() and stores through setBotAuxL.
					config.setBotAuxL(EnumBotAuxFuncao.fromTag(index));
				}
			}));
	//----------------------------------

	//---------------------------------- 
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0, 
			opProx_Nivel_0,
			
			"Botão AUX (Aperta e Segura)",
			"Botão AUX (Aperta e Segura)",
			config.getBotAuxFuncaoK().getiTag(),
			EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
			
			new IndexListener() {
				// AUX press-and-hold reads from getBotAuxFuncaoK().
				public void onIndex(int index) {
					// Stores through setBotAuxFuncao, the setter without a letter suffix.
					config.setBotAuxFuncao(EnumBotAuxFuncao.fromTag(index));
				}
			}));
	//----------------------------------

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0, 
			opProx_Nivel_0,
			
			"Botão AUX DOIS (Click)",
			"Botão AUX DOIS (Click)",
			config.getBotAuxFuncaoM().getiTag(),
			EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
			
			new IndexListener() {
				// AUX DOIS click reads from getBotAuxFuncaoM().
				public void onIndex(int index) {
					// Stores through setBotAuxFuncaoM.
					config.setBotAuxFuncaoM(EnumBotAuxFuncao.fromTag(index));
				}
			}));
	//----------------------------------

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0,  opProx_Nivel_0,			
			"Botão AUX DOIS (Aperta e Segura)",			
			"Botão AUX DOIS (Aperta e Segura)",
			config.getBotAuxFuncaoN().getiTag(),
			EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
			new IndexListener() {
				// AUX DOIS press-and-hold reads from getBotAuxFuncaoN().
				public void onIndex(int index) {
					// Stores through setBotAuxFuncaoN.
					config.setBotAuxFuncaoN(EnumBotAuxFuncao.fromTag(index));
				}
			}));
	//----------------------------------

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,				
			opCfgNivel_0,  opProx_Nivel_0,			
			"Botão MENOS (Click)",
			"Botão MENOS (Click)",
			config.getBotAuxFuncaoQ().getiTag(),
			EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
			new IndexListener() {
				// MENOS click reads from getBotAuxFuncaoQ().
				public void onIndex(int index) {
					// Stores through setBotAuxFuncaoAlt rather than a Q-named setter.
					config.setBotAuxFuncaoAlt(EnumBotAuxFuncao.fromTag(index));
				}
			}));
	//----------------------------------

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,				
			opCfgNivel_0,  opProx_Nivel_0,			
			"Botão MENOS (Aperta e Segura)",			
			"Botão MENOS (Aperta e Segura)",
			config.getBotAuxFuncaoR().getiTag(),
			EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
			new IndexListener() {
				// MENOS press-and-hold reads from getBotAuxFuncaoR().
				public void onIndex(int index) {
					// Stores through setBotAuxR.
					config.setBotAuxR(EnumBotAuxFuncao.fromTag(index));
				}
			}));
	//----------------------------------

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0,  opProx_Nivel_0,
			
			"Botão MAIS (Click)",			
			"Botão MAIS (Click)",
			config.getBotAuxFuncaoO().getiTag(),
			EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
			new IndexListener() {
				// MAIS click reads from getBotAuxFuncaoO() and stores through setBotAuxFuncaoO.
				public void onIndex(int index) {
					config.setBotAuxFuncaoO(EnumBotAuxFuncao.fromTag(index));
				}
			}));
	//----------------------------------

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0,  opProx_Grupo_Cabec,			
			"Botão MAIS (Aperta e Segura)",			
			"Botão MAIS (Aperta e Segura)",
			config.getBotAuxFuncaoP().getiTag(),
			EnumBotAuxFuncao.getItemsParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getItemsSummaryParaCmp(RoleUtils.isCompetitorOrProducer()),
			EnumBotAuxFuncao.getTagsParaCmp(RoleUtils.isCompetitorOrProducer()),
			new IndexListener() {
				// Like softMenuItem, roadBookClickItem and titleToggleItem, this row is built with
				// opProx_Grupo_Cabec instead of opProx_Nivel_0. Each of these four is the last row
				// before the next group title.
				public void onIndex(int index) {
					// MAIS press-and-hold reads from getBotAuxFuncaoP() and stores through
					// setBotAuxP.
					config.setBotAuxP(EnumBotAuxFuncao.fromTag(index));
				}
			}));
	//----------------------------------

	//----------------------------------
	// Indicador grupo - Configuracoes de Menu de Titulo
	menuContainer.addView(new GroupTitleItem(context, styler, "MENU TITULO / NOME"));
	
	//----------------------------------
	titleToggleItem = new CheckBoxCell(context, styler,
			opCfgNivel_0,
			opProx_Grupo_Cabec,
			"Mostrar Título dos Menus",
			"",
			"",
			config.isMostraTituloMenus(),
			new ToggleListener() {
				// Stores the menu-title flag directly; no other row in this popup depends on it,
				// so nothing is refreshed.
				public void onToggle(boolean isChecked) {
					config.setMostraTituloMenus(isChecked);
				}
			});
	// Kept in titleToggleItem, but only added here; no listener reads the field back.
	menuContainer.addView(titleToggleItem);

	//----------------------------------
	// Indicador grupo: Navegação
	menuContainer.addView(new GroupTitleItem(context, styler, "MENU NAVEGAÇÃO"));

	//----------------------------------
	// Quantidade de opções de navegação
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0,
			opProx_Nivel_0,
			
			"Quantidade de botões no menu",
			"Quantidade de botões",
			config.getItemGroupC().menuItemCount.getIdx(),
			EnumMenuConfiguravelQtdeItens.getItems(),
			EnumMenuConfiguravelQtdeItens.getItemsSummary(),
			null,
			
			new IndexListener() {
				// Each menu section works on one group object: navigation uses getItemGroupC(),
				// auxiliary getItemGroupD(), floating getItemGroupB() and custom getItemGroupA().
				// Rows assign the group's public fields directly instead of calling setters.
				public void onIndex(int index) {
					// Index-based lists with a null tags array, so fromIdx maps the chosen
					// position back to the count enum.
					config.getItemGroupC().menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx(index);
					// Changing the count must rerun refreshVisibility so this section's slot rows
					// 5 to 10 match. For example, picking an eight-option count shows slots 5 to 8
					// and hides 9 and 10.
					refreshVisibility();
				}
			}));

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0,
			opProx_Nivel_0,
			
			"Tamanho do Menu",
			"Tamanho do Menu",
			config.getItemGroupC().menuSize.getIdx(),
			EnumMenuTamanho.getItems(),
			EnumMenuTamanho.getItemsSummary(),
			null,
					
			new IndexListener() {
				// Menu size is only stored; the visibility pass does not read it, so no refresh
				// follows.
				public void onIndex(int index) {
					// Same index round trip as the count row: getIdx() seeds the row and fromIdx()
					// turns the pick back into EnumMenuTamanho.
					config.getItemGroupC().menuSize = EnumMenuTamanho.fromIdx(index);
				}
			}));

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0,
			opProx_Nivel_0,
			
			"Ocultar menu",
			"Voltar para Navegação",
			config.getItemGroupC().exitAuto.getIdx(),
			EnumExitAutoEstouAqui.getItems(),
			EnumExitAutoEstouAqui.getItemsSummary(),
			null,
					
			new IndexListener() {
				// The auto-hide choice for the navigation menu, stored by index through
				// EnumExitAutoEstouAqui.fromIdx.
				public void onIndex(int index) {
					config.getItemGroupC().exitAuto = EnumExitAutoEstouAqui.fromIdx(index);
				}
			}));

	//------------------------------------------------------------------------------
	// UM
	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0,
			opProx_Nivel_0,
			
			"Botão 1 (Navegacao)",
			"Botão 1 (Navegacao)",
			config.getItemGroupC().menuItemSlot1.getIdx(),
			EnumMenuConfiguravelItem.getItems(),
			EnumMenuConfiguravelItem.getItemsSummary(),
			null,				
			new IndexListener() {
				// Slot rows 1 to 4 are created inline and not kept, because every button count
				// shows them.
				public void onIndex(int index) {
					// Every slot row of every section offers the same EnumMenuConfiguravelItem
					// list and maps by index.
					config.getItemGroupC().menuItemSlot1 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// DOIS
	menuContainer.addView(new ChoiceItem(context, styler,
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 2 (Navegacao)",
				"Botão 2 (Navegacao)",
				config.getItemGroupC().menuItemSlot2.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Slot 2 of the navigation menu, always visible like slot 1.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot2 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// TRES
	menuContainer.addView(new ChoiceItem(context, styler,
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 3 (Navegacao)",
				"Botão 3 (Navegacao)",
				config.getItemGroupC().menuItemSlot3.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Slot 3 of the navigation menu, written to menuItemSlot3 by index.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot3 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// QUATRO
	menuContainer.addView(new ChoiceItem(context, styler,
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 4 (Navegacao)",
				"Botão 4 (Navegacao)",
				config.getItemGroupC().menuItemSlot4.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Slot 4 is the last navigation slot that no count hides.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot4 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// 5
	navButton5Item = new ChoiceItem(context, styler,
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 5 (Navegacao)",
				"Botão 5 (Navegacao)",
				config.getItemGroupC().menuItemSlot5.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Slot 5 is the first row the visibility pass can hide. It appears for the six,
				// eight and ten option counts.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot5 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Added even when the current count hides it; the refreshVisibility call at the end of the
	// constructor sets its real visibility.
	menuContainer.addView(navButton5Item);
	
	//----------------------------------
	// SEIS
	navButton6Item = new ChoiceItem(context, styler,
			opCfgNivel_0,
			opProx_Nivel_0,
			
			"Botão 6 (Navegacao)",
			"Botão 6 (Navegacao)",
			config.getItemGroupC().menuItemSlot6.getIdx(),
			EnumMenuConfiguravelItem.getItems(),
			EnumMenuConfiguravelItem.getItemsSummary(),
			null,										
			new IndexListener() {
				// Slot 6 appears under exactly the same counts as slot 5.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot6 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Added to the container and later toggled together with slot 5.
	menuContainer.addView(navButton6Item);
	
	//----------------------------------
	// SETE
	navButton7Item = new ChoiceItem(context, styler,
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 7 (Navegacao)",
				"Botão 7 (Navegacao)",
				config.getItemGroupC().menuItemSlot7.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Slot 7 appears only for the eight and ten option counts.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot7 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Kept so updateItemVisibility can toggle it.
	menuContainer.addView(navButton7Item);

	//----------------------------------
	// OITO
	navButton8Item = new ChoiceItem(context, styler,
			opCfgNivel_0,
			opProx_Nivel_0,
			
			"Botão 8 (Navegacao)",
			"Botão 8 (Navegacao)",
			config.getItemGroupC().menuItemSlot8.getIdx(),
			EnumMenuConfiguravelItem.getItems(),
			EnumMenuConfiguravelItem.getItemsSummary(),
			null,										
			new IndexListener() {
				// Slot 8 shares slot 7's rule: eight or ten options.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot8 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Added in slot order, so the container lists slots 1 to 10 in sequence.
	menuContainer.addView(navButton8Item);

	//----------------------------------
	// NOVE
	navButton9Item = new ChoiceItem(context, styler,
				opCfgNivel_0,
				opProx_Nivel_0,
			
				"Botão 9 (Navegacao)",
				"Botão 9 (Navegacao)",
				config.getItemGroupC().menuItemSlot9.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
			null,										
			new IndexListener() {
				// Slot 9 appears only for the ten-option count.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot9 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	menuContainer.addView(navButton9Item);
	
	//----------------------------------
	// DEZ
	navButton10Item = new ChoiceItem(context, styler,
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 10 (Navegacao)",
				"Botão 10 (Navegacao)",
				config.getItemGroupC().menuItemSlot10.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Slot 10 shares slot 9's rule and is shown only with ten options.
				public void onIndex(int index) {
					config.getItemGroupC().menuItemSlot10 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Closes the navigation section. All six of its slot fields must be set before
	// refreshVisibility runs, since updateItemVisibility uses each of them.
	menuContainer.addView(navButton10Item);

	//----------------------------------
	// Indicador grupo: Auxiliar
	menuContainer.addView(new GroupTitleItem(context, styler, "MENU AUXILIAR"));
	
	//----------------------------------
	// Quantidade de opções Auxiliar
	menuContainer.addView(new ChoiceItem(context, styler,
			opCfgNivel_0,  opProx_Nivel_0,			
			"Quantidade de botões no menu",
			"Quantidade de botões",
			config.getItemGroupD().menuItemCount.getIdx(),
			EnumMenuConfiguravelQtdeItens.getItems(),
			EnumMenuConfiguravelQtdeItens.getItemsSummary(),
			null,
					
			new IndexListener() {
				// Auxiliary menu count, read from and written to getItemGroupD().
				public void onIndex(int index) {
					config.getItemGroupD().menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx(index);
					// Reruns the visibility pass so auxiliary slots 5 to 10 follow the new count.
					refreshVisibility();
				}
			}));

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,			
			opCfgNivel_0,  opProx_Nivel_0,
			"Tamanho do Menu",
			"Tamanho do Menu",
			config.getItemGroupD().menuSize.getIdx(),
			EnumMenuTamanho.getItems(),
			EnumMenuTamanho.getItemsSummary(),
			null,					
			new IndexListener() {
				public void onIndex(int index) {
					// Stores the auxiliary menu size; nothing is refreshed.
					config.getItemGroupD().menuSize = EnumMenuTamanho.fromIdx(index);
				}
			}));

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,			
			opCfgNivel_0,  opProx_Nivel_0,
			"Ocultar menu",
			"Voltar para Navegação",
			config.getItemGroupD().exitAuto.getIdx(),
			EnumExitAutoEstouAqui.getItems(),
			EnumExitAutoEstouAqui.getItemsSummary(),
			null,					
			new IndexListener() {
				public void onIndex(int index) {
					// Stores the auxiliary auto-hide choice by index.
					config.getItemGroupD().exitAuto = EnumExitAutoEstouAqui.fromIdx(index);
				}
			}));

	//----------------------------------
	// UM
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 1 (Auxiliar)",
				"Botão 1 (Auxiliar)",
				config.getItemGroupD().menuItemSlot1.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 1; the same four-always-visible rule as the navigation section
				// applies.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot1 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// DOIS
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 2 (Auxiliar)",
				"Botão 2 (Auxiliar)",
				config.getItemGroupD().menuItemSlot2.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 2, stored to menuItemSlot2 of group D.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot2 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// TRES
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 3 (Auxiliar)",
				"Botão 3 (Auxiliar)",
				config.getItemGroupD().menuItemSlot3.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 3, stored to menuItemSlot3 of group D.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot3 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// QUATRO
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				"Botão 4 (Auxiliar)",
				"Botão 4 (Auxiliar)",
				config.getItemGroupD().menuItemSlot4.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				public void onIndex(int index) {
					// Auxiliary slot 4, the last auxiliary slot that is never hidden.
					config.getItemGroupD().menuItemSlot4 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// 5
	auxButton5Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 5 (Auxiliar)",
				"Botão 5 (Auxiliar)",
				config.getItemGroupD().menuItemSlot5.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 5, shown for six, eight or ten options.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot5 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Kept in auxButton5Item for the visibility pass.
	menuContainer.addView(auxButton5Item);
	
	//----------------------------------
	// SEIS
	auxButton6Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 6 (Auxiliar)",
				"Botão 6 (Auxiliar)",
				config.getItemGroupD().menuItemSlot6.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 6, same rule as slot 5.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot6 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	menuContainer.addView(auxButton6Item);
	
	//----------------------------------
	// SETE
	auxButton7Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 7 (Auxiliar)",
				"Botão 7 (Auxiliar)",
				config.getItemGroupD().menuItemSlot7.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 7, shown for eight or ten options.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot7 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	menuContainer.addView(auxButton7Item);

	//----------------------------------
	// OITO
	auxButton8Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 8 (Auxiliar)",
				"Botão 8 (Auxiliar)",
				config.getItemGroupD().menuItemSlot8.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 8, same rule as slot 7.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot8 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	menuContainer.addView(auxButton8Item);

	//----------------------------------
	// NOVE
	auxButton9Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 9 (Auxiliar)",
				"Botão 9 (Auxiliar)",
				config.getItemGroupD().menuItemSlot9.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 9, shown only for ten options.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot9 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	menuContainer.addView(auxButton9Item);
	
	//----------------------------------
	// DEZ
	auxButton10Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 10 (Auxiliar)",
				"Botão 10 (Auxiliar)",
				config.getItemGroupD().menuItemSlot10.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
			new IndexListener() {
				// Auxiliary slot 10, shown only for ten options.
				public void onIndex(int index) {
					config.getItemGroupD().menuItemSlot10 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Closes the auxiliary section with all six of its slot fields assigned.
	menuContainer.addView(auxButton10Item);
										
	//----------------------------------
	// Indicador grupo: Flutuantes
	menuContainer.addView(new GroupTitleItem(context, styler, "MENU FLUTUANTE"));

	//----------------------------------
	// Quantidade de opções do menu flutuante
	menuContainer.addView(new ChoiceItem(context, styler,			
			opCfgNivel_0,
			opProx_Nivel_0,
			
			"Quantidade de botões no menu",
			"Quantidade de botões",
			config.getItemGroupB().menuItemCount.getIdx(),
			EnumMenuConfiguravelQtdeItens.getItems(),
			EnumMenuConfiguravelQtdeItens.getItemsSummary(),
			null,
					
			new IndexListener() {
				// Floating menu count, read from and written to getItemGroupB().
				public void onIndex(int index) {
					config.getItemGroupB().menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx(index);
					// Reruns the visibility pass so floating slots 5 to 10 follow the new count.
					refreshVisibility();
				}
			}));

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				"Tamanho do Menu",
				"Tamanho do Menu",
				config.getItemGroupB().menuSize.getIdx(),
				EnumMenuTamanho.getItems(),
				EnumMenuTamanho.getItemsSummary(),
				null,						
			new IndexListener() {
				public void onIndex(int index) {
					// Stores the floating menu size; nothing is refreshed.
					config.getItemGroupB().menuSize = EnumMenuTamanho.fromIdx(index);
				}
			}));

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				"Ocultar menu",
				"Voltar para Navegação",
				config.getItemGroupB().exitAuto.getIdx(),
				EnumExitAutoEstouAqui.getItems(),
				EnumExitAutoEstouAqui.getItemsSummary(),
				null,					
			new IndexListener() {
				public void onIndex(int index) {
					// Stores the floating auto-hide choice by index.
					config.getItemGroupB().exitAuto = EnumExitAutoEstouAqui.fromIdx(index);
				}
			}));

	//----------------------------------
	// UM
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 1 (Flutuante)",
				"Botão 1 (Flutuante)",
				config.getItemGroupB().menuItemSlot1.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,											
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 1, always visible.
					config.getItemGroupB().menuItemSlot1 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// DOIS
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 2 (Flutuante)",
				"Botão 2 (Flutuante)",
				config.getItemGroupB().menuItemSlot2.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,											
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 2, always visible.
					config.getItemGroupB().menuItemSlot2 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// TRES
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 3 (Flutuante)",
				"Botão 3 (Flutuante)",
				config.getItemGroupB().menuItemSlot3.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,											
				new IndexListener() {
					public void onIndex(int index) {
						// Floating slot 3, always visible.
						config.getItemGroupB().menuItemSlot3 = EnumMenuConfiguravelItem.fromIdx(index);
					}
				}));

	//----------------------------------
	
	// QUATRO
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 4 (Flutuante)",
				"Botão 4 (Flutuante)",
				config.getItemGroupB().menuItemSlot4.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,											
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 4, the last floating slot that no count hides.
					config.getItemGroupB().menuItemSlot4 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			}));

	//----------------------------------
	// 5
	floatingButton5Item = new ChoiceItem(context, styler,			
			opCfgNivel_0, opProx_Nivel_0,				
			"Botão 5 (Flutuante)",
			"Botão 5 (Flutuante)",
			config.getItemGroupB().menuItemSlot5.getIdx(),
			EnumMenuConfiguravelItem.getItems(),
			EnumMenuConfiguravelItem.getItemsSummary(),
			null,											
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 5, shown for six, eight or ten options.
					config.getItemGroupB().menuItemSlot5 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Kept in floatingButton5Item for the visibility pass.
	menuContainer.addView(floatingButton5Item);
	
	//----------------------------------
	// SEIS
	floatingButton6Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 6 (Flutuante)",
				"Botão 6 (Flutuante)",
				config.getItemGroupB().menuItemSlot6.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,											
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 6, same rule as slot 5.
					config.getItemGroupB().menuItemSlot6 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	menuContainer.addView(floatingButton6Item);
	
	//----------------------------------
	// SETE
	floatingButton7Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 7 (Flutuante)",
				"Botão 7 (Flutuante)",
				config.getItemGroupB().menuItemSlot7.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,											
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 7, shown for eight or ten options.
					config.getItemGroupB().menuItemSlot7 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	menuContainer.addView(floatingButton7Item);

	//----------------------------------
	// OITO
	floatingButton8Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 8 (Flutuante)",
				"Botão 8 (Flutuante)",
				config.getItemGroupB().menuItemSlot8.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,											
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 8, same rule as slot 7.
					config.getItemGroupB().menuItemSlot8 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	menuContainer.addView(floatingButton8Item);

	//----------------------------------
	// NOVE
	floatingButton9Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 9 (Flutuante)",
				"Botão 9 (Flutuante)",
				config.getItemGroupB().menuItemSlot9.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,											
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 9, shown only for ten options.
					config.getItemGroupB().menuItemSlot9 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});

	menuContainer.addView(floatingButton9Item);
	
	//----------------------------------
	// DEZ
	floatingButton10Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,				
				"Botão 10 (Flutuante)",
				"Botão 10 (Flutuante)",
				config.getItemGroupB().menuItemSlot10.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,
			new IndexListener() {
				public void onIndex(int index) {
					// Floating slot 10, shown only for ten options.
					config.getItemGroupB().menuItemSlot10 = EnumMenuConfiguravelItem.fromIdx(index);
				}
			});
	// Closes the floating section with all six of its slot fields assigned.
	menuContainer.addView(floatingButton10Item);

	//----------------------------------
	// Indicador grupo: personalizados
	menuContainer.addView(new GroupTitleItem(context, styler, "MENU PERSONALIZADO"));
	
	//----------------------------------
	// Quantidade de botões do menu personalizado
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				"Quantidade de botões no menu",
				"Quantidade de botões",
				config.getItemGroupA().menuItemCount.getIdx(),
				EnumMenuConfiguravelQtdeItens.getItems(),
				EnumMenuConfiguravelQtdeItens.getItemsSummary(),
				null,					
		new IndexListener() {
			public void onIndex(int index) {
				// Custom menu count, read from and written to getItemGroupA().
				config.getItemGroupA().menuItemCount = EnumMenuConfiguravelQtdeItens.fromIdx(index);
				// Reruns the visibility pass so custom slots 5 to 10 follow the new count.
				refreshVisibility();
			}
		}));

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				"Tamanho do Menu",
				"Tamanho do Menu",
				config.getItemGroupA().menuSize.getIdx(),
				EnumMenuTamanho.getItems(),
				EnumMenuTamanho.getItemsSummary(),
				null,
					
		new IndexListener() {
			public void onIndex(int index) {
				// Stores the custom menu size; nothing is refreshed.
				config.getItemGroupA().menuSize = EnumMenuTamanho.fromIdx(index);
			}
		}));

	//----------------------------------
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				"Ocultar menu",
				"Voltar para Navegação",
				config.getItemGroupA().exitAuto.getIdx(),
				EnumExitAutoEstouAqui.getItems(),
				EnumExitAutoEstouAqui.getItemsSummary(),
				null,					
			new IndexListener() {
				public void onIndex(int index) {
					// Stores the custom auto-hide choice by index.
					config.getItemGroupA().exitAuto = EnumExitAutoEstouAqui.fromIdx(index);
				}
			}));

	//----------------------------------
	// UM
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 1 (Personalizado)",
				"Botão 1 (Personalizado)",
				config.getItemGroupA().menuItemSlot1.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 1, always visible.
				config.getItemGroupA().menuItemSlot1 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		}));

	//----------------------------------
	// DOIS
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 2 (Personalizado)",
				"Botão 2 (Personalizado)",
				config.getItemGroupA().menuItemSlot2.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 2, always visible.
				config.getItemGroupA().menuItemSlot2 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		}));

	//----------------------------------
	// TRES
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 3 (Personalizado)",
				"Botão 3 (Personalizado)",
				config.getItemGroupA().menuItemSlot3.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 3, always visible.
				config.getItemGroupA().menuItemSlot3 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		}));

	//----------------------------------
	// QUATRO
	menuContainer.addView(new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 4 (Personalizado)",
				"Botão 4 (Personalizado)",
				config.getItemGroupA().menuItemSlot4.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 4, the last custom slot that no count hides.
				config.getItemGroupA().menuItemSlot4 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		}));

	//----------------------------------
	// 5
	customButton5Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 5 (Personalizado)",
				"Botão 5 (Personalizado)",
				config.getItemGroupA().menuItemSlot5.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 5, shown for six, eight or ten options.
				config.getItemGroupA().menuItemSlot5 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		});
			
	// Kept in customButton5Item for the visibility pass.
	menuContainer.addView(customButton5Item);
	
	//----------------------------------
	// SEIS
	customButton6Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 6 (Personalizado)",
				"Botão 6 (Personalizado)",
				config.getItemGroupA().menuItemSlot6.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 6, same rule as slot 5.
				config.getItemGroupA().menuItemSlot6 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		});
	
	menuContainer.addView(customButton6Item);
	
	//----------------------------------
	// SETE
	customButton7Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,
				opProx_Nivel_0,
				
				"Botão 7 (Personalizado)",
				"Botão 7 (Personalizado)",
				config.getItemGroupA().menuItemSlot7.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 7, shown for eight or ten options.
				config.getItemGroupA().menuItemSlot7 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		});
	
	menuContainer.addView(customButton7Item);

	//----------------------------------
	// OITO
	customButton8Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,  opProx_Nivel_0,			
			"Botão 8 (Personalizado)",				
			"Botão 8 (Personalizado)",
			config.getItemGroupA().menuItemSlot8.getIdx(),
			EnumMenuConfiguravelItem.getItems(),
			EnumMenuConfiguravelItem.getItemsSummary(),
			null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 8, same rule as slot 7.
				config.getItemGroupA().menuItemSlot8 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		});
	
	menuContainer.addView(customButton8Item);

	//----------------------------------
	// NOVE
	customButton9Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,  opProx_Nivel_0,
				
				"Botão 9 (Personalizado)",				
				"Botão 9 (Personalizado)",
				config.getItemGroupA().menuItemSlot9.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										

		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 9, shown only for ten options.
				config.getItemGroupA().menuItemSlot9 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		});
	
	menuContainer.addView(customButton9Item);
	
	//----------------------------------
	// DEZ
	customButton10Item = new ChoiceItem(context, styler,			
				opCfgNivel_0,  opProx_Nivel_0,				
				"Botão 10 (Personalizado)",				
				"Botão 10 (Personalizado)",
				config.getItemGroupA().menuItemSlot10.getIdx(),
				EnumMenuConfiguravelItem.getItems(),
				EnumMenuConfiguravelItem.getItemsSummary(),
				null,										
		new IndexListener() {
			public void onIndex(int index) {
				// Custom slot 10, shown only for ten options.
				config.getItemGroupA().menuItemSlot10 = EnumMenuConfiguravelItem.fromIdx(index);
			}
		});
	
	// Last field-backed row. All 24 slot fields are assigned by now, and the refreshVisibility
	// call that ends the constructor relies on this because updateItemVisibility uses every one of
	// them without null checks.
	menuContainer.addView(customButton10Item);
	
	//----------------------------------
	// Terminado de atribuir os menus
	//----------------------------------

	refreshVisibility(); 
}				
	
	//----------------------------------
	// Infla o layout do popup; o id da raiz não é usado.
	private View inflateView(int layoutResId, int rootId) {
		// With a null parent, inflate returns the layout's own root, detached. It is attached only
		// when the PopupWindow shows it.
		return inflater.inflate(layoutResId, null);
	}
	
	//----------------------------------
	// Verifica as opções 5..10
	private void updateItemVisibility() {
		//----------------------------------
		// Personalizado
		customButton5Item.setVisibility(View.GONE);
		// All six custom slot rows are hidden first, so the switch only has to turn on what a
		// count needs. Any count without a case leaves just slots 1 to 4.
		customButton6Item.setVisibility(View.GONE);
		customButton7Item.setVisibility(View.GONE);
		customButton8Item.setVisibility(View.GONE);
		customButton9Item.setVisibility(View.GONE);
		customButton10Item.setVisibility(View.GONE);

		// Counts are cumulative: six options show slots 5 and 6, eight show 5 to 8, ten show 5 to
		// 10. For example, CTE_MENU_USER_OITO_OPCOES_2L_4C ends with slots 5 to 8 visible and 9
		// and 10 gone. A switch on a null enum throws NullPointerException, so menuItemCount must
		// be set.
		switch (config.getItemGroupA().menuItemCount) 
		{
			// The horizontal and two-row forms of the same count share a case because only the
			// number of slots decides which rows show.
			case CTE_MENU_USER_SEIS_OPCOES_HOR:
			case CTE_MENU_USER_SEIS_OPCOES_2L_3C:
				customButton5Item.setVisibility(View.VISIBLE);
				customButton6Item.setVisibility(View.VISIBLE);
				break;

			// Both eight-option layouts open slots 5 to 8.
			case CTE_MENU_USER_OITO_OPCOES_HOR:
			case CTE_MENU_USER_OITO_OPCOES_2L_4C:
				customButton5Item.setVisibility(View.VISIBLE);
				customButton6Item.setVisibility(View.VISIBLE);
				customButton7Item.setVisibility(View.VISIBLE);
				customButton8Item.setVisibility(View.VISIBLE);
				break;

			// The single ten-option value is the only one that opens slots 9 and 10.
			case CTE_MENU_USER_DEZ_OPCOES:
				customButton5Item.setVisibility(View.VISIBLE);
				customButton6Item.setVisibility(View.VISIBLE);
				customButton7Item.setVisibility(View.VISIBLE);
				customButton8Item.setVisibility(View.VISIBLE);
				customButton9Item.setVisibility(View.VISIBLE);
				customButton10Item.setVisibility(View.VISIBLE);
				break;
				
			// Any other count, including the smaller ones, keeps slots 5 to 10 hidden from the
			// reset above.
			default:
				break;
		}		
		//----------------------------------

		//----------------------------------
		// Flutuantes
		floatingButton5Item.setVisibility(View.GONE);
		// Same hide-then-show pattern for the floating menu rows.
		floatingButton6Item.setVisibility(View.GONE);
		floatingButton7Item.setVisibility(View.GONE);
		floatingButton8Item.setVisibility(View.GONE);
		floatingButton9Item.setVisibility(View.GONE);
		floatingButton10Item.setVisibility(View.GONE);

		// Floating rows follow group B's count under the same case rules as the custom menu.
		switch (config.getItemGroupB().menuItemCount) 
		{
			case CTE_MENU_USER_SEIS_OPCOES_HOR:
			case CTE_MENU_USER_SEIS_OPCOES_2L_3C:
				floatingButton5Item.setVisibility(View.VISIBLE);
				floatingButton6Item.setVisibility(View.VISIBLE);
				break;
				
			case CTE_MENU_USER_OITO_OPCOES_HOR:
			case CTE_MENU_USER_OITO_OPCOES_2L_4C:
				floatingButton5Item.setVisibility(View.VISIBLE);
				floatingButton6Item.setVisibility(View.VISIBLE);
				floatingButton7Item.setVisibility(View.VISIBLE);
				floatingButton8Item.setVisibility(View.VISIBLE);
				break;
				
			case CTE_MENU_USER_DEZ_OPCOES:
				floatingButton5Item.setVisibility(View.VISIBLE);
				floatingButton6Item.setVisibility(View.VISIBLE);
				floatingButton7Item.setVisibility(View.VISIBLE);
				floatingButton8Item.setVisibility(View.VISIBLE);
				floatingButton9Item.setVisibility(View.VISIBLE);
				floatingButton10Item.setVisibility(View.VISIBLE);
				break;
				
			default:
				break;
		}
		//----------------------------------

		//----------------------------------
		// Navegação
		navButton5Item.setVisibility(View.GONE);
		// Same hide-then-show pattern for the navigation menu rows.
		navButton6Item.setVisibility(View.GONE);
		navButton7Item.setVisibility(View.GONE);
		navButton8Item.setVisibility(View.GONE);
		navButton9Item.setVisibility(View.GONE);
		navButton10Item.setVisibility(View.GONE);

		// Navigation rows follow group C's count.
		switch (config.getItemGroupC().menuItemCount) 
		{
			case CTE_MENU_USER_SEIS_OPCOES_HOR:
			case CTE_MENU_USER_SEIS_OPCOES_2L_3C:
				navButton5Item.setVisibility(View.VISIBLE);
				navButton6Item.setVisibility(View.VISIBLE);
				break;

			case CTE_MENU_USER_OITO_OPCOES_HOR:
			case CTE_MENU_USER_OITO_OPCOES_2L_4C:
				navButton5Item.setVisibility(View.VISIBLE);
				navButton6Item.setVisibility(View.VISIBLE);
				navButton7Item.setVisibility(View.VISIBLE);
				navButton8Item.setVisibility(View.VISIBLE);
				break;

			case CTE_MENU_USER_DEZ_OPCOES:
				navButton5Item.setVisibility(View.VISIBLE);
				navButton6Item.setVisibility(View.VISIBLE);
				navButton7Item.setVisibility(View.VISIBLE);
				navButton8Item.setVisibility(View.VISIBLE);
				navButton9Item.setVisibility(View.VISIBLE);
				navButton10Item.setVisibility(View.VISIBLE);
				break;
				
			default:
				break;
		}		
		//----------------------------------

		//----------------------------------
		// Auxiliar
		auxButton5Item.setVisibility(View.GONE);
		// Same hide-then-show pattern for the auxiliary menu rows.
		auxButton6Item.setVisibility(View.GONE);
		auxButton7Item.setVisibility(View.GONE);
		auxButton8Item.setVisibility(View.GONE);
		auxButton9Item.setVisibility(View.GONE);
		auxButton10Item.setVisibility(View.GONE);

		// Auxiliary rows follow group D's count.
		switch (config.getItemGroupD().menuItemCount) {

		case CTE_MENU_USER_SEIS_OPCOES_HOR:
		case CTE_MENU_USER_SEIS_OPCOES_2L_3C:
			auxButton5Item.setVisibility(View.VISIBLE);
			auxButton6Item.setVisibility(View.VISIBLE);
			break;

		case CTE_MENU_USER_OITO_OPCOES_HOR:
		case CTE_MENU_USER_OITO_OPCOES_2L_4C:
			auxButton5Item.setVisibility(View.VISIBLE);
			auxButton6Item.setVisibility(View.VISIBLE);
			auxButton7Item.setVisibility(View.VISIBLE);
			auxButton8Item.setVisibility(View.VISIBLE);
			break;

		case CTE_MENU_USER_DEZ_OPCOES:
			auxButton5Item.setVisibility(View.VISIBLE);
			auxButton6Item.setVisibility(View.VISIBLE);
			auxButton7Item.setVisibility(View.VISIBLE);
			auxButton8Item.setVisibility(View.VISIBLE);
			auxButton9Item.setVisibility(View.VISIBLE);
			auxButton10Item.setVisibility(View.VISIBLE);
			break;
			
		default:
			break;
		}
	}
	
	//----------------------------------	
	public void show() 
	{
		// Tell the popupwindow that it will be able to receive key events
		popupWindow.setFocusable(true);

		// Tell the view of popupwindow that it will be able to respond in screen
		// to focus events - specifically in key events now
		popupWindow.getContentView().setFocusableInTouchMode(true);
		
		// Lastly tell the content view of popup window to listen for back button
		popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {

			// Installed fresh on each show() call. The focusable settings above come before
			// showAtLocation because a PopupWindow applies focus changes when it is shown or
			// updated.
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) 
			{
				// Defaults to not consumed, so every key other than the first back press passes
				// through.
				boolean lRet = false;
				
				// If it was specifically the back button and user just pressed it
				if((keyCode == KeyEvent.KEYCODE_BACK) 
					&& (event.getRepeatCount() == 0)
					&& (event.getAction() == KeyEvent.ACTION_DOWN)){
									
					// Only the first ACTION_DOWN of the back key gets here; key repeats from
					// holding it and the ACTION_UP do not, so one press plays the cancel sound and
					// dismisses once.
					SoundController.playFeedback(FeedbackEvent.opTecCancelar);
					
					// The only thing we'd like to do is just close popup menu
					popupWindow.dismiss();
					// Returning true marks the back press as consumed.
					lRet = true;
				}
				
				// False for any other key or action, leaving them to default handling.
				return lRet;
			}
			
		});

	// Shown at the top-left origin with no gravity. Since the window is as large as the display,
	// it covers the screen.
	popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, 0, 0);					
	}
	
	//----------------------------------
	public void highlightLayout(LinearLayout layout) 
	{
		// Restores the previous row to the styler's background color before painting the new one,
		// so only one row carries the separator color at a time. Selecting the same row again just
		// repaints it.
		if (selectedLayout != null) 
			selectedLayout.setBackgroundColor(styler.getBackgroundColor());
		
		// layout must not be null; callers pass getLinearMain() of the row whose listener fired.
		layout.setBackgroundColor(styler.getSeparatorColor());		
		// Remembered so the next call can undo this highlight.
		selectedLayout = layout;
	}
	
	//----------------------------------
	// Caso necessite atualizar todos os campos visíveis
	public void refreshVisibility() 
	{	
		// Primeiro garante que todos os objetos estão visíveis
		for (LayoutHolder layoutHolder : items)
			layoutHolder.getTopLayout().setVisibility(View.VISIBLE);
		
		// The slot rows are set between the two loops. Holders are made visible first, so a holder
		// whose mask fails in the next loop still ends up hidden.
		updateItemVisibility();
		
		// Depois 'esconde' o que não pode ser mostrado
		for (LayoutHolder layoutHolder : items)
		{
			// A holder stays visible only when its action mask shares at least one bit with the
			// current work mode's mask bit.
			long lMask = layoutHolder.getAction().getMask();
			// For example, mask 0b0110 with mode bit 0b0100 gives 0b0100, which is above 0, so the
			// holder stays. With mode bit 0b0001 the AND is 0 and the holder is hidden.
			boolean lDisplayObject = (lMask & config.getWorkModeCompat().getlMaskBit()) > 0;
			
			// Hidden with GONE, so the row also gives up its space in the layout.
			if (!lDisplayObject)
				layoutHolder.getTopLayout().setVisibility(View.GONE);			
		}
		
		// Called last, after every visibility change, so an override sees the final state; the
		// default does nothing. Because the constructor ends with refreshVisibility, a subclass
		// override also runs during construction, before that subclass's own field initializers
		// have executed.
		onRefreshed();
	}
	
	//----------------------------------
	public void onRefreshed()
	{
		// Default implementation - can be overridden if needed
	}
	//----------------------------------
}
