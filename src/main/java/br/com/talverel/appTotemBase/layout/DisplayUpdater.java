/*
 * Static helpers that push values onto dashboard views. updateBarColors gives a value a sign and
 * feeds it to the calibration color bar. When the bar reports a change, or a refresh is forced, it
 * recolors the flash panel, the combo gauge and txtTnav/txtHodom according to AppConfig. The other
 * methods turn integers or a SignedValue into text on FitTextView and DeviationGaugeView. Every
 * method is static synchronized, so all calls share one lock on the class and run one at a time.
 */
package br.com.talverel.appTotemBase.layout;

import br.com.talverel.VwTotLib.DeviationGaugeView;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.CalibrationState;
import br.com.talverel.appTotemBase.calibration.SignedValue;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumComboRegrTipoCorBarra;
import br.com.talverel.cteIniFile.EnumMarcacaoPiscanteOrigemCorFundo;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packConst.EnumKmFormatExtended;
import br.com.talverel.timeformat.KmFormatter;

public class DisplayUpdater
{
    private static boolean syncing = false;

//==== gerenciamento cores de fundo etc etc =====================================================
    public static synchronized int updateBarColors(boolean refresh,
                                                   CalibrationState state, MainScreenLayout views, RectSet rects,
                                                   long value, boolean positive)
    {
        // The value is cast to int before it is negated, so a long outside the int range wraps.
        // For example, value 25 with positive false gives -25, and that same int is returned at
        // the end.
        final int newCM = positive ? (int) value : -((int) value);

        // update is evaluated before refresh, so it runs on every call; swapping the operands
        // would skip the bar's update whenever refresh is true. If neither is true, no view is
        // touched.
        if (state.colorBar.update(newCM) || refresh)
        {
            // The flash panel is painted only when its field is placed and the flash origin follows
            // TNAV; the switch belongs to the inner if.
            if (!RectUtils.isEmpty(rects.rectIconDirecao))
                if (AppConfig.getCurrentConfig().getFlashBackgroundOrigin().equals(EnumMarcacaoPiscanteOrigemCorFundo.CTE_COMBO_BARRA_COR_VARIA_COM_TNAV))
                    switch (state.colorBar.getCurrentState()) {
                        // States other than these three fall to default and keep the panel's
                        // current color.
                        case CTE_TNAV_ADIANTADO:
                            views.panelFlashTop.setBackgroundColor(AppConfig.getCurrentConfig().getFlashColorAhead());
                            break;
                        case CTE_TNAV_ATRASADO:
                            views.panelFlashTop.setBackgroundColor(AppConfig.getCurrentConfig().getFlashColorLate());
                            break;
                        case CTE_TNAV_ZERADO_CENTRAL:
                            views.panelFlashTop.setBackgroundColor(AppConfig.getCurrentConfig().getFlashColorZero());
                            break;
                        default:
                            break;
                    }

            // Bar colors do not depend on the flash check; each case checks the combo rect on its own.
            if (AppConfig.getCurrentConfig().getBarColorType().equals(EnumComboRegrTipoCorBarra.CTE_COMBO_BARRA_COR_VRIA_COM_TNAV))
                switch (state.colorBar.getCurrentState()) {
                    // The gauge background and the round progress bar get the same configured
                    // color for each state, so they stay matched.
                    case CTE_TNAV_ADIANTADO:
                        if (!RectUtils.isEmpty(rects.rectComboKmRegrProxRefMarcacao)) {
                            views.comboGauge.setBackgroundColor(AppConfig.getCurrentConfig().getBarColorAhead());
                            views.styleRoundProgress(views.progressCombo, AppConfig.getCurrentConfig().getBarColorAhead(), 0);
                        }
                        break;
                    case CTE_TNAV_ATRASADO:
                        if (!RectUtils.isEmpty(rects.rectComboKmRegrProxRefMarcacao)) {
                            views.comboGauge.setBackgroundColor(AppConfig.getCurrentConfig().getBarColorLate());
                            views.styleRoundProgress(views.progressCombo, AppConfig.getCurrentConfig().getBarColorLate(), 0);
                        }
                        break;
                    case CTE_TNAV_ZERADO_CENTRAL:
                        if (!RectUtils.isEmpty(rects.rectComboKmRegrProxRefMarcacao)) {
                            views.comboGauge.setBackgroundColor(AppConfig.getCurrentConfig().getBarColorZero());
                            views.styleRoundProgress(views.progressCombo, AppConfig.getCurrentConfig().getBarColorZero(), 0);
                        }
                        break;
                    default:
                        break;
                }

            // In the _HODOM modes the TNav rect check covers only txtTnav; txtHodom is set regardless.
            switch(AppConfig.getCurrentConfig().getVariableColorMode())
            {
                case CTE_COR_VARIAVEL_FUNDO_TNAV:
                    { if (!RectUtils.isEmpty(rects.rectTnav)) views.setTnavBackground(views.txtTnav, state.colorBar.getCurrentState());}
                    break;
                case CTE_COR_VARIAVEL_FUNDO_TNAV_HODOM:
                    { if (!RectUtils.isEmpty(rects.rectTnav)) views.setTnavBackground(views.txtTnav, state.colorBar.getCurrentState()); views.setTnavBackground(views.txtHodom, state.colorBar.getCurrentState());}
                    break;
                case CTE_COR_VARIAVEL_NUMERO_TNAV:
                    { if (!RectUtils.isEmpty(rects.rectTnav)) views.setTnavTextColor(views.txtTnav, state.colorBar.getCurrentState()); }
                    break;
                case CTE_COR_VARIAVEL_NUMERO_TNAV_HODOM:
                    { if (!RectUtils.isEmpty(rects.rectTnav)) views.setTnavTextColor(views.txtTnav, state.colorBar.getCurrentState()); views.setTnavTextColor(views.txtHodom, state.colorBar.getCurrentState()); }
                    break;
                // A color mode not listed here changes neither txtTnav nor txtHodom.
                default:break;
            }
        }
        // Returned whether or not any view was recolored.
        return newCM;
    }

