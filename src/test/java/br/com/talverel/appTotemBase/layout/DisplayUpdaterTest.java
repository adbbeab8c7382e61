package br.com.talverel.appTotemBase.layout;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.calibration.CalibrationState;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumTNavCorVariavel;
import br.com.talverel.packConst.EnumKmFormat;

@RunWith(RobolectricTestRunner.class)
public class DisplayUpdaterTest {

    @Test
    public void tnavColoursChangeOnlyWithTheState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenLayout screen = activity.screen;
        AppConfig.getCurrentConfig().setTNavCorVariavel(EnumTNavCorVariavel.CTE_COR_VARIAVEL_NUMERO_TNAV_HODOM);
        CalibrationState state = activity.getRaceStatus();
        state.colorBar.setLimits(10, 20);
        activity.screenRects.rectF.set(0, 0, 10, 10);

        // 30 behind: late
        assertEquals(30, DisplayUpdater.updateBarColors(false, state, screen, activity.screenRects, 30, true));
        assertEquals(Color.RED, screen.txtTnav.getCurrentTextColor());
        assertEquals(Color.RED, screen.txtHodom.getCurrentTextColor());
        // still late: nothing repainted unless forced
        screen.txtTnav.setTextColor(Color.WHITE);
        DisplayUpdater.updateBarColors(false, state, screen, activity.screenRects, 25, true);
        assertEquals(Color.WHITE, screen.txtTnav.getCurrentTextColor());
        // 15 ahead: ahead
        assertEquals(-15, DisplayUpdater.updateBarColors(false, state, screen, activity.screenRects, 15, false));
        assertEquals(Color.BLUE, screen.txtTnav.getCurrentTextColor());

        DisplayUpdater.setKmText(screen.viewHodometro, 12345, EnumKmFormat.op3Casa_1m);
        assertEquals("12.345", screen.viewHodometro.getText().toString());
        DisplayUpdater.setKmText(screen.viewHodometro, 16777215, EnumKmFormat.op3Casa_1m);
        assertEquals("", screen.viewHodometro.getText().toString());
    }
}
