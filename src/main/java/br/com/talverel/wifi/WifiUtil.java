/*
 * Wraps the platform WifiManager and ConnectivityManager in static methods; init fetches both once
 * and keeps them in static fields that the other methods read. init must run first: until it does,
 * both fields are null, getWifiManager returns null, and isWifiEnabled, enableWifi, disableWifi,
 * getNetworkId2 and getSsid throw NullPointerException.
 */
package br.com.talverel.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class WifiUtil {

    private static WifiManager wifiManager = null;
    private static ConnectivityManager connectivityManager = null;

    public static WifiManager getWifiManager() {
        return wifiManager;
    }

    public static void init(Context contexto) {
    	wifiManager =  (WifiManager) contexto.getSystemService(Context.WIFI_SERVICE);
    	connectivityManager = (ConnectivityManager) contexto.getSystemService(Context.CONNECTIVITY_SERVICE);
    	
    }

    public static boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public static boolean enableWifi() {
        return wifiManager.setWifiEnabled(true);
    }

    public static boolean disableWifi() {
        return wifiManager.setWifiEnabled(false);
    }

    /**
     * Returns false when there is no network info for TYPE_WIFI or when any exception is thrown,
     * including the NullPointerException raised before init.
     */
    public static boolean isWifiConnected() {
    	boolean isConnected = false;
    	try {
    		NetworkInfo myNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    		if (myNetworkInfo!=null) {
    			isConnected = myNetworkInfo.isConnected();
    		}
    	}
    	catch(Exception e) {}

    	return isConnected;
    }

    public static int getNetworkId2() {
        return wifiManager.getConnectionInfo().getNetworkId();
    }

    public static String getSsid() {
        return wifiManager.getConnectionInfo().getSSID();
    }

}
