package br.com.talverel.appTotemBase.device;

public class DeviceCheck {
    /** Never forced: the black box firmware check (403 or above) always applies. */
    public static boolean isForced() {
        return false;
    }
}
