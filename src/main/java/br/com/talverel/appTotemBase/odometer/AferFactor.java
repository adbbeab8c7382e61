/*
 * Edits, validates and stores four correction values: the vehicle factor, the Sensor Blue A and B
 * W values, and the GPS factor. openEditor opens a reused numeric keypad preloaded with the
 * current value. Factor values are scaled into ints for the keypad, and on confirm they are scaled
 * back and handed to an AferListener without being stored. The caller then passes the value to
 * applyValue or applyAndShow. Those round it and check its range by kind; a failure shows a red
 * message and a failure sound, and a success writes to AppConfig or MainActivity.sensorBlue.
 * showValue renders the stored value into a TextView.
 */
package br.com.talverel.appTotemBase.odometer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.TextView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.n.AferRangeType;
import br.com.talverel.appTotemBase.n.DisplayFormats;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.display.CloseAction;
import br.com.talverel.display.EdicaoListener;
import br.com.talverel.display.EditorState;
import br.com.talverel.display.KeyAction;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.roadbook.model.SnsMode;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.widgets.ClickOrigin;

public class AferFactor {

    private Context           context;
    private DisplayMetrics    metrics;
    private AferTag           listener;
    private DigitalSource     digitalSource;
    private int dialogState;

    private int                 sensorMode;
    private int                 decimals;
    private int                 precision;
    private double              gpsFactor;
    private int                 maxValue;
    /**
     * Built once by ensureEditor with the constructor's metrics and reused for every later
     * openEditor.
     */
    private NumericEditor       editor = null;
    private boolean         loaded;


    public AferFactor(Context context, DisplayMetrics metrics, int sensorMode, int precision, double gpsFactor, int maxValue, DigitalSource digitalSource, AferTag listener)
    {
        this.context = context;
        this.metrics = metrics;
        this.listener = listener;
        this.digitalSource = digitalSource;
        this.gpsFactor     = gpsFactor;
        this.sensorMode    = sensorMode;
        this.precision     = precision;
        this.maxValue      = maxValue;
        loaded = false;
        reset();
    }

    /**
     * Upper bound for W-type values in isValid and the maximum printed by describeRange.
     */
    public static double getMaxRange() {
        return 20000;
    }

    private void ensureEditor(Context cx)
    {
        if (editor == null) { editor = new NumericEditor (cx, metrics, "Editor Afer"); }
    }

    /** The factor's keypad, null until openEditor; the back key closes it. */
    public NumericEditor getEditor()
    {
        return editor;
    }

    private void reset()
    {
        dialogState = 0;
    }

    // ================= MODELO =================

    public double getValue(AferKind kind) {
        // Stays 0 for kinds not handled below, such as CTE_AFER_NONE. Each call reads the live
        // value from the current AppConfig.
        double value=0;
        switch (kind) {
            case CTE_AFER_KM_VEICULO:
                value = AppConfig.getCurrentConfig().getVehicleFactor ();
                break;
            case CTE_AFER_KM_SENSORBLUE_A:
                value = AppConfig.getCurrentConfig().getSensorBlueAW();
                break;
            case CTE_AFER_KM_SENSORBLUE_B:
                value = AppConfig.getCurrentConfig().getSensorBlueBW();
                break;
            case CTE_AFER_KM_GPS:
                value = AppConfig.getCurrentConfig().getGpsFactor ();
                break;
        }
        return value;
    }

    /**
     * Builds the text shown under a range failure in applyValue. W ranges state a 500 floor and
     * other ranges a 0 floor.
     */
    public String describeRange(AferRangeType type) {
        return type == AferRangeType.CTE_AFER_RANGE_W_INTEGER ?
                "W Min 500 / Max " + (int)getMaxRange() :
                "Fator Min 0 / Max " + (int)getMaxRange();
    }

    // ================= DIALOGO UNICO =================

