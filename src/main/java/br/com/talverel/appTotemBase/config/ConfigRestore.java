/*
 * Resets the live AppConfig by reloading it from an empty JSON object, while carrying a fixed set
 * of values across the reset. restoreFactory copies those values into a ScreenSettings with
 * readConfig, reloads, then copies them back with writeConfig. confirmRestoreFactory puts an
 * Ok/Cancel dialog in front of that and, on Ok, also saves and calls the caller's callback. All
 * lasting state lives in the object that AppConfig.getCurrentConfig() returns; the ScreenSettings
 * is only a local snapshot.
 */
package br.com.talverel.appTotemBase.config;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONObject;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.dialog.Callback;
import br.com.talverel.dialog.DialogListener;
import br.com.talverel.dialog.Dialogs;

public class ConfigRestore
{
    // Reloads the defaults from an empty JSON object, keeping the values saved in conf.
    public static void restoreFactory( final Context context )
    {
        // The message is shown before any work is done, so it appears even if a later step throws.
        Dialogs.showGrayMessage(context, "Configuração restaurada !", null);

        // Local snapshot holder, dropped when this method returns.
        final ScreenSettings conf = new ScreenSettings();
        // This must run before the reload; reading afterwards would capture the reloaded values
        // instead of the ones to keep.
        readConfig(conf);

        // No keys are added; loadFromJson receives this object together with the app Resources.
        final JSONObject joFake = new JSONObject();
        AppConfig.getCurrentConfig().loadFromJson(context.getResources(), joFake);

        // Written back last so the snapshot overwrites whatever the reload set for these same
        // fields; any field that writeConfig does not touch keeps its reloaded value. Nothing is
        // saved here, and only confirmRestoreFactory calls saveConfig afterwards.
        writeConfig(conf);
    }

    /**
     * Asks first. Only on Ok do the reset, the save and callback.onCallback run. Cancel leaves the
     * configuration as it was and never calls the callback. The callback must not be null once Ok
     * is chosen.
     */
    public static void confirmRestoreFactory( final Context context, final Callback callback )
    {
         // This listener is the only path from this method to restoreFactory.
         DialogListener listener = new DialogListener()
        {
            @Override
            public void onPositive()
            {
                // The order is reset, then save, then callback, so the save stores the reset state
                // and the callback runs only after both.
                ConfigRestore.restoreFactory(context);
                AppConfig.saveConfig("RestaurarFabricaDeFato");
                callback.onCallback();
            }

            @Override
            public void onNegative()
            {
                // empty do nothing
            }
        };

        // The listener passed last receives the button choice; Color.YELLOW goes to the dialog
        // along with the title, message and button texts.
        Dialogs.showOkCancelDialog(
                context,
                "Configuração de Fábrica",
                "Restauração de configuração de fábrica.\nTodas as configurações serão perdidas.\nConfirma?",
                "Ok, restaurar",
                "Cancelar",
                Color.YELLOW,
                listener);
    }

