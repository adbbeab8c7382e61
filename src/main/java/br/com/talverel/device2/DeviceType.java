/*
 * Device kinds chosen by DeviceSettings; no preset there uses PRINTER.
 */
package br.com.talverel.device2;

public enum DeviceType {

  opTipoDeviceBlue_ANDROID
  , opTipoDeviceBlue_EVOLINK
  , opTipoDeviceBlue_PRINTER

}
