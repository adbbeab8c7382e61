/*
 * Builds a full-screen popup with two aferição factor rows, one for the sensor and one for GPS,
 * each a big-digit entry. A tap on a row opens an editor on a shared AferFactor. The editor
 * callback applies the new factor into that row's value text and logs a manual change through
 * MainActivity.appCore. The sensor row's titles and the group title change when the current config
 * reports sensor B active. Window, header and back-key handling follow the same steps as the
 * Bluetooth config popup.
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
import br.com.talverel.appTotemBase.n.DisplayFormats;
import br.com.talverel.appTotemBase.odometer.AferFactor;
import br.com.talverel.appTotemBase.odometer.AferKind;
import br.com.talverel.appTotemBase.odometer.AferListener;
import br.com.talverel.appTotemBase.odometer.DigitalSource;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.log.LogKmType;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.widgets.ClickOrigin;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup de configuração de sensores (fator de aferição do sensor e do GPS).
 */
public class SensorConfigPopup{
    private final Context context;
    private LayoutInflater inflater;
    private View rootView;
    private PopupWindow popupWindow;
    private final CommandListener closeListener;
    private ScreenSettings settings;
    private ConfigCellStyler styler;
    private BigDigitEntryItem sensorBlueRow = null;
    private BigDigitEntryItem secondaryRow = null;
    private BigDigitEntryItem gpsRow = null;
    private ChoiceItem headerRow = null;
    private List<LayoutHolder> rows=new ArrayList<>();
    /**
     * Static, so every instance shares it and each construction replaces it. Row listeners read it
     * at tap time, so they always use the most recently built adjuster.
     */
    private static AferFactor kmAdjuster;
    /**
     * kmAdjuster is created before the rows, because showValue is called on it right after each
     * row is built. updateVisibility runs only once all content is in place.
     */
    public SensorConfigPopup(Context context, String title, Bitmap icon,
                             ScreenSettings settingsSource, CommandListener cl) {
        this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflateLayout(R.layout.popup_config_generico, R.id.popup_window_root);
        this.closeListener =  cl;
        this.settings = settingsSource;
        this.styler = new ConfigCellStyler(context);

		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;   // tamanho pixels horizontal da configuração da tablet em uso
        int screenHeight = displayMetrics.heightPixels; // tamanho pixels vertical da configuração da tablet em uso

        // Full-display window, created focusable so the back key can reach the handler that show
        // installs.
        popupWindow = new PopupWindow(rootView, screenWidth, screenHeight, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { // Listener de fechamento
            @Override
            public void onDismiss()
            {
                // Header tap and back key both end in dismiss and notify the listener here; a null
                // listener only skips the notification.
                if (closeListener != null)
                    closeListener.onDismiss();
            }
        });

        // Inicializar o kmAdjuster
        kmAdjuster = new AferFactor(context, displayMetrics,
                MainActivity.appCore.getAferBaseValue(),
                MainActivity.appCore.getAferBaseValue(), 0.0, AppConfig.getCurrentConfig().getAferSettings(), DigitalSource.CTE_DIG_KM_GPS,null );

        // DisplayUtils converts 23 mm and its x component is taken; both big-digit rows receive
        // the result as their title height argument.
        int titleHeight = DisplayUtils.millimetresToPixels(23f, context).x;

        // Configurar cabeçalho
        ImageView iconLeft = (ImageView) rootView.findViewById(R.id.popup_window_Imagem_Esq);
        ImageView iconCenter = (ImageView) rootView.findViewById(R.id.popup_window_Imagem_Centro);
        TextView titleView = (TextView) rootView.findViewById(R.id.popup_window_Titulo);

        iconLeft.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco));
        titleView.setText(title);

        if (icon != null) {
            iconCenter.setImageBitmap(icon);
        }

        // Configurar área de texto
        LinearLayout textArea = (LinearLayout) rootView.findViewById(R.id.popup_window_linear_parte_texto);
        // Tapping the header text area plays the common-key sound and dismisses, so it acts as a
        // back button.
        textArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                popupWindow.dismiss();
            }
        });

        // Aplicar estilos
        styler.applyIconRowStyle(iconLeft, iconCenter, titleView);
        styler.applySectionStyle(textArea);

        //configuração pronta... Adicionar container de conteúdo
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.popup_window_container);
        // Clears the generic layout's container so only the rows built below appear.
        container.removeAllViews();
        // Título
        String txtTipoSensor="SENSOR";
        // With sensor B active the title reads SENSOR A rather than SENSOR, matching the
        // A-labelled texts of the row below.
        if (AppConfig.getCurrentConfig().isSensorBActive()) txtTipoSensor="SENSOR A";
        container.addView(new GroupTitleItem(context, styler, txtTipoSensor));

        // Célula: Fator de Aferição
        secondaryRow = new BigDigitEntryItem( context, styler, displayMetrics, ConfigLevel.opCfgNivel_0, ProximityLevel.opProx_Nivel_0,
                (AppConfig.getCurrentConfig().isSensorBActive())? "FATOR W (A) Sensor" : "FATOR W Sensor Blue",
                (AppConfig.getCurrentConfig().isSensorBActive())? "Aferição (A) do Sensor"       : "Aferição do Sensor Blue",
                titleHeight,
                (float) 0.4,
                DisplayFormats.COUNT_MASK,
                new IntListener() {
                    // The tap value is ignored; the row only triggers kmAdjuster.openEditor for
                    // the sensor kind.
                    @Override
                    public void onIndexChanged(int newValue) {
                        // Delega para o kmAdjuster tratar a edição e aplicação
                        kmAdjuster.openEditor(AferKind.CTE_AFER_KM_SENSORBLUE_A, new AferListener() {
                            @Override
                            public void onValueChanged(AferKind alvo, double novoFatorAferido) {
                                //atualiza layout:
                                secondaryRow.getmText_Valor().setLegendaText((AppConfig.getCurrentConfig().isSensorBActive())? "Aferição (A) do Sensor" : "Aferição do Sensor Blue");

                                // The legend is reset first with the same sensor-B-dependent text
                                // used at construction. applyAndShow then receives the row's value
                                // view, so the new factor is applied and displayed in one call.
                                kmAdjuster.applyAndShow(AferKind.CTE_AFER_KM_SENSORBLUE_A, novoFatorAferido, secondaryRow.getmText_Valor());

                                // Each accepted edit is logged as a manual aferição change tagged
                                // Cfg W A, with no click origin.
                                MainActivity.appCore.addKmEntry("Cfg W A",ClickOrigin.CTE_ORIGEM_CLICK_NONE, LogKmType.CTE_KM_LOG_AFER_CHANGED_MANUAL
                                );
                            }
                        });
                    }
                }
        );
        // Fills the row's value text once at construction; afterwards it changes only through
        // applyAndShow in the edit callback.
        kmAdjuster.showValue(true,AferKind.CTE_AFER_KM_SENSORBLUE_A,secondaryRow.getmText_Valor());

        
        container.addView(secondaryRow);

