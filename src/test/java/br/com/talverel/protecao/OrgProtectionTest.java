package br.com.talverel.protecao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.library.OrgProtectionMessage;

/** The organizer licence: with no token saved, organizer mode is refused. */
@RunWith(RobolectricTestRunner.class)
public class OrgProtectionTest {

    @Test
    public void organizerModeWithoutTokenIsRefused() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS);
        AppConfig.getCurrentConfig().setTipoProva(EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO);
        OrgProtection protection = new OrgProtection(activity, new OrgCallback() {
            @Override public void showMessage(String message) {}
            @Override public void onSuccess() {}
        });
        assertEquals(OrgProtectionMessage.CTE_PROTECAO_ORG_NAO_TEM_TOKEN,
                protection.checkProtection("", OrgOriginMode.CTE_MODO_ORG_ORIGEM_CLICK, false, 0, null, null));
        assertEquals(false, protection.isFullModeActive());
    }
}
