package br.com.talverel.bluetooth2;

import android.bluetooth.BluetoothDevice;

/**
 * Callbacks for device discovery and change. Only onDeviceFound receives the raw BluetoothDevice;
 * the others receive a BlueEvent.
 */
public interface BlueListener {
    void onScanFinished();
    void onDeviceFound  (BluetoothDevice device);
    void onDeviceAdded  (BlueEvent dev);
    void onDeviceRemoved(BlueEvent dev);
    void onDeviceUpdated(BlueEvent dev);
    void onDeviceBonded (BlueEvent dev);
    void onDeviceLost   (BlueEvent dev);
}