    /**
     * Copies values from the current AppConfig into conf with one setter per value, so conf must
     * not be null. Several getter and setter names differ (getSupportedFileName feeds setLabel,
     * getDC feeds setLabelOverride). A value added here needs a matching line in writeConfig, or
     * it will not survive restoreFactory.
     */
    public static void readConfig(final ScreenSettings conf)
    {
        conf.setLabel(AppConfig.getCurrentConfig().getSupportedFileName());
        conf.setValorDS(AppConfig.getCurrentConfig().getLapIndex());
        // The elapsed value is cast to long before it is stored, and writeConfig applies the same
        // cast on the way back.
        conf.setValueDT((long) AppConfig.getCurrentConfig().getElapsedMillis());
        conf.setRatio(AppConfig.getCurrentConfig().getEscalaFe());
        conf.setScaleFactor(AppConfig.getCurrentConfig().getScaleFactor());
        conf.setCountFi(AppConfig.getCurrentConfig().getValorFi());
        conf.setTimestampMs(AppConfig.getCurrentConfig().getValorFj());

        conf.setKernelEqto( AppConfig.getCurrentConfig().getKernelEquipment()  );
        conf.setOrigemHodom( AppConfig.getCurrentConfig().getHodomOrigin());
        conf.setOrigemDados( AppConfig.getCurrentConfig().getDataOrigin()  );
        conf.setOrigemRelogio( AppConfig.getCurrentConfig().getOrigemRelogio());


        conf.setStateHolder( AppConfig.getCurrentConfig().getStateHolder() );
        conf.setFlagAi( AppConfig.getCurrentConfig().isFlagAi() );
        conf.setFlagDA( AppConfig.getCurrentConfig().isDA() );

        conf.setTextDB( AppConfig.getCurrentConfig().getDB() );
        conf.setLabelOverride( AppConfig.getCurrentConfig().getDC() );
        conf.setFlagDD( AppConfig.getCurrentConfig().isDD() );

        conf.setTextoDE( AppConfig.getCurrentConfig().getDE() );
        conf.setFontLabel( AppConfig.getCurrentConfig().getDF() );
        conf.setFlagDG( AppConfig.getCurrentConfig().isDG() );
        conf.setStringDH( AppConfig.getCurrentConfig().getDH() );
        conf.setTextDI( AppConfig.getCurrentConfig().getDI() );

        conf.setValorDU( AppConfig.getCurrentConfig().getRoadbookIndex() );
        conf.setValueDV( AppConfig.getCurrentConfig().getPrimaryDistance() );
        conf.setValueDW( AppConfig.getCurrentConfig().getSecondaryDistance() );
        conf.setFlagDX( AppConfig.getCurrentConfig().isPaused() );
        conf.setFlagDY( AppConfig.getCurrentConfig().isAutoScroll() );

        conf.setEnabledEK(AppConfig.getCurrentConfig().isEK());
        conf.setFlagEL( AppConfig.getCurrentConfig().isEL() );
        conf.setFlagEM( AppConfig.getCurrentConfig().isEM() );
        conf.setFlagEN( AppConfig.getCurrentConfig().isEN() );
        conf.setFlagEO( AppConfig.getCurrentConfig().isEO() );
        conf.setOverlayEnabled( AppConfig.getCurrentConfig().isEP() );
        conf.setShowDistance( AppConfig.getCurrentConfig().isFlagEQ() );
        conf.setDisplayFont( AppConfig.getCurrentConfig().getDisplayFont() );
        conf.setEnabledEnS( AppConfig.getCurrentConfig().isFlagES() );
        conf.setFlagET( AppConfig.getCurrentConfig().isET() );
        conf.setFlagEU( AppConfig.getCurrentConfig().isEU() );
        conf.setFlagEV( AppConfig.getCurrentConfig().isEV() );
        conf.setFlagEW( AppConfig.getCurrentConfig().isEW() );
        conf.setAutoStartEnabled( AppConfig.getCurrentConfig().isEX() );
        conf.setMuteEnabled( AppConfig.getCurrentConfig().isFlagEY() );
        conf.setNightMode( AppConfig.getCurrentConfig().isFlagEZ() );
        conf.setPassFlag(AppConfig.getCurrentConfig().isFlagFa()  );
        conf.setLoopEnabled(AppConfig.getCurrentConfig().isFlagFb()  );
        conf.setFlagFc(AppConfig.getCurrentConfig().isFlagFc()   );
    }

