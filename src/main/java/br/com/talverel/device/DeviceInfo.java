/*
 * Static helpers report the OS release string, a display name built from the manufacturer and
 * model, and the app's version name and code. The version name and code are read from the package
 * manager, with a fixed fallback if the lookup throws.
 */
package br.com.talverel.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceInfo {

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The prefix test is case-sensitive. A model that already begins with the manufacturer is
        // shown alone; otherwise the manufacturer is prepended. Manufacturer "Acme" with model
        // "Acme X1" or "X1" gives "Acme X1" either way.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getVersionName(Context context) {
        String versionName = "x-x";
        try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
		} catch (PackageManager.NameNotFoundException e) { }
        return versionName;
    }

    public static int getVersionCode(Context context){

    	int versionCode = -1;

    	try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionCode;
		} catch (PackageManager.NameNotFoundException e) { }

        return versionCode;
    }

    /**
     * Returns "" for null or empty input and upper-cases only the first character.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
