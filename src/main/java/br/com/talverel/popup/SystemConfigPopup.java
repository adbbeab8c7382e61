/*
 * Builds a full-screen system-settings popup with a clock calibration entry, hundredths and
 * logging checkboxes, a screen-lock group and factory debug switches. Each row writes its value
 * straight into the ScreenSettings given to the constructor. Rows holding numbers open an editor,
 * and on confirmation the new value is stored and the row's own summary text is rewritten. The
 * three lock-timing rows are registered in a VisibilityGroup under the lock-type row. refreshCells
 * recomputes visibility from the lock type at the end of construction and again whenever that
 * choice changes. show() displays the window, and tapping the header or Back dismisses it,
 * reaching the caller's CommandListener.
 */
package br.com.talverel.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.config.WorkModeMask;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumTipoBloqueioTela;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;

import java.util.ArrayList;
import java.util.List;

public class SystemConfigPopup {
     private final           Context                                                    context ;
    /**
     * Handed unchanged to each EditorDialogLauncher the delay pickers create; no other code here
     * reads it.
     */
    private final           NumericEditor                                              relogioStore ;

    private                  LayoutInflater                                             inflater ;
    private                  ConfigCellStyler                                         styler ;
    /**
     * Built over the same rows list and config as this popup, so the dependency registrations and
     * the passes in refreshCells work on one shared state.
     */
    private                  VisibilityGroup                                          visibilityGroup ;
    private                  ScreenSettings config ;

     private                 View                                                       rootView ;
     private                 PopupWindow                                                popupWindow ;

    /**
     * May be null; the dismiss listener checks before forwarding.
     */
    private final            CommandListener dismissListener;

    private ChoiceItem            bloqueioTipoRow = null ;
    private CheckBoxCell          somBloqueioRow ;
    private ClickOnlyItem         calibracaoRow = null ;
    private CheckBoxCell          hrLargadaRow ;
    private ClickOnlyItem         tempoBloqueioRow = null ;
    private ClickOnlyItem         desbloqueioRow = null ;
    private CheckBoxCell          autoTesteRow ;
    private CheckBoxCell          logAlarmesRow ;

    /**
     * Summary views taken from the clickable rows; the update methods rewrite them whenever the
     * stored value behind them changes.
     */
    private TextView calibracaoText;
    private TextView tempoBloqueioText;
    private TextView desbloqueioText;

     public LinearLayout                    selectedRow ;

    private List<LayoutHolder> rows = new ArrayList<LayoutHolder>();

