package br.com.talverel.wifi2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.standin.WifiServerStandIn;
import br.com.talverel.storage.StoragePaths;

/** Wi-Fi download: the popup reads the server's file menu and saves a chosen file in the Totem folder. */
@RunWith(RobolectricTestRunner.class)
public class WifiPopupTest {

    @Test
    public void downloadsFileFromServerMenu() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setWifiServerIp("127.0.0.1");
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"TOTEM\"");
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        byte[] content = "roadbook".getBytes("UTF-8");
        WifiServerStandIn server = new WifiServerStandIn(Collections.singletonMap("prova.bin", content));
        try {
            WifiPopup popup = new WifiPopup(activity);
            popup.show(activity.getResources().getDisplayMetrics(), new ViewCallbacks() {
                @Override public void onStart() {}
                @Override public void onMessage(String vNomeRoadb) {}
                @Override public void onStop() {}
                @Override public void onPause() {}
                @Override public void onResume() {}
                @Override public void onError() {}
            });
            File saved = new File(StoragePaths.totemDirSlash + "prova.bin");
            boolean asked = false;
            for (int i = 0; i < 300 && !saved.exists(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!asked) {
                    try {
                        popup.downloadItem(0);
                        asked = true;
                    } catch (IndexOutOfBoundsException menuNotYetRead) {
                    }
                }
                Thread.sleep(10);
            }
            assertTrue(saved.exists());
            assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
        } finally {
            server.stop();
        }
    }
}
