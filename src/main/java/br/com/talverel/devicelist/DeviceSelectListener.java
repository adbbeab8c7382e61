/*
 * Callbacks from BluetoothDevicePopup: a chosen device's name and address, or a cancel.
 */
package br.com.talverel.devicelist;

public interface DeviceSelectListener  {
  void onDeviceSelected(String name, String address );
  void onCancel();
}