    public void openEditor(final AferKind            _cTipAfer,
                           final AferListener        _AferListener)
    {
        // Factor kinds are doubles but the keypad edits ints. They open as round(value × scale)
        // and come back as int / scale, so any detail finer than 1/scale is lost. With a scale of
        // 1000, 1.2345 opens as 1235 and returns as 1.235.
        int viDecimalFactor = DisplayFormats.MAX_MILLION;
        // The placeholder title and null mask remain only for kinds outside the four cases, such
        // as CTE_AFER_NONE.
        String Titulo = "x-x";
        String sMash = null;
        int viValueToEdit = 0;
        switch (_cTipAfer)
        {
            case CTE_AFER_KM_VEICULO:
                Titulo = "FATOR de correção - hodômetro original do veículo";
                viValueToEdit     = (int) Math.round(viDecimalFactor * AppConfig.getCurrentConfig().getVehicleFactor ());
                sMash = DisplayFormats.DISTANCE_MASK_LONG;
                break;
            case CTE_AFER_KM_SENSORBLUE_A:
                Titulo = "FATOR de correção - hodômetro Sensor Blue (A)";
                // Sensor Blue W values are already integers, so they are edited unscaled with the
                // count mask.
                viValueToEdit  = AppConfig.getCurrentConfig().getSensorBlueAW();
                sMash = DisplayFormats.COUNT_MASK;
                break;
            case CTE_AFER_KM_SENSORBLUE_B:
                Titulo = "FATOR de correção - hodômetro Sensor Blue (B)";
                viValueToEdit  = AppConfig.getCurrentConfig().getSensorBlueBW();
                sMash = DisplayFormats.COUNT_MASK;
                break;
            case CTE_AFER_KM_GPS:
                Titulo = "FATOR de correção - hodômetro do GPS";
                viValueToEdit     = (int) Math.round(viDecimalFactor * AppConfig.getCurrentConfig().getGpsFactor ());
                sMash = DisplayFormats.DISTANCE_MASK_LONG;
                break;
        }

        // Copied into a final local so the anonymous listener can capture it.
        final int viFinalValueDivisor = viDecimalFactor;

        // A fresh layout state is built on each open, while the editor object itself is reused.
        final EditorState cEditorState = ScreenLayouts.buildNumberEditor(context, metrics, Titulo);
        ensureEditor(context);
        // The id comes from the other EditorState type, in the n package. It is written with its
        // full name to avoid clashing with the imported display.EditorState.
        editor.open(viValueToEdit,
                    sMash,
                    cEditorState,
                    br.com.talverel.appTotemBase.n.EditorState.CTE_EDITOR_USADO_EM_AFER_UTILS.getId(),
                    new EdicaoListener() {

                        // Key presses, cancel and close need no handling. Only onConfirm reports a
                        // value, so cancelling leaves the stored config untouched.
                        @Override
                        public void onKey(KeyAction _KeyAction, ClickOrigin _ClickOrigin) {

                        }

                        @Override
                        public void onConfirm(int _iNewValueToConfirme, ClickOrigin _ClickOrigin, Object _oValueTag) {
                            // Reverses the scaling used at open. The 1D literal makes the division
                            // run in double, so the entered digits survive the
                            // round trip. Nothing is stored here; the receiver has to call
                            // applyValue.
                            double viNewValue = 0;

                            switch (_cTipAfer)
                            {
                                case CTE_AFER_KM_VEICULO:
                                    viNewValue = _iNewValueToConfirme * 1D / viFinalValueDivisor;
                                    break;
                                case CTE_AFER_KM_SENSORBLUE_A:
                                    viNewValue = _iNewValueToConfirme;
                                    break;
                                case CTE_AFER_KM_SENSORBLUE_B:
                                    viNewValue = _iNewValueToConfirme;
                                    break;
                                case CTE_AFER_KM_GPS:
                                    viNewValue = _iNewValueToConfirme * 1D / viFinalValueDivisor;
                                    break;
                            }

                            // With a null listener the confirmed value is dropped and nothing
                            // changes.
                            if (_AferListener != null)
                                _AferListener.onValueChanged (_cTipAfer, viNewValue);

                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onClose(CloseAction closeAction) {
                        }
                    });

    }

    /**
     * Shows the stored value, not a pending edit, and blanks the view when _bNewVersionOk is
     * false. A null view is ignored, and any exception from reading or setting text is caught and
     * ignored.
     */
    public void showValue (boolean _bNewVersionOk, AferKind _cTipAfer, TextView _TextViewToShow)
    {
        if (_TextViewToShow != null)
            try {
                switch (_cTipAfer) {
                    case CTE_AFER_KM_VEICULO:
                        // Factor kinds pass through roundDistance before display. W kinds are cast
                        // to int, which drops any fraction.
                        double viToShow = AferFormatter.roundDistance (getValue (_cTipAfer));
                        if (_bNewVersionOk)
                            _TextViewToShow.setText ("" + viToShow);
                        else
                            _TextViewToShow.setText ("");
                        break;
                    case CTE_AFER_KM_SENSORBLUE_A:
                        int viToShowA = (int) getValue (_cTipAfer);
                        if (_bNewVersionOk)
                            _TextViewToShow.setText ("" + viToShowA);
                        else
                            _TextViewToShow.setText ("");
                        break;

                    case CTE_AFER_KM_SENSORBLUE_B:
                        int viToShowB = (int) getValue (_cTipAfer);
                        if (_bNewVersionOk)
                            _TextViewToShow.setText ("" + viToShowB);
                        else
                            _TextViewToShow.setText ("");
                        break;

                    case CTE_AFER_KM_GPS:
                        double viToShowGps = AferFormatter.roundDistance (getValue (_cTipAfer));
                        if (_bNewVersionOk)
                            _TextViewToShow.setText ("" + viToShowGps);
                        else
                            _TextViewToShow.setText ("");
                        break;
                }
            } catch (Exception e)
            {
               // Tratar se for preciso...
            }
    }

    /**
     * Rounds first so the range check and the stored value see the same number. Returns true only
     * when the value was stored. A W of 400 after rounding is below the 500 floor and is refused
     * with the red message and failure sound.
     */
    public boolean applyValue(AferKind _cTipAfer, double _vfNewValueToSet) {
        boolean viRetorno = false;

        double viNewValue = AferFormatter.roundDistance(_vfNewValueToSet);

        // The range type comes from the kind: double factor or integer W.
        if (!isValid(_cTipAfer.getRange(), viNewValue)) {
            Dialogs.showRedMessage(context,
                    "Falha FATOR " + _cTipAfer.getLabel() + " !\n" +
                         describeRange(_cTipAfer.getRange()), null);
            SoundController.playFeedback(FeedbackEvent.opFalhaOperacao);

        } else {
            switch (_cTipAfer)
            {
                case CTE_AFER_KM_VEICULO:
                    AppConfig.getCurrentConfig().setVehicleFactor(viNewValue);
                    break;

                case CTE_AFER_KM_SENSORBLUE_A:
                    // Sensor Blue values are cast to int and handed to MainActivity.sensorBlue,
                    // with false for A and true for B, instead of being written to AppConfig here.
                    MainActivity.sensorBlue.applyAfericao((int) viNewValue, false, SnsMode.CTE_SNS_NAO_ATIVO_DUMMY_NADA);
                    break;

                case CTE_AFER_KM_SENSORBLUE_B:
                    MainActivity.sensorBlue.applyAfericao((int) viNewValue, true, SnsMode.CTE_SNS_NAO_ATIVO_DUMMY_NADA);
                    break;

                case CTE_AFER_KM_GPS:
                    AppConfig.getCurrentConfig().setGpsFactor(viNewValue);
                    break;
            }
            viRetorno = true;
        }
        return viRetorno;
    }

    /**
     * On failure the view is blanked, because showValue receives false.
     */
    public boolean applyAndShow(AferKind _cTipAfer, double _vfNewValue, FitTextView _TextViewToShow)
    {
        boolean viRetorno = applyValue(_cTipAfer, _vfNewValue);
        showValue(viRetorno, _cTipAfer, _TextViewToShow);
        return  viRetorno;
    }

    /**
     * W ranges accept 500 up to getMaxRange inclusive. Every other range type accepts 0.2 to 5.0
     * inclusive. For example, 499 fails and 500 passes for W; 0.19 fails and 0.2 passes for a
     * factor.
     */
    public boolean isValid(AferRangeType cTipRange, double value) {
        boolean viRetorno = true;
        if (cTipRange == AferRangeType.CTE_AFER_RANGE_W_INTEGER) {
            if (!(value >= 500 && value <= getMaxRange())) {
                viRetorno = false;
            }
        } else if (!(value >= 0.2 && value <= 5.0)) {
            viRetorno = false;
        }
        return viRetorno;
    }
}
