/*
 * Gates organizer mode with a device-bound token stored as JSON, plus GPS checks. The constructor
 * caches the Android ID and loads the saved token, resetting it when loading fails.
 * checkProtection runs ordered checks: simulator shortcut, latched full mode, organizer config,
 * token present, token for this device, GPS signal, a one-time comparison of GPS time against
 * token expiry, and then either demo status or latching full mode. requestToken shows a
 * clock-based challenge, accepts a token only if its type matches the challenge, and saves it. The
 * shown/checked/active flags persist across calls until resetFlags clears them.
 */
package br.com.talverel.protecao;

import android.content.Context;
import android.provider.Settings;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.bluetooth2.BlueController;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.config.JsonConfigStore;
import br.com.talverel.config.JsonSaveError;
import br.com.talverel.config.ReadIniError;
import br.com.talverel.config.ReadResult;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.dialog.EntradaListener;
import br.com.talverel.gps.GpsService;
import br.com.talverel.gps.GpsSignal;
import br.com.talverel.library.OrgProtectionMessage;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.timeformat.CalendarFormat;
import br.com.talverel.timeformat.CalendarFormatter;
import br.com.talverel.util.CodeUtils;
import br.com.talverel.util.StringUtils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controls access to Organization Mode.
 */
@SuppressWarnings({"WeakerAccess", "ResultOfMethodCallIgnored", "unused", "UnusedAssignment", "UnusedReturnValue"})
public class OrgProtection {

    /** Path to the file that stores the token. */
    final static private String senhaIniPath = StoragePaths.tokenPasswordDir + "/SenhaOrg.ini";

    // Temporary and backup files that JsonConfigStore uses alongside the main file when saving and
    // loading.
    private static final String senhaTmpPath = StoragePaths.tokenPasswordDir + "/SenhaOrg.tmp";
    private static final String senhaBckPath = StoragePaths.tokenPasswordDir + "/SenhaOrg.bck";

    private final OrgCallback listener;
    private final Context context;
    // Read once in the constructor and compared with token.idHexa in checkProtection.
    private String deviceId;
    private boolean demoOkShown;
    private boolean fullModeShown;
    // Once true, later checks skip the GPS time comparison; it is set only after that comparison
    // passes.
    private boolean gpsChecked;
    private boolean pendingFlag;
    // Latch: once true, checkProtection returns FULL_OK right after the simulator test, without
    // rechecking token or GPS.
    private boolean fullModeActive;
    // resetFlags never clears this, so the listener gets the no-token message at most once per
    // instance.
    private boolean noTokenWarned;
    // Milliseconds from the GPS fix to token expiry, set when the GPS check passes; -1 before
    // that.
    private long remainingMillis = -1;
    private TokenInfo token = new TokenInfo();

    public OrgProtection(Context context, OrgCallback listener) {
        this.listener = listener;
        this.context = context;
        // context must be assigned first because getDeviceId reads its content resolver.
        deviceId = getDeviceId();
        resetFlags();
        if (!loadToken()) {
            token.reset();
        }
    }

