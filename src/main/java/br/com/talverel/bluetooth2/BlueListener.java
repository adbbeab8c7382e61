package br.com.talverel.bluetooth2;

import android.bluetooth.BluetoothDevice;

/**
 * Callbacks for device discovery and change. Only onDeviceFound receives the raw BluetoothDevice;
 * the others receive the BlueConnection.
 */
public interface BlueListener {
    void onScanFinished();
    void onDeviceFound  (BluetoothDevice device);
    void onDeviceAdded  (BlueConnection dev);
    void onDeviceRemoved(BlueConnection dev);
    void onDeviceUpdated(BlueConnection dev);
    void onDeviceBonded (BlueConnection dev);
    void onDeviceLost   (BlueConnection dev);
}
