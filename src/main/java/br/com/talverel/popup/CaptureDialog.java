/*
 * Builds a full-screen sound-settings popup with three volume sliders, a checkbox that plays a
 * sample sequence, and two choices for sound destination and Bluetooth headset mode. The
 * constructor inflates the generic config layout and fills its header. It then replaces the
 * container's children with these rows and wires each row's listener to write the ScreenSettings
 * passed in and apply the change to SoundController at once. show() must be called to display the
 * window. Tapping the header or pressing Back dismisses it, and every dismissal reaches the
 * caller's CommandListener. selectRow keeps one row highlighted, and refreshVisibility re-applies
 * work-mode visibility after a choice row changes.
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

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumSomDestino;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.BlueSoundMode;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.sound.SoundEffect;
import br.com.talverel.sound.SoundOrigin;
import br.com.talverel.sound.SoundPriority;
import br.com.talverel.sound.SoundSource;

import java.util.ArrayList;
import java.util.List;

public class CaptureDialog {
     /**
      * Used for the inflater, resources and the construction of every row; fixed for the dialog's
      * whole life.
      */
     private final           Context                                                    context ;

    private                  LayoutInflater                                             inflater ;
    /**
     * Shared by every row and by selectRow, so the highlight and normal background colors match
     * the row styling.
     */
    private                  ConfigCellStyler                                         styler ;

     private                 View                                                       rootView ;
     private                 PopupWindow                                                popupWindow ;

    /**
     * May be null; the dismiss listener checks it before forwarding.
     */
    private final            CommandListener closeListener;

    //------------------------------------------------------------------------------------------------------------------------------------------
     public LinearLayout                    selectedRow ;
    /**
     * The caller's settings object: rows read their initial values from it and their listeners
     * call its setters directly.
     */
    private                  ScreenSettings     config;

    /**
     * Rows that refreshVisibility shows or hides by work-mode mask; each LayoutHolder supplies a
     * top layout and an action carrying a bit mask.
     */
    private                  List<LayoutHolder> rows = new ArrayList<LayoutHolder>();
    private SeekBarItem voiceVolumeItem = null;
    private SeekBarItem beepVolumeItem = null;
    private SeekBarItem voiceRecordVolumeItem = null;

    private ChoiceItem destinationItem = null;
    private ChoiceItem bluetoothItem = null;

    //------------------------------------------------------------------------------------------------------------------------------------------
    public CaptureDialog(Context context, String captureTitle, Bitmap iconBitmap, ScreenSettings config, CommandListener closeListener) {
        this.context = context;

        // Must be set before inflateView on the next line, which reads this field.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = this.inflateView(R.layout.popup_config_generico,R.id.popup_window_root);
        this.closeListener = closeListener;

        this.styler = new ConfigCellStyler(this.context);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sized to the display in pixels and created focusable, so it covers the screen and takes
        // input from the activity beneath.
        this.popupWindow = new PopupWindow( rootView, metrics.widthPixels, metrics.heightPixels, true);

        // Runs on every dismissal path (header tap, Back key or any other dismiss call) and
        // forwards only when a listener was given.
        this.popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (CaptureDialog.this.closeListener != null) {
                    CaptureDialog.this.closeListener.onDismiss();
                }
            }
        } );

        // Must be assigned before the rows below are built, because each row reads its starting
        // value from config.
        this.config = config;
        ImageView imagemEsq = (ImageView)rootView.findViewById( R.id.popup_window_Imagem_Esq );
        ImageView imagemCentro = (ImageView)rootView.findViewById( R.id.popup_window_Imagem_Centro );
        TextView    titulo = (TextView)rootView.findViewById(R.id.popup_window_Titulo);


        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.img_cfg_left_arrow_back_popup_branco);
        imagemEsq.setImageBitmap( bitmap );

        titulo.setText( captureTitle );
        // Without an icon the center image keeps whatever the layout defines.
        if ( iconBitmap != null )
            imagemCentro.setImageBitmap( iconBitmap );

        LinearLayout parteTexto = (LinearLayout)rootView.findViewById( R.id.popup_window_linear_parte_texto);
        parteTexto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View rootView) {
                // The feedback sound is started before dismissing, so the tap is heard even as the
                // window closes.
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                CaptureDialog.this.popupWindow.dismiss();
            }
        } );

        this.styler.applyIconRowStyle( imagemEsq,imagemCentro, titulo );
        this.styler.applySectionStyle( parteTexto );

        LinearLayout layoutPrincipal = (LinearLayout)rootView.findViewById( R.id.popup_window_container );
        // Clears any children the inflated layout brings, so the container holds only the rows
        // added below, in this order.
        layoutPrincipal.removeAllViews();

        // Range 0 to 100 shown with a " %" suffix. Each change highlights this row, stores the
        // value, sets SoundController's volume and then plays VOZ_DIREITA, so the new level is
        // heard right away. Example: dragging to 70 stores 70 before the cue plays.
        this.voiceVolumeItem = new SeekBarItem(this.context,
                this.styler,
                ConfigLevel.opCfgNivel_0, ProximityLevel.opProx_Nivel_0, "Volume ( VOZ FIXA ) ", " %",
                this.config.getVoiceVolume(), 0, 100, new IntListener() {
            @Override public void onIndexChanged(int index) {
                CaptureDialog.this.selectRow( CaptureDialog.this.voiceVolumeItem.getLinearMain() );
                CaptureDialog.this.config.setVoiceVolume(index);
                SoundController.setVolume(index);
                SoundController.play(SoundCue.VOZ_DIREITA);
            }
        } );
        layoutPrincipal.addView( this.voiceVolumeItem );

        // Same pattern as the voice slider, but the value goes to setStreamVolume and is previewed
        // with the BEEP_AGUDO_FAST effect.
        this.beepVolumeItem = new SeekBarItem( this.context,
                this.styler,
                ConfigLevel.opCfgNivel_0 , ProximityLevel.opProx_Nivel_0 , "Volume ( BEEP e ALARME ) ", " %",
                this.config.getBeepVolume(), 0, 100, new IntListener() {
            @Override public void onIndexChanged(int index) {
                CaptureDialog.this.selectRow( CaptureDialog.this.beepVolumeItem.getLinearMain() );
                CaptureDialog.this.config.setBeepVolume(index);
                SoundController.setStreamVolume(index) ;
                SoundController.playEffect(SoundEffect.BEEP_AGUDO_FAST);
            }
        } );
        layoutPrincipal.addView( this.beepVolumeItem );

        // The value goes to setEffectVolume, and then the static MainActivity.recordedVoicePlayer
        // re-applies its volume, so that player must exist whenever this slider moves.
        this.voiceRecordVolumeItem = new SeekBarItem(  this.context,
                this.styler,
                ConfigLevel.opCfgNivel_0 , ProximityLevel.opProx_Nivel_0 , "Volume ( VOZ GRAVADA ) ", " %",
                this.config.getRecordedVoiceVolume(), 0, 100, new IntListener() {
            @Override public void onIndexChanged(int index) {
                CaptureDialog.this.selectRow( CaptureDialog.this.voiceRecordVolumeItem.getLinearMain() );
                CaptureDialog.this.config.setRecordedVoiceVolume(index);
                SoundController.setEffectVolume(index);
                MainActivity.recordedVoicePlayer.applyVolume();
            }
        } );
        layoutPrincipal.addView( this.voiceRecordVolumeItem );

        // Starts unchecked and ignores the toggled state: every click, in either direction, queues
        // the same six voice, beep and alarm cues. They go out as one list named "voz config" at
        // priority 3, and nothing is written to config.
        layoutPrincipal.addView(new CheckBoxCell(
                this.context,
                this.styler,
                ConfigLevel.opCfgNivel_0 , ProximityLevel.opProx_Nivel_0,
                "Click no quadradinho para ouvir amostra", "", "",
                false, new ToggleListener() {
            @Override public void onToggle(boolean enabled) {
                ArrayList<SoundSource> sounds = new ArrayList<>() ;
                // A new SoundSource is created for each cue so every list entry is a distinct
                // object with its own cue and origin.
                SoundSource            sound= new SoundSource();
                sound.setCue( SoundCue.VOZ_URGENTE );
                sound.setOrigin( SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE );
                sounds.add( sound ) ;

                sound= new SoundSource();
                sound.setCue(SoundCue.BEEP_PIRI);
                sound.setOrigin( SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE);
                sounds.add( sound ) ;

                sound= new SoundSource();
                sound.setCue(SoundCue.VOZ_39);
                sound.setOrigin( SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE);
                sounds.add( sound ) ;

                sound= new SoundSource();
                sound.setCue(SoundCue.BEEP_EVO_TRIPLO);
                sound.setOrigin( SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE);
                sounds.add( sound ) ;

                sound= new SoundSource();
                sound.setCue(SoundCue.VOZ_PROXIMOTRECHO);
                sound.setOrigin( SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE);
                sounds.add( sound ) ;

                sound= new SoundSource();
                sound.setCue(SoundCue.ALARME_A_1G_2F);
                sound.setOrigin( SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE);
                sounds.add( sound ) ;

                SoundController.playList( "voz config", SoundPriority.CTE_SOM_PRIORIDADE_3 , sounds  );
            }
        } ));

        layoutPrincipal.addView( new GroupTitleItem( this.context , this.styler , "DESTINO x FONE BLUE" ) );

        // The stored destination's index picks the initial entry, and EnumSomDestino.getItems()
        // serves as both lists. On change the index is turned back with fromIdx and stored, then
        // the row is highlighted and visibility recomputed.
        this.destinationItem = new ChoiceItem(this.context,
                                this.styler,
                                ConfigLevel.opCfgNivel_0 , ProximityLevel.opProx_Nivel_0 , "Destino do som", "Destino do som",
                                          this.config.getSoundDestination().getIdx() , EnumSomDestino.getItems(), EnumSomDestino.getItems(), null, new IndexListener() {
                @Override public void onIndex(int index) {
                        CaptureDialog.this.config.setSomDestino( EnumSomDestino.fromIdx(index) ) ;
                        CaptureDialog.this.selectRow( CaptureDialog.this.destinationItem.getLinearMain() );
                        refreshVisibility();
                    }
        } );
        layoutPrincipal.addView( this.destinationItem );

        // The initial index comes from config.getDadosExtras().getOrdinal(), while changes are
        // stored through setBlueSoundMode(BlueSoundMode.forOrdinal(index)) before the same
        // highlight and visibility refresh.
        this.bluetoothItem = new ChoiceItem(this.context,
                                this.styler,
                ConfigLevel.opCfgNivel_0 , ProximityLevel.opProx_Nivel_0 ,
                        "Fone de Ouvido Bluetooth",
                        "Fone de Ouvido Bluetooth",
                this.config.getDadosExtras().getOrdinal(),
                        BlueSoundMode.getDescriptions(),
                        BlueSoundMode.getDescriptions(),
                        null,
                        new IndexListener() {
                            @Override public void onIndex(int index) {
                                CaptureDialog.this.config.setBlueSoundMode(BlueSoundMode.forOrdinal(index) );
                                CaptureDialog.this.selectRow(CaptureDialog.this.bluetoothItem.getLinearMain() );
                                refreshVisibility();
                            }
        } );
        layoutPrincipal.addView( this.bluetoothItem );

        // Applies work-mode visibility once, so the dialog opens with the same row set a later
        // choice change would produce.
        this.refreshVisibility() ;

      }

    //=============================================================================
    private View inflateView( int layoutResId, int exceptIfCount ) {
        // Inflated without a parent, so the root's XML layout params are not resolved here; the
        // PopupWindow constructor supplies the size.
        View rootView = inflater.inflate( layoutResId, null );
        return rootView ;
    }

    //------------------------------------------------
    private void onClear()
    {

    }

    //=========================================================================================================================================
    public void show() {
        this.popupWindow.setFocusable(true);

        // Lets the content view hold focus in touch mode, which it needs to receive the Back key
        // through the listener below.
        this.popupWindow.getContentView().setFocusableInTouchMode(true);
        this.popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // detecta botao Back
                boolean keyHandled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the first ACTION_DOWN of a press is handled, so holding Back dismisses
                    // once; repeats and ACTION_UP return false and fall through to default
                    // handling.
                    if (event.getRepeatCount() == 0) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            SoundController.playFeedback(FeedbackEvent.opTecCancelar);
                            CaptureDialog.this.popupWindow.dismiss();
                            keyHandled = true;
                        }
                    }
                }
                return keyHandled;
            }
        });

        // Placed at the top-left with no gravity; with a display-sized window this fills the
        // screen.
        this.popupWindow.showAtLocation( this.rootView, Gravity.NO_GRAVITY,0,0 );
    }

    //----------------------------------------------------------------------
    // estilo
    public void selectRow( LinearLayout newLinear ) {
        // Restores the previously highlighted row to the normal background before painting the new
        // one, so at most one row is highlighted; newLinear must not be null.
        if ( this.selectedRow != null )
            this.selectedRow.setBackgroundColor( this.styler.getBackgroundColor() );

        newLinear.setBackgroundColor( this.styler.getSeparatorColor() );
        this.selectedRow = newLinear;
    }

    //----------------------------------------------------------------------
    public void refreshVisibility() {
        // First pass makes every row visible, so a row hidden under an earlier work mode can
        // reappear.
        for ( LayoutHolder linearRoot : this.rows ) {
            linearRoot.getTopLayout().setVisibility(View.VISIBLE);
        }

        this.onClear();
        // esconde as celulas que nao pertencem ao modo de trabalho atual
        for ( LayoutHolder linearRoot : this.rows ) {
            // A row stays visible when its action mask shares any bit with the current work mode's
            // bit. Example: mask 0b0110 with mode bit 0b0100 gives 4, so the row stays; with mode
            // bit 0b0001 it gives 0, so the row goes GONE.
            boolean bEhModoValido = ( linearRoot.getAction().getMask()
                                      & this.config.getWorkModeCompat().getlMaskBit() ) > 0L ;
            if ( bEhModoValido == false )
                linearRoot.getTopLayout().setVisibility(View.GONE);
        }
        // Runs last, after every row's visibility has been set.
        this.onRefresh() ;

    }

    //------------------------------------------------
    public void onRefresh()
    {

    }
}
