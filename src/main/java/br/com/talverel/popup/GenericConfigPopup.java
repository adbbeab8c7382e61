/*
 * Builds a full-screen popup of marking settings: tool button position, road book size, opacity of
 * unused references, and two on/off options. The constructor inflates the shared generic config
 * layout and makes a tap on the header close the window. It then adds three choice rows and two
 * checkbox rows, whose listeners write straight into the shared ScreenSettings object. These
 * listeners only store the value; they neither highlight rows nor call refresh. show displays the
 * window and makes BACK close it, and both ways of closing end in the optional dismiss listener.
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

import br.com.talverel.cteIniFile.EnumMarkRBSize;
import br.com.talverel.cteIniFile.EnumMarkToolsPosition;
import br.com.talverel.cteIniFile.EnumModoMarcacaoOpacidade;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup de configuracoes da marcacao (posicao das ferramentas, tamanho do road book, opacidade e botoes)
 */
public class GenericConfigPopup {

    /**
     * Sized to the display's full pixel width and height in the constructor. It is shown only by
     * show().
     */
    private PopupWindow popupWindow;
    private View rootView;
    private LayoutInflater inflater;
    private ConfigCellStyler theme;
    /**
     * May be null. When it is, closing the popup notifies nobody.
     */
    private final CommandListener dismissListener;
    /**
     * Shared settings object. Each row reads its start value from it and each listener writes into
     * it.
     */
    private br.com.talverel.appTotemBase.settings.ScreenSettings config;
    private final Context context;

    /**
     * Kept as a field; no method here reads it.
     */
    private final br.com.talverel.display.NumericEditor host;

    // table de varios itens para poder ligar / desligar a exibição
    private List<br.com.talverel.appTotemBase.config.LayoutHolder> menuItems = new ArrayList<br.com.talverel.appTotemBase.config.LayoutHolder>();
    /**
     * Built over menuItems and config. refresh drives it through showAll, hideUnavailable and
     * onRefresh.
     */
    private VisibilityGroup itemManager;

    /**
     * Row fields are set in the constructor and are not reassigned afterwards.
     */
    private ChoiceItem toolsPositionItem         = null;
    private ChoiceItem rbSizeItem                = null;
    private ChoiceItem opacityItem               = null;
    private CheckBoxCell  moveAutoItem      = null;
    private CheckBoxCell  sideButtonItem    = null;

    /**
     * Follows the same setup order as the advanced popup: inflater, then layout, then config and
     * theme, then the window, the header and finally the rows.
     */
    public GenericConfigPopup( Context ctx                          // Context
                             , String  informacao_cabecalho_1       // titulo
                             , Bitmap  imagem_bitmap                // Image for title or null
                             , br.com.talverel.display.NumericEditor _host
                             , br.com.talverel.appTotemBase.settings.ScreenSettings _config
                             , CommandListener _dismissListener
                             )
    {
        // ===================================================================================================
        // BASIC ARM -- INICIO
        // ===================================================================================================
        context = ctx;

        // Stored so the shared settings constructor signature is kept. Nothing in this class
        // forwards it.
        host = _host;

        // Create LAYOUT INFLATER CONTEXT
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        // Get the layout
        rootView = inflateLayout( R.layout.popup_config_generico, R.id.popup_window_root);

        // The final field is assigned here, before the OnDismissListener below captures it.
        dismissListener = _dismissListener;
        config =  _config;
        theme = new ConfigCellStyler(context);
        // The VisibilityGroup receives the same list object held in menuItems, so later changes to
        // that list are seen by it.
        itemManager = new VisibilityGroup(menuItems, config);

        // Display size in pixels, used only to size the popup window.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Create the pop-up window, full screen
        popupWindow = new PopupWindow( rootView
                                     , metrics.widthPixels
                                     , metrics.heightPixels
                                     , true    // Focusable
                                     );

        // Header tap and BACK both call dismiss, so each of them reaches this listener.
        popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener()
        {
            public void onDismiss()
            {
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });

        // largura calculada a partir de 23 polegadas (valor nao usado)
        int larguraImagemPixels = (int) (DisplayUtils.millimetresToPixels(23.0f, context).x * 0.30f);

        // These ids must exist in popup_config_generico. Otherwise the casts or later calls on
        // these views fail.
        ImageView  iv_Esquerda = (ImageView)  rootView.findViewById(R.id.popup_window_Imagem_Esq);
        ImageView  iv_Centro   = (ImageView)  rootView.findViewById(R.id.popup_window_Imagem_Centro);
        TextView   tv_Titulo   = (TextView)   rootView.findViewById(R.id.popup_window_Titulo);

        // The left image is always the back-arrow drawable. The centre image is replaced only when
        // a bitmap is given.
        iv_Esquerda.setImageBitmap( BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco));

        tv_Titulo.setText( informacao_cabecalho_1);

        // == == == == == == == == == == == == == == == == == == == == == == == == ==
        // Image == null ? -- usa a default para o titulo
        // == == == == == == == == == == == == == == == == == == == == == == == == ==
        if ( imagem_bitmap != null)
            iv_Centro.setImageBitmap( imagem_bitmap);

        // The whole header text area works as a close button.
        LinearLayout linear_popup0 = (LinearLayout) rootView.findViewById( R.id.popup_window_linear_parte_texto);

