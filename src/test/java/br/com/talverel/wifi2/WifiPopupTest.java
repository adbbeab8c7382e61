package br.com.talverel.wifi2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.standin.WifiServerStandIn;
import br.com.talverel.storage.StoragePaths;

/** Wi-Fi download: the popup reads the server's file menu and saves a chosen file in the Totem folder, or says its MD5 fails. */
@RunWith(RobolectricTestRunner.class)
public class WifiPopupTest {

    @Test
    public void downloadsFileFromServerMenu() throws Exception {
        MainActivity activity = startOnTotemWifi(true);
        byte[] content = "roadbook".getBytes("UTF-8");
        Map<String, byte[]> files = new HashMap<>(Collections.singletonMap("prova.bin", content));
        WifiServerStandIn server = new WifiServerStandIn(files);
        try {
            WifiPopup popup = showPopup(activity);
            File saved = downloadFirst(popup, "prova.bin");
            assertTrue(saved.exists());
            assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
            waitForMessage("Arquivo salvo com Sucesso");

            // the server's file no longer matches the menu's MD5: refused, and said so
            files.put("prova.bin", "changed".getBytes("UTF-8"));
            popup.downloadItem(0);
            waitForMessage("Falha no MD5");
            assertFalse(saved.exists());
        } finally {
            server.stop();
        }
    }

    @Test
    public void loadsTheMenuOnceWifiWasTurnedOn() throws Exception {
        MainActivity activity = startOnTotemWifi(false);
        byte[] content = "roadbook".getBytes("UTF-8");
        WifiServerStandIn server = new WifiServerStandIn(new HashMap<>(Collections.singletonMap("ligado.bin", content)));
        try {
            WifiPopup popup = showPopup(activity);
            waitForMessage("WiFi estava desligado");
            ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_btnOk).performClick();
            File saved = downloadFirst(popup, "ligado.bin");
            assertTrue(saved.exists());
            waitForMessage("Arquivo salvo com Sucesso");
        } finally {
            server.stop();
        }
    }

    /** MainActivity on the TOTEM network, the server setting pointed at this machine, Wi-Fi on or off. */
    private static MainActivity startOnTotemWifi(boolean wifiOn) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setWifiServerIp("127.0.0.1");
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(wifiOn);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"TOTEM\"");
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return activity;
    }

    private static WifiPopup showPopup(MainActivity activity) {
        WifiPopup popup = new WifiPopup(activity);
        popup.show(activity.getResources().getDisplayMetrics(), new ViewCallbacks() {
            @Override public void onStart() {}
            @Override public void onMessage(String vNomeRoadb) {}
            @Override public void onStop() {}
            @Override public void onPause() {}
            @Override public void onResume() {}
            @Override public void onError() {}
        });
        return popup;
    }

    /** Asks for the menu's first file once the menu is read, and waits for it to be saved. */
    private static File downloadFirst(WifiPopup popup, String name) throws InterruptedException {
        File saved = new File(StoragePaths.totemDirSlash + name);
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
        return saved;
    }

    private static void waitForMessage(String start) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog shown = ShadowDialog.getLatestDialog();
            TextView text = shown == null ? null : shown.findViewById(R.id.dlgfndcor_mText_Aviso);
            if (text != null && text.getText().toString().startsWith(start))
                return;
            Thread.sleep(10);
        }
        fail(start);
    }
}
