/*
 * Guards the device clock in two ways. checkAutoTime reads the Android automatic-time setting;
 * when the app config asks for a precise clock and auto time is on, it shows a confirm dialog
 * whose positive button opens the system date settings screen. ensureAutoTimeState separately
 * connects the black box GPS service when GpsChecker reports that GPS is in use.
 */
package br.com.talverel.appTotemBase.tools;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.blackbox.BlackBoxController;
import br.com.talverel.dialog.DialogListener;
import br.com.talverel.dialog.Dialogs;

public class AutoTimeHelper {

    public static void checkAutoTime(Context context) {

        // A missing setting reads as 0, which counts as off, so no dialog is shown.
        int autoTime = Settings.System.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME
                , 0);

        if (AppConfig.getCurrentConfig().getSettings().isbTemClockPreciso() && autoTime > 0)
            showAutoTimeDialog(context);
    }

    /**
     * Starts the GPS only when GPS is in use and it is not listening yet; a GPS already listening
     * is left alone.
     */
    public static void ensureAutoTimeState(BlackBoxController blackBox) {
        if (GpsChecker.usesGps()) {
            if (!blackBox.getGpsService().isConnected()) {
                blackBox.getGpsService().connect();
            }

        }
    }

    private static void showAutoTimeDialog(Context context) {
        // Cancel does nothing, so the dialog appears again only on a later checkAutoTime call
        // while auto time is still on.
        Dialogs.showOkCancelDialog(
                context,
                "Desligar Auto Ajuste",
                "O ajuste automático de Data e Hora do Android está LIGADO e pode alterar o relógio inexperadamente.\n" +
                        "Por favor desabilite (desligue) o Ajuste Automático de Data/Hora na tela que vai aparecer em seguida.",
                "Sim, Desligar",
                "Cancelar",
                -256,
                new DialogListener() {
                    @Override
                    public void onPositive() {
                        openDateSettings(context);
                    }

                    @Override
                    public void onNegative() {
                    }
                }
        );
    }

    public static void openDateSettings(Context context) {
        // The user must switch auto time off by hand on this screen; nothing in this class writes
        // the setting itself.
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        context.startActivity(intent);
    }


}
