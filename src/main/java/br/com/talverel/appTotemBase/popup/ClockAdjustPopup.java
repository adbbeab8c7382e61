/*
 * Shows a full-screen popup that either sets the time-of-day clock (OP_RELOGIO_SINCRONIZAR) or
 * calibrates the clock's drift (OP_RELOGIO_CALIBRAR). The constructor inflates the layout and
 * wires every click handler once. open() then sets the mode, listener and base factor, places
 * every child from rectangles computed from the screen metrics, and shows the window. Fine-adjust
 * taps add to pendingOffset in hundredths of a second. In sync mode each tap shifts the stored
 * clock adjust directly; in calibrate mode the total becomes a ms-per-hour factor added to the
 * factor read at opening. Results leave through TrackListener callbacks, and outside code pushes
 * capture status and clock text back in through the public update methods.
 */
package br.com.talverel.appTotemBase.popup;

import static br.com.talverel.aw.LayoutRectConverter.toLayoutParams;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.config.ClockOperation;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.appTotemBase.tools.ClockSync;
import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.appTotemBase.tips.TipDialogs;
import br.com.talverel.blackbox.BlackBoxStatus;
import br.com.talverel.ui2.ButtonDrawables;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.cteIniFile.EnumPassoIncDecRelogio;
import br.com.talverel.cteIniFile.EnumTempoFormat;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.widgets.ViewDrawable;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.timeformat.Duration;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClockAdjustPopup {

    /**
     * Must be an Activity, because the constructor casts it to find the popup's root view.
     */
    private Context context;
    /**
     * Replaced by the metrics passed to open(), so the layout follows the latest display size.
     */
    private DisplayMetrics metrics;

    /**
     * Fixed at construction from the isBlueBoxPro config flag, always with opposite values;
     * showOfficial is handed to onConfirmClock.
     */
    private boolean isBlueBoxPro, showOfficial;

    private View popupView;

    private PopupWindow popupWindow;

    private ImageView btnMilliMinus, btnMilliPlus, soundImage;
    private FitTextView btnOfficialClock, btnStartTime, btnExit, startTimeText, officialClockText, capturedText, btnAging, btnCapturedTime, statusText;

    private FitTextView titleText, helpText, dummyText, delayText;

    private TextView calibrationText;
    private View backgroundView, dividerView;


    /**
     * Decoded once here and swapped into soundImage by updateSoundIcon.
     */
    private final Bitmap soundOnBitmap;
    private final Bitmap soundOffBitmap;


    private Drawable sliceDrawable;
    private Drawable overlayDrawable;

    /**
     * Toggled by the sound icon and forced off while the manual-sync dialog is open; outside code
     * reads it through isSoundEnabled.
     */
    private boolean soundEnabled;
    /**
     * Positions in the selection cycle that updateHelpText and checkSelection compare with
     * selectedIndex; the first matching branch wins, so equal values resolve in the order
     * set-hour, fine-up, fine-down, exit.
     */
    private int setHourIndex, fineUpIndex, fineDownIndex, exitIndex;
    /**
     * Wraps within the size of items in cycleSelection.
     */
    private int selectedIndex;


    /**
     * Set by open() and used by startManualSync, updateCaptureInfo and stopDialog, so these rely
     * on open() having run.
     */
    private CaptureDialog captureDialog;
    /**
     * Editor passed to open() and handed on to the capture dialog in startManualSync.
     */
    private NumericEditor sourceConfig;

    private ClockOperation mode;
    /**
     * After open() this holds the rectangle of the minus button, which is split out of the
     * plus/minus row.
     */
    Rect bounds = new Rect(0, 0, 0, 0);

    /**
     * Shown in the delta label instead of a number while pendingOffset is zero; set per mode in
     * open().
     */
    private String modeLabel = "";

    /**
     * Hundredths of a second added by fine-adjust taps since the last open(); reset to zero on
     * open and reported to onDismissed.
     */
    private int pendingOffset = 0;
    /**
     * Milliseconds-per-hour correction derived from pendingOffset by computeFineFactor.
     */
    private int fineDelta = 0;
    /**
     * Always recomputed as baseFactor plus fineDelta; this is what calibrate mode writes to the
     * config.
     */
    private int totalFactor = 0;
    /**
     * Snapshot of the config's calibration factor taken in open(). Each tap adds to this fixed
     * base, so repeated taps do not compound on factors already written.
     */
    private int baseFactor = 0;

    /**
     * Null until open(); most handlers check it before calling out.
     */
    private TrackListener listener = null;

    /**
     * Bounds the selection cycle; open() clears it.
     */
    private List<ViewDrawable> items = new ArrayList<>();

    /**
     * Builds the popup once per instance. Handlers that depend on mode or listener only work after
     * open() has filled them in.
     */
    public ClockAdjustPopup(Context context, DisplayMetrics metrics) {

        this.context = context;
        this.metrics = metrics;

        // With the isBlueBoxPro config flag set, showOfficial is false; otherwise it is true.
        if (br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().isBlueBoxPro()) {
            isBlueBoxPro = true;
            showOfficial = false;
        } else {
            isBlueBoxPro = false;
            showOfficial = true;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The root is looked up in the activity, so this cast fails if the context is not an
        // Activity.
        popupView = inflater.inflate(R.layout.popup_ajuste_relogio, (ViewGroup) ((Activity) context).findViewById(R.id.idPopRelogio_popup_root));

        // Starts at full display size and focusable; open() later changes focus and size.
        popupWindow = new PopupWindow(popupView,
                metrics.widthPixels, metrics.heightPixels, true);
        // Fires on every dismissal path (close, dismiss, cancel), reporting the mode and the
        // hundredths accumulated in this session.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) listener.onDismissed(mode, getOffset());
            }
        });

        // A short tap steps the clock by the configured increment. A long press on either button
        // flips the increment between 1 and 5 hundredths.
        btnMilliMinus = (ImageView) popupView.findViewById(R.id.idPopRelogio_btn_MiliSegundosMenos);
        btnMilliMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) adjustClock(false);
            }
        });
        btnMilliMinus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                togglePassoStep();
                return (true);
            }
        });
        btnMilliPlus = (ImageView) popupView.findViewById(R.id.idPopRelogio_btn_MiliSegundosMais);
        btnMilliPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) adjustClock(true);
            }
        });
        btnMilliPlus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                togglePassoStep();
                return (true);
            }
        });

        soundOnBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_som_on);
        soundOffBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_som_off);
        soundImage = (ImageView) popupView.findViewById(R.id.idPopRelogio_ImgSom);
        // Flips the local flag first so the icon and isSoundEnabled agree before the listener is
        // notified.
        soundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = !soundEnabled;
                updateSoundIcon();
                if (listener != null) {
                    listener.onSoundToggled();
                }
            }
        });

        // The button and the clock display both route to confirmClock with the current mode.
        btnOfficialClock = (FitTextView) popupView.findViewById(R.id.idPopRelogio_btn_clock_ajuste_relogio_oficial);
        btnOfficialClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClock(mode);
            }
        });

        // The start-time button and the start-time display both close the popup and request
        // onGoToStart.
        btnStartTime = (FitTextView) popupView.findViewById(R.id.idPopRelogio_btn_ir_hora_largada);
        btnStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });

        btnExit = (FitTextView) popupView.findViewById(R.id.idPopRelogio_btn_clock_sair);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });

        startTimeText = (FitTextView) popupView.findViewById(R.id.idPopRelogio_Hora_Largada);
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });

        officialClockText = (FitTextView) popupView.findViewById(R.id.idPopRelogio_relogioOficial);
        officialClockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClock(mode);
            }
        });

        // Shows a waiting message until the next updateCaptureInfo overwrites the text.
        capturedText = (FitTextView) popupView.findViewById(R.id.idPopRelogio_HoraCapturadaSensorBlue);
        capturedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capturedText.setText("captura no pulso (click)");
                if (listener != null) listener.onCaptureClicked();
            }
        });


        // Aging and captured-time buttons take shared static backgrounds from MainActivity. They
        // forward straight to the listener after a key sound.
        btnAging = (FitTextView)popupView.findViewById(R.id.idPopRelogio_btn_aging);
        btnAging.setBackgroundDrawable(MainActivity.agingButtonBackground);
        btnAging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                listener.onAgingClicked();
             }
        });

        btnCapturedTime = (FitTextView)popupView.findViewById(R.id.idPopRelogio_btn_hora_capturada);
        btnCapturedTime.setBackgroundDrawable(MainActivity.captureButtonBackground);
        btnCapturedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                listener.onCapturedTimeClicked();
            }
        });

        statusText = (FitTextView) popupView.findViewById(R.id.idPopRelogio_StatusHoraSensorBlue);
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusText.setText("xx");
            }
        });

        titleText = (FitTextView) popupView.findViewById(R.id.idPopRelogio_title);
        helpText = (FitTextView) popupView.findViewById(R.id.idPopRelogio_help);

        // A tap only shows a message pointing to the configuration screen; the factor cannot be
        // typed here.
        calibrationText = (TextView) popupView.findViewById(R.id.idPopRelogio_TextCalibracao);
        calibrationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTecCancelar);
                Dialogs.showGrayMessage(ClockAdjustPopup.this.context, "Paga digirar o fator de calibração do relógio manualmente, use a configuração", null);
            }
        });

        dummyText = (FitTextView) popupView.findViewById(R.id.idPopRelogio_TextDummy);
        delayText = (FitTextView) popupView.findViewById(R.id.idPopRelogio_mText_DelayAjusteFino);


        backgroundView = popupView.findViewById(R.id.idPopRelogio_viewFundo);
        dividerView = popupView.findViewById(R.id.idPopRelogio_viewLinhaDivide);

    }

    /**
     * The tip is shown before the listener is told, whatever the listener then does.
     */
    private void confirmClock(ClockOperation mode) {
        TipDialogs.showOfficialTimeTip(context);
        if (listener != null) {
            listener.onConfirmClock(mode, showOfficial);
        }
    }

    /**
     * Applies one fine step. With a 5-hundredth step, two minus taps give pendingOffset -10 and a
     * label ending "(-100ms)". In sync mode every tap is saved to the config immediately, so it
     * persists even if the popup is dismissed. In calibrate mode the factor is set in the config
     * but not saved here, and the clock is re-applied at once.
     */
    private void adjustClock(boolean add) {

        int delta;

        SoundController.playFeedback(FeedbackEvent.opTeclaComum);

        // The step comes from the config on every tap, so a long-press change affects the very
        // next tap.
        delta = br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().getPassoRelogio().getiCentPasso();
        if (!add) delta = delta * -1;
        // Widened to long before adding; only the sync branch stores it.
        long newTime = (long) br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().getClockAdjust() + delta;

        pendingOffset += delta;
        updateDeltaLabel();

        // mode is set only by open(); this line assumes open() has run.
        if (mode.equals(ClockOperation.OP_RELOGIO_SINCRONIZAR)) {
            br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().setClockAdjust(newTime);
            br.com.talverel.appTotemBase.settings.AppConfig.saveConfig("ajuste fino relogio");
        } else {
            // Recomputes the factor from the new pendingOffset before it is written to the config.
            computeFineFactor();
            br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().setCalibrationFactor(totalFactor);
            // Re-applies the current time so the new factor takes effect without waiting.
            ClockSync.applyTime(Calendar.getInstance());
            updateSyncLabel();
        }

        if (add) {
            if (listener != null) {
                listener.onFineAdjustUp(mode);
            }
        } else {
            if (listener != null) {
                listener.onFineAdjustDown(mode);
            }
        }
    }

    /**
     * Wraps both ways. For example, with 3 items, forward from 2 goes to 0 and backward from 0
     * goes to 2. onSelectionChanged runs after every move.
     */
    private void cycleSelection(boolean forward) {
        if (forward) {
            selectedIndex++;
            // verifica tambem o numero de objetos que existem
            if (selectedIndex >= items.size()) selectedIndex = 0;
        } else {
            selectedIndex--;
            if (selectedIndex < 0) selectedIndex = items.size() - 1;
        }

        onSelectionChanged();
    }


    /**
     * Does nothing without a listener. Any step other than 1 hundredth becomes 1 hundredth, so the
     * two values alternate. The choice is saved, and the listener gets a text describing it.
     */
    private void togglePassoStep() {
        SoundController.playFeedback(FeedbackEvent.opTecMenu);
        if (listener != null) {
            if (br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().getPassoRelogio().equals(EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_1_CENT)) {
                br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().setPassoRelogio(EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_5_CENT);
                listener.onCoarseStep("Passo 0.05 seg ( 5 cent )");
            } else {
                br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().setPassoRelogio(EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_1_CENT);
                listener.onFineStep("Passo 0.01 seg ( 1 cent )");
            }
            br.com.talverel.appTotemBase.settings.AppConfig.saveConfig("passo relogio");
        }
    }

    /**
     * Builds three lines: the last sync time, the time elapsed since that sync from ClockSync, and
     * totalFactor as ms per hour.
     */
    private void updateSyncLabel() {
        StringBuilder sb = new StringBuilder("Sinc em: ");

        sb.append(AferFormatter.formatDateTime(br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().getSyncTime()));
        sb.append("\n Tmp=");
        sb.append(AferFormatter.formatMinutesHours(ClockSync.getOffsetMillis()));
        sb.append("\n FATOR: ");
        sb.append(AferFormatter.formatMsPerHour(totalFactor, false));

        calibrationText.setText(sb.toString());
    }

    /**
     * Converts the session's hundredths into ms per elapsed hour. For example, pendingOffset 5 (50
     * ms) after 7,200,000 ms (2 h) gives 50 / 2 = 25; with baseFactor 100, totalFactor becomes
     * 125. Floating-point division by zero yields infinity instead of throwing, so the explicit
     * check is what forces the zero fallback. Any other exception also leaves fineDelta at 0, so
     * totalFactor equals baseFactor.
     */
    private void computeFineFactor() {
        try {
            // centesimos -> ms, dividido pelas horas decorridas
            if (ClockSync.getOffsetMillis() == 0) throw new ArithmeticException();
            fineDelta = (int) Math.round(
                    (pendingOffset * 10.0)
                            / (ClockSync.getOffsetMillis() / 3_600_000.0));
        } catch (Exception ignored) {
            // Keeps totalFactor at the opening factor when no rate can be computed.
            fineDelta = 0;
        }

        totalFactor = baseFactor + fineDelta;
    }

    /**
     * Shows the signed formatted offset plus its milliseconds, for example pendingOffset 3 ends
     * "(30ms)". At zero it shows the mode label instead, and the label is always made visible.
     */
    private void updateDeltaLabel() {
        String s;

        s = KmFormatter.format((long) pendingOffset, FormatOptions.opHMSC_SINAL_VARIAVEL) + " (" + (pendingOffset * 10) + "ms)";
        if (pendingOffset == 0) s = modeLabel;

        delayText.setVisibility(View.VISIBLE);
        delayText.setText(s);

    }

    private void updateSoundIcon() {
        if (soundEnabled) {
            soundImage.setImageBitmap(soundOnBitmap);
        } else {
            soundImage.setImageBitmap(soundOffBitmap);
        }
    }


    /**
     * Read by the dismiss listener, so onDismissed receives hundredths, not milliseconds.
     */
    private int getOffset() {
        return (pendingOffset);
    }


    /**
     * In centesimal mode the value is shown with hundredths. Otherwise it is first rounded with
     * roundFor for opHMSD and then formatted with that option.
     */
    public void showCaptured(int hourCaptured) {
        if (capturedText != null) {
            String txt;
            if (br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().isCentesimal()) {
                txt = "Capturado " + KmFormatter.format((long) hourCaptured, FormatOptions.opHMSC);
            } else {
                txt = "Capturado "+KmFormatter.format((long) KmFormatter.roundFor(hourCaptured, FormatOptions.opHMSD),FormatOptions.opHMSD);
            }
            capturedText.setText(txt);
        }
    }


    // ===== API =====

    public void open(DisplayMetrics dm, final ClockOperation mode, CaptureDialog cp, boolean hasSound, Drawable overlay, MainScreenLayout screenLayout, ButtonDrawables btnBackground, NumericEditor editor, final TrackListener listener) {
        // Each call resets the session and rebuilds the whole layout from these metrics, so the
        // popup can be reopened in either mode or orientation.
        this.metrics = dm;


        this.mode = mode;
        sourceConfig = editor;
        captureDialog = cp;
        overlayDrawable = overlay;
        soundEnabled = hasSound;
        updateSoundIcon();

        // Label the delta text shows while no taps have been made.
        if (mode.equals(ClockOperation.OP_RELOGIO_SINCRONIZAR)) {
            modeLabel = "AJUSTE FINO";
        } else {
            modeLabel = "ERRO RELOGIO";
        }

        this.listener = listener;

        try {
            // A fresh session starts at zero offset, and the factor read here becomes the base
            // that all later taps build on.
            pendingOffset = 0;

            baseFactor = br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().getCalibrationFactor();

            // Warns when less than 4 hours (14,400,000 ms) have passed since the last sync, but
            // opening continues.
            if (mode.equals(ClockOperation.OP_RELOGIO_CALIBRAR) && ClockSync.getOffsetMillis() < 4 * 60 * 60 * 1000) {
                Dialogs.showYellowMessage(context, "Tempo de calibração muito baixo!\n\nProcure fazer a calibração com mais de 4 horas.", null);
            }

            // Shrinking the top by 0 leaves subEntire equal to the full display.
            Rect entire = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
            Rect subEntire = new Rect(entire);

            RectUtils.shrinkTop(subEntire, 0);

            Rect rBlackOuter, rAutoCalibration, rBlankH, rH0M, rCapturedTxt, rAging, rCapturedTime,  rOfficial, rStatus, rBlankH2, rBottomRow, rBtnStart;
            Rect rH1M, rD1Txt, rSound, rDelta, dividerRect;
            Rect rH2M, rD2Txt, rCalTxt, rCancTxt, rOkTxt, rH2;
            Rect tmp1, tmp2;
            int trHeight, trTopConfig;
            int brHeight, brTopConfig;
            int blankConfig, blankConfig2, blankConfig3;

            rBlackOuter = new Rect(0, 0, 0, 0);
            rAutoCalibration = new Rect(0, 0, 0, 0);
            rBlankH = new Rect(0, 0, 0, 0);
            rH0M = new Rect(0, 0, 0, 0);
            rCapturedTxt = new Rect(0, 0, 0, 0);
            rAging = new Rect(0, 0, 0, 0);
            rCapturedTime = new Rect(0, 0, 0, 0);
            rOfficial = new Rect(0, 0, 0, 0);
            rStatus = new Rect(0, 0, 0, 0);
            rBlankH2 = new Rect(0, 0, 0, 0);
            rBottomRow = new Rect(0, 0, 0, 0);
            rH1M = new Rect(0, 0, 0, 0);
            rD1Txt = new Rect(0, 0, 0, 0);
            rSound = new Rect(0, 0, 0, 0);
            rDelta = new Rect(0, 0, 0, 0);
            dividerRect = new Rect(0, 0, 0, 0);
            bounds = new Rect(0, 0, 0, 0);
            rH2M = new Rect(0, 0, 0, 0);
            rD2Txt = new Rect(0, 0, 0, 0);
            rH2 = new Rect(0, 0, 0, 0);
            rCalTxt = new Rect(0, 0, 0, 0);
            rCancTxt = new Rect(0, 0, 0, 0);
            rOkTxt = new Rect(0, 0, 0, 0);
            tmp1 = new Rect(0, 0, 0, 0);
            tmp2 = new Rect(0, 0, 0, 0);
            rBtnStart = new Rect(0, 0, 0, 0);

            // Portrait whenever the area is taller than it is wide; a square screen counts as
            // landscape.
            boolean vertical = subEntire.height() > subEntire.width();
            int gap;

            // Band heights are fractions of the height, and whatever is left is shared as equal
            // gaps. For example, a portrait sync layout 1000 px tall uses
            // 60+300+100+50+100+100+150 = 860 px, so gap = 140 / 6 = 23. The landscape calibrate
            // layout divides by 5 instead: 1000 - 900 = 100, so gap = 20.
            if (vertical) {
                if (mode.equals(ClockOperation.OP_RELOGIO_SINCRONIZAR)) {

                    trTopConfig = (int) (subEntire.height() * 0.06f);
                    trHeight = (int) (0.3f * subEntire.height());
                    blankConfig = (int) (0.1f * subEntire.height());
                    brHeight = (int) (0.05f * subEntire.height());
                    blankConfig2 = (int) (0.1f * subEntire.height());
                    blankConfig3 = (int) (0.1f * subEntire.height());
                    brTopConfig = (int) (0.15f * subEntire.height());
                    gap = (subEntire.height() - trTopConfig - trHeight - blankConfig - brHeight - blankConfig2
                            - blankConfig3 - brTopConfig) / 6;
                } else {
                    trTopConfig = (int) (subEntire.height() * 0.06f);
                    trHeight = (int) (0.3f * subEntire.height());
                    blankConfig = (int) (0.12f * subEntire.height());
                    brHeight = (int) (0.1f * subEntire.height());
                    blankConfig2 = (int) (0.12f * subEntire.height());
                    blankConfig3 = (int) (0.12f * subEntire.height());
                    brTopConfig = 0;
                    gap = (subEntire.height() - trTopConfig - trHeight - blankConfig - brHeight - blankConfig2
                            - blankConfig3 - brTopConfig) / 6;
                }
            } else {
                if (mode.equals(ClockOperation.OP_RELOGIO_SINCRONIZAR)) {
                    trTopConfig = (int) (subEntire.height() * 0.07f);
                    trHeight = (int) (0.25f * subEntire.height());
                    blankConfig = 0;
                    brHeight = (int) (0.08f * subEntire.height());
                    blankConfig2 = (int) (0.15f * subEntire.height());
                    blankConfig3 = (int) (0.15f * subEntire.height());
                    brTopConfig = (int) (0.15f * subEntire.height());
                    gap = (subEntire.height() - trTopConfig - trHeight - blankConfig - brHeight - blankConfig2
                            - blankConfig3 - brTopConfig) / 6;
                } else {
                    trTopConfig = (int) (subEntire.height() * 0.1f);
                    trHeight = (int) (0.2f * subEntire.height());
                    blankConfig = 0;
                    brHeight = (int) (0.1f * subEntire.height());
                    blankConfig2 = (int) (0.35f * subEntire.height());
                    blankConfig3 = (int) (0.15f * subEntire.height());
                    brTopConfig = 0;
                    gap = (subEntire.height() - trTopConfig - trHeight - blankConfig - brHeight - blankConfig2
                            - blankConfig3 - brTopConfig) / 5;
                }
            }

            // Title band across the top, trTopConfig tall.
            rBlackOuter.set(subEntire);
            rBlackOuter.bottom = rBlackOuter.top + trTopConfig;

            // Clock band below the title, inset by 5% of the width on every side, then divided at
            // 0.65 between rOfficial and rCapturedTxt.
            rAutoCalibration.set(subEntire);
            rAutoCalibration.top = rBlackOuter.bottom + gap;
            rAutoCalibration.bottom = rAutoCalibration.top + trHeight;

            RectUtils.shrinkAll(rAutoCalibration, (int)(subEntire.width()*0.05f));

            RectUtils.splitVerticalPair(rOfficial, 0.65f, rCapturedTxt, rAutoCalibration, true);
            // The legend takes 0.8 mm converted to pixels, which is removed from the top of the
            // clock area so the legend has room.
            int legend_size = (int) (DisplayUtils.millimetresToPixels(0.8f, context).y);
            RectUtils.shrinkTop(rOfficial, legend_size);

            // Only for the producer role is the captured area divided into the CAPT button, the
            // captured text and the AGING button. Otherwise rCapturedTime and rAging stay empty
            // rectangles, giving those buttons zero size.
            if (RoleUtils.isProducer()) {
                RectUtils.splitThreeColumns(rCapturedTime, rCapturedTxt, 0.65f, rAging, new Rect(rCapturedTxt), 0.0f, true);
                RectUtils.shrinkAll(rCapturedTxt, legend_size);
            }

            // Portrait reserves a band of blankConfig height under the clock; landscape uses a
            // zero-height band, so the delta row follows directly.
            if (vertical) {
                rBlankH2.set(subEntire);
                rBlankH2.top = rAutoCalibration.bottom + gap;
                rBlankH2.bottom = rBlankH2.top + blankConfig;
            } else {
                rBlankH2.set(subEntire);
                rBlankH2.top = rAutoCalibration.bottom;
                rBlankH2.bottom = rBlankH2.top;
            }

            // The delta label band is inset by 20% of the width on each side.
            rDelta.set(subEntire);
            rDelta.top = rBlankH2.bottom + gap;
            rDelta.bottom = rDelta.top + brHeight;

            RectUtils.shrinkAll(rDelta, (int)(subEntire.width()*0.2f));


            dividerRect.set(subEntire);
            int dim = (int) DisplayUtils.dpToPx(4.0f, context);
            dividerRect.top = rDelta.centerY() - dim / 2 ;
            dividerRect.bottom = rDelta.centerY() + dim / 2;

            rBottomRow.set(subEntire);
            rBottomRow.top = rDelta.bottom + gap;
            rBottomRow.bottom = rBottomRow.top + blankConfig2;

            // In portrait, the DIGITAR HORA/sound row sits above the delta label and the
            // plus/minus row below it. In landscape the bottom row is halved side by side to hold
            // both.
            if (vertical) {
                tmp1.set(rBlankH2);
                tmp2.set(rBottomRow);
            } else {
                tmp1.set(rBottomRow);
                tmp2.set(rBottomRow);

                RectUtils.splitHorizontalPair(tmp1,0.5f,tmp2,rBottomRow,0.0f);

            }
            rBlankH.set(tmp1);
            rH0M.set(tmp2);

            // rCalTxt occupies the same area as the DIGITAR HORA/sound row. That row's widgets are
            // hidden in calibrate mode, which is when the calibration text is shown.
            if (vertical) {
                rCalTxt.set(rBlankH2);
            } else {
                rCalTxt.set(rBlankH);
            }

            // 70% for the DIGITAR HORA button and the rest for the sound icon, with a 5% gap.
            rD1Txt.set(rBlankH);
            rSound.set(rBlankH);
            RectUtils.splitHorizontalPair(rD1Txt, 0.7f, rSound, rBlankH, 0.05f);

            // Splits the plus/minus row into bounds (minus) and rH1M (plus).
            bounds.set(rH0M);
            rH1M.set(rH0M);
            RectUtils.splitTwoColumns(bounds, rH1M, rH0M, 0.05f);

            // Exit row below the plus/minus row, inset by 5% of the width.
            rD2Txt.set(rBottomRow);
            rD2Txt.top = rH0M.bottom + gap;
            rD2Txt.bottom = rD2Txt.top + blankConfig3;
            RectUtils.shrinkAll(rD2Txt, (int)(subEntire.width()*0.05f));

            // A status line shares the exit row only when both the isBlueBoxPro flag and the
            // producer role hold.
            if (isBlueBoxPro && RoleUtils.isProducer()) {
                RectUtils.splitVerticalPair(rStatus, 0.5f, rH2M, rD2Txt, true);
            } else {
                rH2M.set(rD2Txt);
            }

            // The extra bottom band exists only in portrait; landscape sets it empty.
            if (vertical) {
                rCancTxt.set(subEntire);
                rCancTxt.top = rD2Txt.bottom + gap;
                rCancTxt.bottom = rCancTxt.top + brTopConfig;
            } else {
                rCancTxt.set(0, 0, 0, 0);
            }

            // Only sync mode lays out the start-time display (rH2) and the IR LARGADA button
            // (rBtnStart), 70/30 from rOkTxt. In calibrate mode both stay empty, so those widgets
            // get zero size.
            if (mode.equals(ClockOperation.OP_RELOGIO_SINCRONIZAR)) {

                if(vertical) {
                    Rect tmp = new Rect(rCancTxt);
                    rOkTxt.set(new Rect());

                    RectUtils.splitVerticalPair(rOkTxt, 0.6f, rCancTxt, tmp, true);
                    RectUtils.shrinkTop(rOkTxt, gap / 2);
                    RectUtils.shrinkAll(rOkTxt, (int)(subEntire.width()*0.05f));

                    RectUtils.splitHorizontalPair(rH2,0.7f,rBtnStart,rOkTxt,0.0f,true);
                    RectUtils.shrinkHorizontal(rH2,(int)(subEntire.width()*0.02f));
                } else {
                    // In landscape rOkTxt is taken from the exit row, leaving the exit button on
                    // the right-hand share of the same row.
                    Rect tmp = new Rect(rH2M);
                    rOkTxt.set(new Rect());

                    RectUtils.splitHorizontalPair(rOkTxt, 0.7f, rH2M, tmp, 0.1f,true);

                    RectUtils.splitHorizontalPair(rH2,0.7f,rBtnStart,rOkTxt,0.1f,true);
                }
            }


            FrameLayout.LayoutParams params = toLayoutParams(subEntire);
            backgroundView.setLayoutParams(params);

            // Dark blue background for sync, dark red for calibrate.
            if (mode.equals(ClockOperation.OP_RELOGIO_SINCRONIZAR)) {
                backgroundView.setBackgroundColor(context.getResources().getColor(R.color.azul_bem_escuro));

            } else {
                backgroundView.setBackgroundColor(context.getResources().getColor(R.color.vermelho_escuro));
            }

            params = toLayoutParams(rBlackOuter);
            titleText.setLayoutParams(params);

            String title;
            if (mode.equals(ClockOperation.OP_RELOGIO_SINCRONIZAR)) {
                title = "HORA DO DIA";
            } else {
                title = "CALIBRAR RELOGIO";
            }

            // The title font is fitted to the title band for this mode's text.
            float txSiz = titleText.computeFitSize("clk hr dia", title, params.width, params.height,0.4f,0.2f,1_000);

            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txSiz);

            titleText.setText(title);

            officialClockText.setbTemLegenda(true);
            officialClockText.setLegendaColor(Color.WHITE);

            // The legend checks the config flag again rather than the isBlueBoxPro field.
            if (br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().isBlueBoxPro()) {
                officialClockText.setLegendaText("RELÓGIO ( BLUE BOX PRÓ HPC )");
            } else {
                officialClockText.setLegendaText("RELÓGIO");
            }

            officialClockText.setLegendSpacing(ScreenLayouts.thinLine, ScreenLayouts.thickLine);

            params = toLayoutParams(rOfficial);
            officialClockText.setLayoutParams(params);

            String txMax;
            // The font is sized to the configured time format's digit sample, so real times fit.
            // The text stays empty until setOfficialClockText fills it.
            txMax = br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().getTempoFormat().getStrBaseDigitos();
            txSiz = officialClockText.computeFitSize("clk hr dia", txMax, rOfficial.width(), rOfficial.height(),0.3f,0.1f,1_000);

            officialClockText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txSiz);

            officialClockText.setText("");

            capturedText.setbTemLegenda(true);
            capturedText.setLegendaColor(Color.WHITE);
            capturedText.setLegendaText("HORA CAPTURADA");

            capturedText.setLegendSpacing(ScreenLayouts.thinLine, ScreenLayouts.thickLine);

            params = toLayoutParams(rCapturedTxt);
            capturedText.setLayoutParams(params);

            params = toLayoutParams(rAging);
            btnAging.setLayoutParams(params);

            LayoutUtils.fitLapButton(btnAging,"AGING",rAging, Color.YELLOW);

            params = toLayoutParams(rCapturedTime);
            btnCapturedTime.setLayoutParams(params);

            LayoutUtils.fitLapButton(btnCapturedTime,"CAPT",rCapturedTime,0xFF000000);

            // Tamanho do texto baseado no hart numero e nao em "x"
            txMax = "00:00:00.000";
            txSiz = capturedText.computeFitSize("hrcapt", txMax, rCapturedTxt.width(), rCapturedTxt.height(),0.1f,0.1f,1_000);
            capturedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txSiz);
            capturedText.setText("x-x-x");

            capturedText.setAutoSize(true);

            statusText.setbTemLegenda(false);
            capturedText.setLegendaColor(Color.WHITE);
            statusText.setLegendaText("STATUS");

            statusText.setLegendSpacing(ScreenLayouts.thinLine, ScreenLayouts.thickLine);

            params = toLayoutParams(rStatus);
            statusText.setLayoutParams(params);

            txMax = "AAAAAAAAAAAAAAAAAAAAAAAAAAAA";

            txSiz = statusText.computeFitSize("stcapt", txMax, rStatus.width(), rStatus.height(),0.1f,0.1f,1_000);
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txSiz);
            statusText.setText("*-*-*");

            statusText.setAutoSize(true);
            // The status line is hidden for every non-producer role.
            if (RoleUtils.isProducer() == false) {
                statusText.setVisibility(View.GONE);
            }

            params = toLayoutParams(rD1Txt);
            btnOfficialClock.setLayoutParams(params);

            LayoutUtils.fitLapButton(btnOfficialClock,"DIGITAR HORA",rD1Txt,0xFF000000);

            // Typing the hour applies only to sync mode.
            if (mode.equals(ClockOperation.OP_RELOGIO_CALIBRAR)) {
                btnOfficialClock.setVisibility(View.GONE);
            }

            params = toLayoutParams(dividerRect);
            dividerView.setLayoutParams(params);

            params = toLayoutParams(rDelta);
            delayText.setLayoutParams(params);

            // Sized for a 14-digit sample, then immediately replaced by updateDeltaLabel with the
            // mode label.
            txMax = "99999999999999";
            txSiz = delayText.computeFitSize("delta", txMax, params.width, params.height,0.4f,0.1f,1_000);
            delayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txSiz);
            delayText.setText(txMax);

            updateDeltaLabel();

            params = toLayoutParams(rSound);
            soundImage.setLayoutParams(params);
            LayoutUtils.applyPadding(context, soundImage,rSound,true);

            if (mode.equals(ClockOperation.OP_RELOGIO_CALIBRAR)) {
                soundImage.setVisibility(View.GONE);
            }

            // In calibrate mode the font is fitted so one line fills 70% of a third of the area,
            // for example a 300 px area gives a 70 px line. The placeholder lines are then
            // replaced by updateSyncLabel. computeFineFactor runs first, and with pendingOffset
            // zero totalFactor equals baseFactor.
            if (mode.equals(ClockOperation.OP_RELOGIO_SINCRONIZAR)) {
                calibrationText.setVisibility(View.GONE);
            } else {
                Rect textRect = new Rect(rCalTxt);

                textRect.bottom = textRect.top + (int) ((rCalTxt.height() / 3) * 0.7f);

                float tam = dummyText.computeFitSize("uma linha", "99999999999999999999999999", textRect.width(), textRect.height(),0.2f,0.2f,1_000);
                calibrationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tam);
                calibrationText.setText("Fulano_A\nFulano_B\nFulano_C\nFulano_D");

                params = toLayoutParams(rCalTxt);
                calibrationText.setLayoutParams(params);

                computeFineFactor();
                updateSyncLabel();
            }


            // Minus and plus buttons get padding derived from their rectangles.
            params = toLayoutParams(bounds);
            btnMilliMinus.setLayoutParams(params);
            LayoutUtils.applyPadding(context, btnMilliMinus, bounds, true);

            params = toLayoutParams(rH1M);
            btnMilliPlus.setLayoutParams(params);
            LayoutUtils.applyPadding(context, btnMilliPlus, rH1M, true);

            params = toLayoutParams(rH2M);
            btnExit.setLayoutParams(params);

            LayoutUtils.fitLapButton(btnExit,"VOLTAR NAVEGACAO",rH2M,0xFF000000);

            btnStartTime.setLayoutParams(toLayoutParams(rBtnStart));
            LayoutUtils.fitLapButton(btnStartTime,"IR LARGADA",rBtnStart,0xFF000000);

            startTimeText.setLayoutParams(toLayoutParams(rH2));

            startTimeText.setbTemLegenda(true);
            startTimeText.setLegendaColor(Color.WHITE);
            startTimeText.setLegendaText("HORA DE LARGADA");

            startTimeText.setLegendSpacing(ScreenLayouts.thinLine, ScreenLayouts.thickLine);

            startTimeText.setLayoutParams(toLayoutParams(rH2));

            // Sized to the seconds format's digit sample; the start time comes from the config.
            txMax = EnumTempoFormat.opSEGUNDO.getStrBaseDigitos();
            txSiz = startTimeText.computeFitSize("larg hr dia", txMax, rH2.width(), rH2.height(),0.3f,0.1f,1_000);
            startTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txSiz);
            startTimeText.setText(AferFormatter.formatHms((long) br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig().getStartTime()));

            // Hidden, although updateHelpText still writes to it.
            helpText.setVisibility(View.GONE);

            sliceDrawable = btnBackground.getWhite();

            // Emptied on every open, so the selection cycle starts from an empty list.
            items.clear();

            context.getResources().getDrawable(R.drawable.btn_slice_base_100_cinza);
            context.getResources().getDrawable(R.drawable.btn_slice_base_100_azul);
            context.getResources().getDrawable(R.drawable.btn_slice_base_100_verde);

            // Refreshes the selection hook, help text and selection check once before showing.
            onSelectionChanged();
            updateHelpText();
            checkSelection();

            // Given an empty background drawable and made non-focusable before it is shown.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(false);

            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

            // The final size and position are applied after the first showAtLocation, placing the
            // window at the top with subEntire's size.
            popupWindow.setWidth(subEntire.width());
            popupWindow.setHeight(subEntire.height());

            popupWindow.showAtLocation(popupView, Gravity.TOP, 0, 0);

            // Any exception above is caught and printed, so if layout fails before this point
            // onOpened is never called and the popup may not appear.
            if (listener != null) listener.onOpened(mode);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Formats the capture seconds. The producer role also sees the error count padded to 3 digits
     * and the two auxiliary values. When both seconds and errors are zero, the text instead says
     * whether pulse capture is on, based on status.cpt. The same status is passed on to the
     * capture dialog if it is showing.
     */
    public void updateCaptureInfo(BlackBoxStatus status) {

        String txt;

        if (capturedText != null) {
            txt = KmFormatter.format((long) status.cptSeconds, FormatOptions.opHMSC);

            if (RoleUtils.isProducer()) {
                txt = txt + " / m" + KmFormatter.padInt(3, status.clkErrors);

                txt = txt + " Age=" + (int) status.auxA;

                txt = txt + " Dly=" + (int) status.auxB;
            }

            if (status.cptSeconds == 0 && status.clkErrors == 0) {
                if (status.cpt) {
                    txt = "captura no pulso (on)";
                } else {
                    txt = "(off) click para ligar";
                }
            }

            capturedText.setText(txt);
        }


        if (captureDialog != null && captureDialog.isShowing()) {
            captureDialog.updateStatus(status);
        }

        if (RoleUtils.isProducer()) {
            if (statusText != null) {
                txt = status.describe();
                statusText.setText(txt);
            }
        }
    }

    /**
     * Skipped when the view is null; open() clears this text until it is called.
     */
    public void setOfficialClockText(String txt) {
        if (officialClockText != null) {
            officialClockText.setText(txt);
        }
    }

    /**
     * Needs open() first, because it uses captureDialog and sourceConfig. Sound is muted while the
     * dialog is up and restored on confirm or cancel, but not in onDismiss.
     */
    public void startManualSync(String currentTimeText, Duration minTime, ButtonDrawables btnBackground, boolean setHour) {
        final boolean savedSound = soundEnabled;
        soundEnabled = false;

        captureDialog.show(context, metrics, currentTimeText, minTime, setHour, sourceConfig, true, false, true, "OK MANUAL", false, "", "", new TimeListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onConfirm(int millis, boolean softwareOnly, boolean isManual, Calendar now) {
                // Restores sound, clears the clock text, reports the entered milliseconds, and
                // moves the selection to the exit position.
                soundEnabled = savedSound;
                officialClockText.setText("");

                if (listener != null) {
                    listener.onManualSync(mode, millis, isManual, now);
                }

                selectedIndex = exitIndex;
                onSelectionChanged();

                updateHelpText();
                checkSelection();
            }

            @Override
            public void onCancel() {
                soundEnabled = savedSound;
            }


            // Forwards the dialog's trigger hour to the listener as it changes.
            @Override
            public void onValueChanged(int triggerHour) {
                if (listener != null) listener.onTriggerHour(triggerHour);
            }

            @Override
            public void onDismiss() {
                if (listener != null) listener.onCaptureDialogAction();
            }
        });

    }

    /**
     * The listener is notified through the dismiss handler. When runGreenFreeze is true it also
     * receives onGoToStart.
     */
    public void close(boolean runGreenFreeze) {
        SoundController.playFeedback(FeedbackEvent.opTeclaComum);

        popupWindow.dismiss();

        if (runGreenFreeze) {
            listener.onGoToStart();
        }
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Any exception from hide, such as captureDialog still being null before open(), is swallowed.
     */
    public void stopDialog() {
        try {
            captureDialog.hide();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false when there is no window or when the query throws.
     */
    public boolean isShowing() {
        boolean stt = false;
        try {
            if (popupWindow != null) {
                stt = popupWindow.isShowing();
            }
        } catch (Exception ignored) {
        }

        return (stt);
    }

    /**
     * Recomputes with the current elapsed time from ClockSync, so the factor and label change as
     * time passes even without taps.
     */
    public void refreshClock() {
        computeFineFactor();
        updateSyncLabel();
    }

    /**
     * Triggers the dismiss listener, which reports the mode and offset.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Empty in this class; it runs after every selection move and from open() and startManualSync.
     */
    public void onSelectionChanged() {
    }

    public void selectNext() {
        cycleSelection(true);
        updateHelpText();
    }

    public void selectPrevious() {
        cycleSelection(false);
        updateHelpText();
    }

    /**
     * Writes the key hint for the selected position; if selectedIndex matches none of the
     * positions, the text is left unchanged.
     */
    public void updateHelpText() {

        if (selectedIndex == setHourIndex) {
            helpText.setText("(+/-) Próximo // (AUX) Corrige HORA");
        } else if (selectedIndex == fineUpIndex) {
            helpText.setText("(+/-) Próximo // (AUX) Fino Mais");
        } else if (selectedIndex == fineDownIndex) {
            helpText.setText("(+/-) Próximo // (AUX) Fino Menos");
        } else if (selectedIndex == exitIndex) {
            helpText.setText("(+/-) Próximo // (AUX) Sair");
        }

    }

    /**
     * Uses the same branch order as updateHelpText, but every branch is empty.
     */
    public void checkSelection() {
        if (selectedIndex == setHourIndex) {
        } else if (selectedIndex == fineUpIndex) {
        } else if (selectedIndex == fineDownIndex) {
        } else if (selectedIndex == exitIndex) {
        }
    }

    /**
     * Empty in this class.
     */
    public void onIdle() {
    }

    /**
     * Differs from dismiss() only by playing the cancel sound first.
     */
    public void cancel() {
        SoundController.playFeedback(FeedbackEvent.opTecCancelar);
        this.dismiss();
    }

}