    /**
     * Does the reverse of readConfig, pushing each value in conf onto the current AppConfig. The
     * writes run in a different order from the reads, with the kernel and the three origin values
     * last. That order only matters if some AppConfig setters depend on one another.
     */
    public static void writeConfig(final ScreenSettings conf)
    {
        AppConfig.getCurrentConfig().setLabel(conf.getSupportedFileName());
        AppConfig.getCurrentConfig().setValorDS(conf.getLapIndex());
        AppConfig.getCurrentConfig().setValueDT((long) conf.getElapsedMillis());
        AppConfig.getCurrentConfig().setRatio(conf.getEscalaFe());
        AppConfig.getCurrentConfig().setScaleFactor(conf.getScaleFactor());
        AppConfig.getCurrentConfig().setCountFi(conf.getValorFi());
        AppConfig.getCurrentConfig().setTimestampMs(conf.getValorFj());
        AppConfig.getCurrentConfig().setStateHolder( conf.getStateHolder() );
        AppConfig.getCurrentConfig().setFlagDA( conf.isDA() );

        AppConfig.getCurrentConfig().setTextDB( conf.getDB() );
        AppConfig.getCurrentConfig().setLabelOverride( conf.getDC() );
        AppConfig.getCurrentConfig().setFlagDD( conf.isDD() );

        AppConfig.getCurrentConfig().setTextoDE( conf.getDE() );

        AppConfig.getCurrentConfig().setFontLabel( conf.getDF() );

        AppConfig.getCurrentConfig().setFlagDG( conf.isDG() );
        AppConfig.getCurrentConfig().setStringDH( conf.getDH() );
        AppConfig.getCurrentConfig().setTextDI( conf.getDI() );

        AppConfig.getCurrentConfig().setFlagAi( conf.isFlagAi() );
        AppConfig.getCurrentConfig().setValorDU( conf.getRoadbookIndex() );

        AppConfig.getCurrentConfig().setValueDV( conf.getPrimaryDistance() );
        AppConfig.getCurrentConfig().setValueDW( conf.getSecondaryDistance() );
        AppConfig.getCurrentConfig().setFlagDX( conf.isPaused() );
        AppConfig.getCurrentConfig().setFlagDY( conf.isAutoScroll() );

        AppConfig.getCurrentConfig().setEnabledEK(conf.isEK());
        AppConfig.getCurrentConfig().setFlagEL( conf.isEL() );
        AppConfig.getCurrentConfig().setFlagEM( conf.isEM() );
        AppConfig.getCurrentConfig().setFlagEN( conf.isEN() );
        AppConfig.getCurrentConfig().setFlagEO( conf.isEO() );
        AppConfig.getCurrentConfig().setOverlayEnabled( conf.isEP() );

        AppConfig.getCurrentConfig().setShowDistance( conf.isFlagEQ() );
        AppConfig.getCurrentConfig().setDisplayFont( conf.getDisplayFont() );

        AppConfig.getCurrentConfig().setEnabledEnS( conf.isFlagES() );

        AppConfig.getCurrentConfig().setFlagET( conf.isET() );

        AppConfig.getCurrentConfig().setFlagEU( conf.isEU() );
        AppConfig.getCurrentConfig().setFlagEV( conf.isEV() );
        AppConfig.getCurrentConfig().setFlagEW( conf.isEW() );
        AppConfig.getCurrentConfig().setAutoStartEnabled( conf.isEX() );
        AppConfig.getCurrentConfig().setMuteEnabled( conf.isFlagEY() );
        AppConfig.getCurrentConfig().setNightMode( conf.isFlagEZ() );
        AppConfig.getCurrentConfig().setPassFlag( conf.isFlagFa() );
        AppConfig.getCurrentConfig().setLoopEnabled( conf.isFlagFb() );
        AppConfig.getCurrentConfig().setFlagFc( conf.isFlagFc()   );

        AppConfig.getCurrentConfig().setKernelEqto(conf.getKernelEquipment());
        AppConfig.getCurrentConfig().setOrigemHodom(conf.getHodomOrigin());
        AppConfig.getCurrentConfig().setOrigemDados(conf.getDataOrigin());
        AppConfig.getCurrentConfig().setOrigemRelogio(conf.getOrigemRelogio());
    }
}