    /**
     * Writes an integer position into t1: -2 shows "n.e", and any other value shows its decimal
     * form (12 shows "12"). Any exception from setText is swallowed, so it never reaches the
     * caller.
     */
    public static synchronized void setPositionText(FitTextView t1, int posicao)
    {
        try
        {
            if (posicao == -2) t1.setText("n.e");
            else t1.setText("" + posicao);
        }
        catch (Exception e) {}
    }

    /**
     * Formats a count through KmFormatter in the chosen format; the value 16777215 clears the text
     * instead.
     */
    public static synchronized void setKmText(FitTextView t1, int celulas, EnumKmFormat formato)
    {
        String txt = "---";
        if (celulas == 16777215) t1.setText("");
        else
        {
            // Only three formats are handled. Any other constant keeps txt at "---", and a null
            // formato throws NullPointerException at the switch.
            switch (formato)
            {
                case op3Casa_1m:txt = KmFormatter.threeDecimals(celulas); break;
                case op2Casas_10m: txt = KmFormatter.twoDecimals(celulas); break;
                case op1Casa_100m: txt = KmFormatter.hundredsOneDecimal(celulas); break;
            }
            t1.setText(txt);
        }
    }

    /**
     * Works like setKmText with two extra integer formats; 16777215 again clears the text, and
     * unmatched formats show "---".
     */
    public static synchronized void setFormattedText(FitTextView t1, int celulas, EnumKmFormatExtended formato)
    {
        String txt = "---";
        if (celulas == 16777215) t1.setText("");
        else
        {
            switch(formato)
            {
                case opInteiro_1m : txt = "" + celulas; break;
                // Integer division truncates toward zero, so 1234 shows "123" and -15 shows "-1".
                case opInteiro_10m : txt = "" + celulas / 10; break;
                case op3Casa_1m : txt = KmFormatter.threeDecimals(celulas); break;
                case op2Casas_10m : txt = KmFormatter.twoDecimals(celulas); break;
                case op1Casa_100m : txt = KmFormatter.hundredsOneDecimal(celulas); break;
            }
            t1.setText(txt);
        }
    }

    /**
     * Shows one SignedValue twice: as formatted text on progressSlider and as a signed position on
     * the gauge.
     */
    public static synchronized void setSignedPosition( FitTextView progressSlider,
                                                       DeviationGaugeView txtNumberTNAV,
                                                       SignedValue signedValue)
    {
        // The text is always set, even for the raw values that the next check excludes.
        progressSlider.setText(AferFormatter.format_TNav(signedValue.getValue(), signedValue.isPositive()));

        // Raw values -7, -6 and -5 leave the gauge as it is. The test reads getValue before the
        // sign is applied, so value 5 with isPositive false still passes and sets -5.
        if ((signedValue.getValue() != -7)
                && (signedValue.getValue() != -6)
                && (signedValue.getValue() != -5))
        {
            // The sign comes from isPositive, so value 40 that is not positive gives -40; the int
            // cast applies after the negation.
            txtNumberTNAV.setPositionCentSigned((int) (signedValue.isPositive()
                                                        ? signedValue.getValue()
                                                        : -signedValue.getValue()));
        }
    }

}