    /**
     * Builds the demo-mode status based on counter and shows info dialogs.
     */
    private OrgProtectionMessage showDemoStatus(boolean showMessage, int demoCount) {
        // Example: a counter of 36 returns MAXIMO_ATINGIDO, while 35 still returns DEMO_OK. The
        // red dialog appears only when showMessage is set.
        if (demoCount > 35) {
            if (showMessage) {
                Dialogs.showRedMessage(context,
                        StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_DEMO_MAXIMO_ATINGIDO.getEncodedMessage()),
                        null);
            }
            return OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_DEMO_MAXIMO_ATINGIDO;
        }
        // The gray DEMO_OK dialog appears once per resetFlags cycle, even when showMessage is
        // false.
        if (!demoOkShown) {
            demoOkShown = true;
            Dialogs.showGrayMessage(context,
                    StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_DEMO_OK.getEncodedMessage()),
                    null);
        }
        return OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_DEMO_OK;
    }

    /**
     * Parses a token and updates internal fields.
     */
    private void parseToken(String tokenStr, String deviceIdEncoded) {
        // Empty or null input resets the shared token, so a rejected parse also clears any token
        // loaded earlier.
        if (StringUtils.isNullOrEmpty(tokenStr)) {
            token.reset();
            return;
        }
        if (StringUtils.isNullOrEmpty(deviceIdEncoded)) {
            token.reset();
            return;
        }

        // Callers pass the hex form of the device id, and checkProtection compares this result
        // with the raw id from getDeviceId.
        token.idHexa = StringUtils.fromHex(deviceIdEncoded);

        final long decMixed = CodeUtils.decodeBase26(tokenStr.toUpperCase());
        final long lead4 = decMixed / 10000L;
        // The last four decimal digits move to the front. Example: decMixed 12345678 gives lead4
        // 1234, and 5678 * 10000 + 1234 = 56781234.
        final long fulltok10 = (decMixed % 10000L) * 10000L + lead4;
        final int tmp = (int) fulltok10;

        if (fulltok10 < 10) {
            token.reset();
        } else {
            // Continuing the example, tmp 56781234 gives tokenType 56, and the low six digits
            // 781234 go to CodeUtils.parseDate as the expiry.
            token.tokenType = tmp / 1000000;
            final int ymd10 = tmp % 1000000;
            token.expiry = CodeUtils.parseDate(ymd10);
        }
    }

    /**
     * Persists the token to storage.
     * @return {@code true} if saved successfully or unchanged.
     */
    private boolean saveToken(String tokenStr) {
        try {
            final JSONObject json = new JSONObject();
            json.put("TOKEN", tokenStr);
            // The stored id is taken fresh from the device, not from the token being saved.
            json.put("IDHEXA", StringUtils.toHex(getDeviceId()));

            JsonSaveError err;
            try {
                err = JsonConfigStore.saveConfig(json, senhaIniPath, senhaBckPath, senhaTmpPath);
            } catch (final Throwable e) {
                err = JsonSaveError.CTE_JSONSAVE_ERROR_GRAVE_EXCECAO_NA_GRAVACAO;
            }

            // An unchanged file counts as success, so saving the same token twice still returns
            // true.
            return err.equals(JsonSaveError.CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK)
                    || err.equals(JsonSaveError.CTE_JSONSAVE_ERROR_NONE_ERAIGUAL_NAOSALVOU);
        } catch (final JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the unique Android ID of the device.
     */
    private String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Loads the previously saved token from storage.
     */
    private boolean loadToken() {
        try {
            // JsonConfigStore.loadConfig reads from the main file or the backup and reports which
            // one was used.
            final ReadResult result = JsonConfigStore.loadConfig(senhaIniPath, senhaBckPath);
            final JSONObject json = result.getJson();

            String msg = "";
            switch (result.getError()) {
                case CTE_READINIFILE_ERROR_NONE_OK:
                case CTE_READINIFILE_ERROR_PANE_MAIN_BACKUP_OK_USA_BACKUP:
                    break;
                default:
                    msg = "Falha no arquivo de configuração.\n"
                            + "A configuração retornou para o padrão de fábrica.\n"
                            + "Erro=" + result.getError().getMessage();
                    break;
            }
            boolean ok = false;
            // Only a clean main read parses the token; a backup-only read returns false, and the
            // constructor then resets the token. A missing key throws JSONException and also
            // returns false.
            if (result.getError().equals(ReadIniError.CTE_READINIFILE_ERROR_NONE_OK)) {
                parseToken(json.getString("TOKEN"), json.getString("IDHEXA"));
                ok = true;
            }
            return ok;
        } catch (final JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks whether Organization Mode can be activated based on demo counter or token and GPS.
     *
     * @param BTAddress        Not used.
     * @param bCliqueOrigem    Origin of the call (not used).
     * @param showMessages     Indicates whether user dialog messages should be displayed.
     * @param orgDemoCounter   Current demo usage counter.
     * @param controlBlue      Not used.
     * @param gpsTracker       GPS service used to check the signal and the date against the token expiry.
     * @return A code describing permission/error status.
     */

    public OrgProtectionMessage checkProtection(String BTAddress, OrgOriginMode bCliqueOrigem, boolean showMessages, int orgDemoCounter, BlueController controlBlue, GpsService gpsTracker) {
        try {
            // The simulator hodometer origin bypasses all checks and latches full mode. A gray
            // dialog appears the first time after each resetFlags.
            if (AppConfig.getCurrentConfig().getOrigemHodom().equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR)) {
                fullModeActive = true;
                if (!fullModeShown) {
                    fullModeShown = true;
                    Dialogs.showGrayMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_DEMO_OK.getEncodedMessage()), null);
                }
                return OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_FULL_OK;
            }

            if (fullModeActive) {
                return OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_FULL_OK;
            }

            // The device must be configured as organizer before any token check.
            if (!AppConfig.getCurrentConfig().getBluetoothConfig().isbOrganizador()) {
                if (showMessages) {
                    Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_CONFIG_ERRADA_USAR_TIPO_OTG.getEncodedMessage()), null);
                }
                return OrgProtectionMessage.CTE_PROTECAO_ORG_CONFIG_ERRADA_USAR_TIPO_OTG;
            }

            // A tokenType of -1 is what TokenInfo.reset leaves, meaning no usable token. The first
            // time, the listener gets the message whatever showMessages says; later calls show a
            // red dialog only when showMessages is set.
            if (token.tokenType == -1) {
                if (!noTokenWarned) {
                    listener.showMessage(StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_NAO_TEM_TOKEN.getEncodedMessage()));
                    noTokenWarned = true;
                } else if (showMessages) {
                    Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_NAO_TEM_TOKEN.getEncodedMessage()), null);
                }
                return OrgProtectionMessage.CTE_PROTECAO_ORG_NAO_TEM_TOKEN;
            }

            // A token saved on another device carries that device's id, so this check refuses it.
            if (!deviceId.equals(token.idHexa)) {
                if (showMessages) {
                    Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_TOKEN_DE_OUTRO_DROID.getEncodedMessage()), null);
                }
                return OrgProtectionMessage.CTE_PROTECAO_ORG_TOKEN_DE_OUTRO_DROID;
            }

            // A null tracker or no signal gives GPS_SEM_SINAL, and an exception from reading the
            // signal gives GPS_PANE. Neither sets gpsChecked, so the next call tries again.
            try {
                if (gpsTracker == null) {
                    if (showMessages) {
                        Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_SEM_SINAL.getEncodedMessage()) + "\nPosicione o Android com visada do céu para receber sinal de GPS.", null);
                    }
                    return OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_SEM_SINAL;
                }
                GpsSignal signalLevel = gpsTracker.getSignalLevel();
                if (signalLevel.equals(GpsSignal.CTE_GPS_NIVEL_SEMSINAL)) {
                    if (showMessages) {
                        Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_SEM_SINAL.getEncodedMessage()) + "\nPosicione o Android com visada do céu para receber sinal de GPS.", null);
                    }
                    return OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_SEM_SINAL;
                }
            } catch (Exception e) {
                if (showMessages) {
                    Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_PANE.getEncodedMessage()), null);
                }
                return OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_PANE;
            }

            // The expiry is compared with the time of the GPS fix rather than the device clock.
            // Any exception in this block falls to the outer catch and returns ERRO_PANE.
            if (!gpsChecked) {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(gpsTracker.getTracker().getLocation().getTime());
                String gpsInfo = "GPS=" + (int) gpsTracker.getTracker().getLocation().getAccuracy() + "m " + CalendarFormatter.format(calendar, CalendarFormat.opCAL_DataHMS);

                if (!GpsSignal.hasSignalAtLeast(gpsTracker.getSignalLevel(), 1)) {
                    if (showMessages) {
                        Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_EPE_ALTO.getEncodedMessage()), null);
                    }
                    return OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_EPE_ALTO;
                }

                final Long gpsTimestamp = gpsTracker.getTracker().getLocation().getTime();
                final Long tokenExpiry = token.expiry.getTimeInMillis();
                // A fix at or after expiry is refused; only a strictly earlier timestamp passes.
                if (gpsTimestamp.compareTo(tokenExpiry) >= 0) {
                    if (showMessages) {
                        Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_DATA_FORA_LIMITE.getEncodedMessage()), null);
                    }
                    return OrgProtectionMessage.CTE_PROTECAO_ORG_GPS_DATA_FORA_LIMITE;
                }

                gpsChecked = true;
                // Example: expiry 10 days after the fix gives 864000000 ms, which the dialog below
                // shows as 10 days.
                remainingMillis = tokenExpiry - gpsTimestamp;
            }

            // Demo mode returns without latching fullModeActive, so each later call repeats the
            // earlier checks; only the GPS comparison is skipped once passed.
            if (AppConfig.getCurrentConfig().getModoTrabalhoCompatibilidade().equals(EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx) && AppConfig.getCurrentConfig().isOrgDemoMode()) {
                return showDemoStatus(showMessages, orgDemoCounter);
            }

            if (!fullModeShown) {
                fullModeShown = true;
                // Integer division truncates, so 1.9 days remaining shows as 1 day.
                String msg = StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_FULL_OK.getEncodedMessage())
                        + "\nA partir de agora o modo Organizador fica ativado mesmo que haja falha no sinal do GPS.\n\n\n*** Token ( senha de uso ) expira em " +
                        remainingMillis / 86400000 + " dias. ***";
                Dialogs.showGrayMessage(context, msg, null);
            }

            fullModeActive = true;
            return OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_FULL_OK;

        } catch (Exception e) {
            if (showMessages) {
                Dialogs.showRedMessage(context, StringUtils.fromHex(OrgProtectionMessage.CTE_PROTECAO_ORG_ERRO_PANE.getEncodedMessage()) + "e=" + e.getLocalizedMessage(), null);
            }
            return OrgProtectionMessage.CTE_PROTECAO_ORG_ERRO_PANE;
        }
    }

    /**
     * True if the organization's full mode is enabled.
     */
    public boolean isFullModeActive() {
        return fullModeActive;
    }

    /**
     * Shows an input dialog with an activation code and validates and saves the entered token.
     */
    public void requestToken() {
        // The challenge is the current milliseconds mod 10000, raised by 100 if below 100, so it
        // lies between 100 and 9999.
        final Calendar calendar = Calendar.getInstance();
        int currentToken = (int) (calendar.getTimeInMillis() % 10000);
        if (currentToken < 100) {
            currentToken += 100;
        }
        final int finalToken = currentToken;
        String tokenStr = "Senha ativação ( Token=" + currentToken + ")";
        Dialogs.showInputWithText(context, tokenStr, "", new EntradaListener() {
            @Override
            public void onCancel() {
                Dialogs.showRedMessage(context, "Operação cancelada!", null);
            }

            @Override
            public void onInput(String userInput) {
                try {
                    final String hexId = StringUtils.toHex(getDeviceId());
                    // Parsing updates the shared token before the type is compared with the
                    // challenge.
                    parseToken(userInput, hexId);
                    // Example: challenge 4237 needs a token whose type is 37; challenge 57 is
                    // raised to 157 and needs type 57.
                    if (token.tokenType == finalToken % 100) {
                        if (saveToken(userInput)) {
                            listener.onSuccess();
                        } else {
                            // When the save fails, the just-parsed token is discarded so
                            // checkProtection sees no token.
                            token.reset();
                            Dialogs.showStaticToast("Falha na gravação da senha");
                        }
                    } else {
                        Dialogs.showStaticToast("Senha digitada está corrompida");
                    }
                } catch (final Throwable e) {
                    Dialogs.showRedMessage(context, "Falha na geração do Token", null);
                }
            }
        });
    }

    // Returns the live object that parseToken and reset modify in place.
    public TokenInfo getToken() {
        return token;
    }

    // Makes the next checkProtection repeat every check and show its one-time dialogs again.
    // noTokenWarned and remainingMillis are left as they are.
    public void resetFlags() {
        demoOkShown = false;
        gpsChecked = false;
        fullModeShown = false;
        fullModeActive = false;
        pendingFlag = false;
    }

}