    //------------------------------------------------------------------------------------------------------------------------------------------
    public SystemConfigPopup(Context          applicationContext,
                             String           captureTitle,
                             Bitmap           iconBitmap,
                             NumericEditor    relogioStore,
                             ScreenSettings   config,
                             CommandListener  dismissListener) {

        this.context = applicationContext;
        // Captured once and handed to the delay pickers and the calibration dialog from inside the
        // row listeners.
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();

        this.config = config;
        this.relogioStore = relogioStore ;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = this.inflateView(R.layout.popup_config_generico,R.id.popup_window_root);
        this.dismissListener = dismissListener;

        this.styler = new ConfigCellStyler(this.context);
        // Created after config is assigned, since the group receives the config reference at
        // construction.
        this.visibilityGroup = new VisibilityGroup(this.rows, this.config );

        // Display-sized and focusable, so the popup covers the screen and takes input from the
        // activity beneath.
        this.popupWindow = new PopupWindow( rootView, metrics.widthPixels, metrics.heightPixels, true);

        // Every dismissal path ends here, and the caller is notified only when a listener was
        // given.
        this.popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (SystemConfigPopup.this.dismissListener != null) {
                    SystemConfigPopup.this.dismissListener.onDismiss();
                }
            }
        } );

        ImageView imagemEsq    = (ImageView)rootView.findViewById( R.id.popup_window_Imagem_Esq );
        ImageView imagemCentro = (ImageView)rootView.findViewById( R.id.popup_window_Imagem_Centro );
        TextView   titulo      = (TextView)rootView.findViewById(R.id.popup_window_Titulo);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.img_cfg_left_arrow_back_popup_branco);
        imagemEsq.setImageBitmap( bitmap );

        titulo.setText( captureTitle );
        if ( iconBitmap != null )
            imagemCentro.setImageBitmap( iconBitmap );

        LinearLayout textSession = (LinearLayout)rootView.findViewById( R.id.popup_window_linear_parte_texto);

        // Plays the key feedback, then dismisses; the dismiss listener above then notifies the
        // caller.
        textSession.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(View rootView) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                SystemConfigPopup.this.popupWindow.dismiss();
            }
        } );

        this.styler.applyIconRowStyle( imagemEsq,imagemCentro, titulo );
        this.styler.applySectionStyle( textSession );

        LinearLayout layoutPrincipal = (LinearLayout)rootView.findViewById( R.id.popup_window_container );
        layoutPrincipal.removeAllViews();

        // The summary placeholder is overwritten right after, by updateCalibracaoText once
        // calibracaoText has been captured.
        this.calibracaoRow = new ClickOnlyItem( this.context,
                this.styler,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "FATOR de CALIBRAÇÃO do Relógio",
               "x-sera-setado-abaixo-x",
                null ) ;
        // A click highlights the row and opens the calibration dialog; the index argument is not
        // read.
        this.calibracaoRow.setListener( new IntListener() {
            @Override public void onIndexChanged(int index) {
                SystemConfigPopup.this.selectRow( SystemConfigPopup.this.calibracaoRow.getLinearMain() );
                SystemConfigPopup.this.showCalibracaoDialog( SystemConfigPopup.this.context, metrics );
            }
        } );
        this.calibracaoText = this.calibracaoRow.getSummaryText();
        this.updateCalibracaoText() ;
        layoutPrincipal.addView( this.calibracaoRow );

        // This and the other checkboxes write their state straight to config and trigger no
        // visibility refresh.
        this.hrLargadaRow = new CheckBoxCell(this.context ,
                this.styler,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Hr Largada com Centésimos", "", "",
                this.config.isStartTimeHundredths(), new ToggleListener() {
             @Override
             public void onToggle(boolean enabled) {
                 SystemConfigPopup.this.config.setStartTimeHundredths(enabled) ;
             }
        } );
        layoutPrincipal.addView( this.hrLargadaRow );

        layoutPrincipal.addView (new CheckBoxCell(this.context , this.styler,
                                    ConfigLevel.opCfgNivel_0,
                                    ProximityLevel.opProx_Nivel_0,
                                    "Captura Relógio Oficial centésimos", "", "", this.config.isOfficialClockHundredths(),
                new ToggleListener() {
            @Override
            public void onToggle(boolean enabled) {
                SystemConfigPopup.this.config.setOfficialClockHundredths(enabled) ;
            }
        } ));

        // The row just before each group title, and the last row, use
        // ProximityLevel.opProx_Grupo_Cabec instead of opProx_Nivel_0 or opProx_Nivel_1.
        layoutPrincipal.addView( new CheckBoxCell(this.context , this.styler,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Grupo_Cabec,
                "Grava log TNav a cada seg", "", "",
                this.config.isTNavLogEnabled(), new ToggleListener() {
            @Override
            public void onToggle(boolean enabled) {
                SystemConfigPopup.this.config.setTNavLogEnabled(enabled) ;
            }
        } ) );

        layoutPrincipal.addView( new GroupTitleItem( this.context , this.styler , "BLOQUEIO DE TELA (motos)" ) );

        // The only row whose change calls refreshCells, since updateTipoBloqueioCell derives the
        // Celula_TipoBloqueioTela flag from the lock type stored here.
        this.bloqueioTipoRow = new ChoiceItem(this.context,
                this.styler,
                ConfigLevel.opCfgNivel_0 , ProximityLevel.opProx_Nivel_0 ,
                "Bloqueio de Tela","Bloqueio de Tela",
                this.config.getBloqueioTela().getIdx(), EnumTipoBloqueioTela.getItems(), EnumTipoBloqueioTela.getItems(),null, new IndexListener() {
            @Override
            public void onIndex(int index)
            {
                SystemConfigPopup.this.config.setTipoBloqueioTela( EnumTipoBloqueioTela.fromIdx( index) ) ;
                SystemConfigPopup.this.selectRow( SystemConfigPopup.this.bloqueioTipoRow.getLinearMain() );
                SystemConfigPopup.this.refreshCells();
            }
        } );
        layoutPrincipal.addView( this.bloqueioTipoRow );

        // Rows inside the lock group use level 1 for both ConfigLevel and ProximityLevel.
        this.somBloqueioRow = new CheckBoxCell(this.context ,
                this.styler,
                ConfigLevel.opCfgNivel_1,
                ProximityLevel.opProx_Nivel_1,
                "Som no bloqueio de tela",
                "Emite bipe se click recusado", "",
                this.config.isLockSoundEnabled(), new ToggleListener() {
             @Override
             public void onToggle(boolean enabled) {
                 SystemConfigPopup.this.config.setLockSoundEnabled(enabled) ;
             }
        } );
        // Registers this row with WorkModeMask.EnumTodos under the lock-type row and its key
        // Celula_TipoBloqueioTela; both delay rows below register under the same parent and key.
        this.visibilityGroup.add(
                this.somBloqueioRow.getLinearMain() ,
                            "Celula_bTemSomBloqueioTelaAtivado" ,
                            WorkModeMask.EnumTodos,
                this.bloqueioTipoRow.getLinearMain(),
                "Celula_TipoBloqueioTela"
        ) ;

        layoutPrincipal.addView( this.somBloqueioRow );

        this.tempoBloqueioRow = new ClickOnlyItem(this.context ,
                this.styler,
                ConfigLevel.opCfgNivel_1,
                ProximityLevel.opProx_Nivel_1,
                "Tempo para bloqueio" ,
                "xxx",
                null) ;
        // A click highlights the row and opens the lock-delay picker with the captured metrics.
        this.tempoBloqueioRow.setListener( new IntListener() {
            @Override public void onIndexChanged(int index) {
                SystemConfigPopup.this.selectRow( SystemConfigPopup.this.tempoBloqueioRow.getLinearMain() );
                SystemConfigPopup.this.showBloqueioDelayPicker( SystemConfigPopup.this.context, metrics);
            }
        } );
        this.visibilityGroup.add(
                tempoBloqueioRow.getLinearMain(),
                            "Celula_TmrOutSegundosBloquear",
                            WorkModeMask.EnumTodos,
                            this.bloqueioTipoRow.getLinearMain(),
                            "Celula_TipoBloqueioTela") ;

        this.tempoBloqueioText = this.tempoBloqueioRow.getSummaryText();
        // The "xxx" placeholder is replaced here, after tempoBloqueioText has been captured,
        // because updateBloquearTelaText reads that field without a null check.
        this.updateBloquearTelaText() ;
        layoutPrincipal.addView( this.tempoBloqueioRow );

        this.desbloqueioRow = new ClickOnlyItem( this.context ,
                this.styler, ConfigLevel.opCfgNivel_1,
                ProximityLevel.opProx_Grupo_Cabec,
                "Desbloqueio" ,
                "xxx",
                null) ;
        this.desbloqueioRow.setListener( new IntListener() {
            @Override public void onIndexChanged(int index) {
                SystemConfigPopup.this.selectRow( SystemConfigPopup.this.desbloqueioRow.getLinearMain() );
                SystemConfigPopup.this.showDesbloqueioDelayPicker( SystemConfigPopup.this.context , metrics);
            }
        } );

        this.visibilityGroup.add(this.desbloqueioRow.getLinearMain(),
                "Celula_TmrOutSegundosHideSetaMovel",
                            WorkModeMask.EnumTodos,
                            this.bloqueioTipoRow.getLinearMain(),
                            "Celula_TipoBloqueioTela") ;

        this.desbloqueioText = this.desbloqueioRow.getSummaryText();
        // Must follow the assignment above: updateOcultarSetaText uses desbloqueioText without a
        // null check.
        this.updateOcultarSetaText() ;

        layoutPrincipal.addView( this.desbloqueioRow );

        layoutPrincipal.addView( new GroupTitleItem( this.context , this.styler , "DEBUG DE FABRICA" ) );

        this.autoTesteRow = new CheckBoxCell(this.context ,
                this.styler,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Habilita Auto Teste" ,
                "Usar sob orientação do suporte técnico",
                "Usar sob orientação do suporte técnico",
                this.config.isAutoTestEnabled(), new ToggleListener() {
             @Override
             public void onToggle(boolean enabled) {
                 SystemConfigPopup.this.config.setAutoTestEnabled(enabled) ;
             }
        }
        ) ;
        layoutPrincipal.addView( this.autoTesteRow );

        this.logAlarmesRow = new CheckBoxCell(this.context ,
                this.styler,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Grupo_Cabec,
                "Grava log de alarmes " ,
                "Grava falha na energia, bluetooth status e etc",
                "",
                this.config.isAlarmLogEnabled(), new ToggleListener() {
             @Override
             public void onToggle(boolean enabled) {
                SystemConfigPopup.this.config.setAlarmLogEnabled(enabled) ;
             }
        } ) ;
        layoutPrincipal.addView( this.logAlarmesRow );

        // Runs only after every row is added and registered, so the first visibility pass sees the
        // complete set.
        this.refreshCells();
    } // SystemConfigPopup

     //=============================================================================
    private View inflateView (int layoutResId, int exceptIfCount ) {
        // Inflated without a parent; the PopupWindow gives the view its full-screen size.
        View rootView = this.inflater.inflate( layoutResId, null );
        return rootView ;
    }

    // Timeout de inatividade para bloquear a tela
    private void showBloqueioDelayPicker( Context context, final DisplayMetrics metrics )
    {
        // The picker starts at the stored lock delay; on confirmation the callback stores the
        // value in seconds and rewrites the summary. Example: entering 30 gives "Bloquear tela
        // após 30 seg de inatividade."
        int valor = this.config.getLockDelaySeconds();
        EditorDialogLauncher dialog = new EditorDialogLauncher(this.context ,
                                             metrics,
                                             this.relogioStore,
                                             "Bloquei após(seg)",
                                             valor,
                                             "99",
                                             new IntListener() {
                 @Override
                 public void onIndexChanged(int index) {
                        SystemConfigPopup.this.config.setLockDelaySeconds(index);
                        SystemConfigPopup.this.updateBloquearTelaText() ;
                 }
             }) ;
    }

    // Timeout de inatividade para ocultar [Seta+Cadeado]
    private void showDesbloqueioDelayPicker( Context context,final DisplayMetrics metrics )
    {
        // Same flow as the lock delay, for the unlock hold time. Example: 15 gives "Ocultar
        // [Seta+Cadeado] após 15 seg de inatividade."
        int valor = this.config.getUnlockHoldSeconds();
        EditorDialogLauncher dialog = new EditorDialogLauncher(this.context ,
                                           metrics,
                                           this.relogioStore,
                                           "Desbloqueio mantido por(seg)",
                                           valor, "99",
                                           new IntListener() {
             @Override
             public void onIndexChanged(int index) {
                SystemConfigPopup.this.config.setUnlockHoldSeconds(index);
                SystemConfigPopup.this.updateOcultarSetaText() ;
             }
        }) ;
    }


    //--------------------------------------------------------------------------------
    private void showCalibracaoDialog( Context applicationContext, DisplayMetrics metrics ) {
        // A separate Dialog built on the context passed in, shown above the popup; each call
        // builds a fresh one.
        Dialog calibracaoDialog = new Dialog( applicationContext );
        calibracaoDialog.setContentView(R.layout.dialog_digita_calib_clock);
        calibracaoDialog.setTitle("Calibração Relogio");

        final EditText fatorEdit = (EditText) calibracaoDialog.findViewById(R.id.digita_calib_clock_editCalClock);
        final EditText finalFatorEdit = fatorEdit;

        Button   btOk     = (Button) calibracaoDialog.findViewById(R.id.digita_calib_clock_btnOk);
        Button   btCancel = (Button) calibracaoDialog.findViewById(R.id.digita_calib_clock_btnCancel);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Dismisses before parsing, so the dialog closes even when the input is
                    // rejected.
                    calibracaoDialog.dismiss();
                    String digitado = finalFatorEdit.getText().toString().trim();
                    // Text is trimmed first, so " -250 " is stored as -250. parseInt throws for
                    // empty text, decimals, non-digits or values beyond int range such as
                    // "3000000000", and the catch then leaves the stored calibration and its
                    // summary unchanged.
                    int    iVal     = Integer.parseInt(digitado);
                    SystemConfigPopup.this.config.setClockCalibration(iVal);
                    SystemConfigPopup.this.updateCalibracaoText() ;
                } catch (NumberFormatException ex) {
                }
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Closes without touching config.
                 calibracaoDialog.dismiss();
            }
        });

        calibracaoDialog.show();
    }

    // atualiza o texto de ajuste
    private void updateCalibracaoText() {
        // Guards calls made before calibracaoText is captured.
        if ( this.calibracaoText != null ) {
            int iVal = this.config.getClockCalibration() ;
            String desc = "x-x" ;

            // The sign picks the wording: zero shows only the disabled message, a positive value
            // "Adianta" and a negative one "Atrasa". Example: 250 gives "Adianta (" plus
            // KmFormatter's rendering of 25, then " seg por hora)  (250 ms por hora)"; -250 gives
            // "Atrasa" with -25.
            if ( iVal == 0) {
                desc = "Calibração desabilitada";
            } else if (iVal > 0) {
                desc = "Adianta ";
            } else if (iVal < 0) {
                desc = "Atrasa ";
            }

            if (iVal != 0)
                desc = desc + "(" + KmFormatter.format( Math.round(iVal / 10), FormatOptions.opHMSC_SINAL_VARIAVEL) + " seg por hora)" +
                        "  (" + iVal + " ms por hora)";

            this.calibracaoText.setText(desc );
        }
    }

    //----------------------------------------------------------------------
    private void updateTipoBloqueioCell() {
        boolean  bComObjLigado;
        // True for every lock type other than CTE_BLOQUEIO_OFF_DESABILITADO.
        bComObjLigado = (! this.config.getBloqueioTela().equals( EnumTipoBloqueioTela.CTE_BLOQUEIO_OFF_DESABILITADO) );
        // Passes that flag to the group for the lock-type row and the key its dependent rows were
        // registered under.
        this.visibilityGroup.setVisibilityFor(this.bloqueioTipoRow.getLinearMain() , "Celula_TipoBloqueioTela" , bComObjLigado ) ;
      }

    //----------------------------------------------------------------------
    public void show() {
        this.popupWindow.setFocusable(true);

        this.popupWindow.getContentView().setFocusableInTouchMode(true);
        this.popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean keyHandled = false;
                // Only the first ACTION_DOWN of Back is handled, so a held key dismisses once;
                // other events return false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getRepeatCount() == 0) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            SoundController.playFeedback(FeedbackEvent.opTecCancelar);
                            SystemConfigPopup.this.popupWindow.dismiss();
                            keyHandled = true;
                         }
                    }
                }
               return keyHandled;
            }
        });

        // Top-left placement with a display-sized window fills the screen.
        this.popupWindow.showAtLocation( this.rootView, Gravity.NO_GRAVITY,0,0 );
    }

    //----------------------------------------------------------------------
      public void selectRow( LinearLayout newLinear ) {
        // Returns the previous row to the normal background before highlighting the new one,
        // keeping a single highlighted row; newLinear must not be null.
        if ( this.selectedRow != null )
            this.selectedRow.setBackgroundColor( this.styler.getBackgroundColor() );

        newLinear.setBackgroundColor(this.styler.getSeparatorColor());
        this.selectedRow = newLinear;
    }

    //----------------------------------------------------------------------
    public void updateOcultarSetaText ()
    {
        // Built from the stored unlock hold seconds each time, so the summary follows the latest
        // value the picker saved.
        String desc = "Ocultar [Seta+Cadeado] após " + this.config.getUnlockHoldSeconds() + " seg de inatividade." ;
        this.desbloqueioText.setText( desc );
     }

    //----------------------------------------------------------------------
    public void updateBloquearTelaText()
    {
        // Built from the stored lock delay each time, so it follows the latest value the picker
        // saved.
        String desc = "Bloquear tela após " + this.config.getLockDelaySeconds() + " seg de inatividade." ;
         this.tempoBloqueioText.setText( desc );
     }

    //----------------------------------------------------------------------
    public void refreshCells() {
        // Order matters: showAll resets every row first, so it cannot undo the lock-type flag
        // applied next or the hiding done by hideUnavailable. The group's onRefresh runs last,
        // once visibility is settled.
        this.visibilityGroup.showAll() ;

        this.updateTipoBloqueioCell();
        this.visibilityGroup.hideUnavailable() ;
        this.visibilityGroup.onRefresh() ;
    }
}