// GPS
        container.addView(new GroupTitleItem(context, styler, "GPS"));

        // The GPS row mirrors the sensor row but uses DISTANCE_MASK instead of COUNT_MASK, and
        // CTE_AFER_KM_GPS as its kind.
        gpsRow = new BigDigitEntryItem( context, styler, displayMetrics, ConfigLevel.opCfgNivel_0, ProximityLevel.opProx_Nivel_0,
                    "FATOR GPS",
                    "Aferição do GPS",
                    titleHeight,
                (float) 0.4,
                DisplayFormats.DISTANCE_MASK,
                new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                // Delega para o kmAdjuster tratar a edição e aplicação
                kmAdjuster.openEditor(AferKind.CTE_AFER_KM_GPS, new AferListener() {
                    @Override
                    public void onValueChanged(AferKind alvo, double novoFatorAferido) {
                        // atualiza layout:

                        kmAdjuster.applyAndShow(AferKind.CTE_AFER_KM_GPS, novoFatorAferido, gpsRow.getmText_Valor());
                        // GPS edits are logged with the tag Cfg GPS A and the same manual-change
                        // type.
                        MainActivity.appCore.addKmEntry("Cfg GPS A",ClickOrigin.CTE_ORIGEM_CLICK_NONE,LogKmType.CTE_KM_LOG_AFER_CHANGED_MANUAL);
                    }
                });
            }
        });
        kmAdjuster.showValue(true,AferKind.CTE_AFER_KM_GPS,gpsRow.getmText_Valor());
        container.addView(gpsRow);

        updateVisibility();
    }

    private View inflateLayout(int layoutId, int parentId) { // Método auxiliar para inflar layout e obter root view
        return inflater.inflate(layoutId, null);
    }

    private void clearPending() {}

    /**
     * Installs the back-key handler each time it is called, then shows the window at offset 0,0
     * using rootView for placement.
     */
    public void show() {
        popupWindow.setFocusable(true);
        // The content view must be focusable in touch mode to receive the key events handled
        // below.
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() { // Listener de tecla para voltar
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Only the first ACTION_DOWN of BACK plays the cancel sound, dismisses and is
                // consumed; other keys return false.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN))
                {
					SoundController.playFeedback(FeedbackEvent.opTecCancelar);  // toca um som de cancelar
                    popupWindow.dismiss();
                    result = true;
                }
                return result;
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    public void refresh() {
    }

    /**
     * Two passes. Every row is first made visible, then any row whose action mask shares no set
     * bit with the work mode's bit goes GONE. Example: mask 0b0101 with mode bit 0b0100 ANDs to 4,
     * so the row stays; mode bit 0b0010 gives 0, so the row is hidden.
     */
    public void updateVisibility() {
        // LOOP 1: RESET E LIMPEZA (RESET ALL MANDATORY STATE)
        for (LayoutHolder h : rows) {
            h.getTopLayout().setVisibility(View.VISIBLE);
        }

        clearPending();

        // LOOP 2: MANDATORY (Hides items that are NOT part of the current WorkMode/Profile)
        for (LayoutHolder h : rows) {
            boolean available = (h.getAction().getMask() & settings.getWorkModeCompat().getlMaskBit()) > 0;

            if (!available)
                h.getTopLayout().setVisibility(View.GONE);
        }

        refresh();

    }


}