        linear_popup0.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                // Plays the common key sound before closing. The dismiss then reaches the caller
                // through the listener above.
                popupWindow.dismiss();
            }
        });

        // The three header views are styled after their content is set.
        theme.applyIconRowStyle(iv_Esquerda,iv_Centro,tv_Titulo);
        theme.applySectionStyle(linear_popup0);
        // ===================================================================================================
        // BASIC ARM -- FIM
        // ===================================================================================================

        // ===================================================================================================
        // LINHAS DE OPCOES -- INICIO
        // ===================================================================================================
        LinearLayout l_container = ((LinearLayout) rootView.findViewById(R.id.popup_window_container)); l_container.removeAllViews();

        // Start index comes from the stored tools position via getIdx. The same
        // EnumMarkToolsPosition list is passed as both item lists.
        toolsPositionItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0, "Posição dos botões ( ferramentas )", "Posição dos botões ( ferramentas )", config.getMarkToolsPosition().getIdx()
                                            , EnumMarkToolsPosition.getItems()
                                            , EnumMarkToolsPosition.getItems(), null, new IndexListener() {
            @Override
            public void onIndex(int index_selecionada)
            {
                // The chosen index is converted with fromInt and stored at once. No refresh
                // follows, so the rest of the screen is left as it is.
                config.setMarkToolsPosition(EnumMarkToolsPosition.fromInt(index_selecionada));
            }
        });
        // Rows appear in the order they are added.
        l_container.addView(toolsPositionItem);

        rbSizeItem = new ChoiceItem(context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                                  , "Tamanho do Road Book", "Tamanho do Road Book", config.getMarkRBSize().getIdx()
                                                  , EnumMarkRBSize.getItems()
                                                  , EnumMarkRBSize.getItems(), null, new IndexListener() {
            @Override
            public void onIndex( int index_selecionada)
            {
                // Stores the road book size converted from the chosen index.
                config.setMarkRbSize(EnumMarkRBSize.fromInt(index_selecionada));
            }
        });
        l_container.addView(rbSizeItem);

        // Start index comes from getModoOpacidade. The listener converts its index back with
        // fromIdx.
        opacityItem = new ChoiceItem(context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                                  , "Refs sem uso / Opacidade", "Refs sem uso / Opacidade", config.getModoOpacidade().getIdx()
                                                  , EnumModoMarcacaoOpacidade.getItems(), EnumModoMarcacaoOpacidade.getItems(), null, new IndexListener() {
            @Override
            public void onIndex( int index_selecionada)
            {
                config.setModoMarcacaoOpacidade(EnumModoMarcacaoOpacidade.fromIdx(index_selecionada));
            }
        });
        l_container.addView(opacityItem);

        // Checkbox row whose starting state is config.isAutoMoveOnMark. The two empty strings are
        // passed where the choice rows pass their texts.
        moveAutoItem = new CheckBoxCell( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                                       , "Move automático ao Marcar" , "", "", config.isAutoMoveOnMark(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean b1) {
                        // The new checked state is written straight to config.
                        config.setAutoMoveOnMark(b1);
                    }
                });

        l_container.addView( moveAutoItem);

        // Starting state comes from config.isShowUpDownButton.
        sideButtonItem = new CheckBoxCell( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                                     , "Mostra Botão Sobe/Desce isolado" , "", "", config.isShowUpDownButton(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean b1) {
                        // Stores whether the separate up/down button is shown.
                        config.setShowUpDownButton(b1);
                    }
                });

        l_container.addView( sideButtonItem);

        // Runs once after every row exists. It calls showAll, the empty noOp step, hideUnavailable
        // and onRefresh on itemManager, in that order.
        refresh();
        // ===================================================================================================
        // LINHAS DE OPCOES -- FIM
        // ===================================================================================================

    }

    /**
     * Inflates with no parent view. The PopupWindow becomes the holder of the returned root.
     */
    private View inflateLayout(int layoutId, int rootViewId) {
        return inflater.inflate(layoutId, null);
    }

    // Etapa vazia entre esconder e mostrar os elementos
    private void noOp() {};

    // Show the popup
    public void show()
    {
        // Focus in touch mode lets the content view receive the key events handled below.
        popupWindow.setFocusable( true);
        popupWindow.getContentView().setFocusableInTouchMode( true);
        popupWindow.getContentView()
                .setOnKeyListener(new View.OnKeyListener()
                {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event)
                    {
                        boolean return_consumed = false;

                        // Only the first BACK event of a press is handled, because of the repeat
                        // count check. Held or repeated BACK events are ignored.
                        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
                        {
                            int key_code = event.getAction();
                            if (key_code == KeyEvent.ACTION_DOWN)
                            {
                                // tecla BACK pressionada
                                SoundController.playFeedback(br.com.talverel.sound.FeedbackEvent.opTecCancelar);
                                // Plays the cancel sound, then dismisses, which in turn notifies
                                // the dismiss listener.
                                popupWindow.dismiss();
                                return_consumed = true;
                            }
                        }
                        // Returns true only for the handled BACK key-down. Every other event
                        // passes through unconsumed.
                        return return_consumed;
                    }
                });

        // Placed at 0,0 with no gravity, so the full-size window covers the screen.
        popupWindow.showAtLocation( rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    // ----------------------------------------------------------------------------------------------
    // REFRESH overall state of screen items according to current config state
    // ----------------------------------------------------------------------------------------------
    public void refresh()
    {
        // pedir para esconder os elementos desligados TUDO DE UMA VEZ
        itemManager.showAll();
        noOp();
        // pedir para mostrar os elementos ligados
        itemManager.hideUnavailable();
        // Atualizar os que estao visiveis
        itemManager.onRefresh();
    }

}
