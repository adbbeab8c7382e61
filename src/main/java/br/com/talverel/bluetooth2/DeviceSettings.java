/*
 * Holds one device's connection configuration. The constructor fills in a preset chosen by an int
 * code, setters adjust single fields, copyFrom overwrites every field from another instance, and
 * isSameAs compares all fields to tell whether two configurations match. Codes 0 to 3 each select
 * a preset. Any other code leaves the field initializers and Java defaults in place, so enabled is
 * false, timeout and mode are 0, and deviceType and prefix are null.
 */
package br.com.talverel.bluetooth2;

import br.com.talverel.device2.DeviceType;
import br.com.talverel.util.StringUtils;

public class DeviceSettings {

  /**
   * Static constants resolve in declaration order, so defaultType takes androidType's value.
   */
  private static final DeviceType
                             androidType          = DeviceType.opTipoDeviceBlue_ANDROID
                           , androidTypeSecondary = DeviceType.opTipoDeviceBlue_ANDROID
                           , evolinkType          = DeviceType.opTipoDeviceBlue_EVOLINK
                           , defaultType          = androidType
                           ;
  
  /**
   * Flags without an initializer start false by Java default until the constructor or a setter
   * changes them.
   */
  private boolean
                    enabled
                  , secured
                  , encrypted
                  , trusted
                  , recording
                  , verbose = false
                  ;

  /**
   * No preset sets threshold, so it stays 80. Presets 0 and 3 never set retries, so they keep 0,
   * while presets 1 and 2 use 15.
   */
  private int
                                retries = 0
                              , threshold = 80
                              , timeout
                              , mode
                              ;

  private DeviceType            deviceType;
  
  // frame delimiters: 'A' and 'B'
  private byte headerByte = 65
             , footerByte = 66
             ;

  private String prefix;
  
  /**
   * No preset changes the protocol; only setProtocol or copyFrom replace it.
   */
  private BlueProtocol protocol = BlueProtocol.CTE_BLUE_PROTOCOLO_SENSOR_BLUE;

  public DeviceSettings(int deviceVariation) {
    
    // Presets 0, 1 and 2 turn recording back on; preset 3 and unknown codes leave it false.
    recording= false;
    
    // Cases are matched by value, so their written order, with 3 before 2, has no effect. Example:
    // code 1 gives enabled, not trusted, timeout 5000, 15 retries, mode 0 and prefix "(DMA)-".
    switch( deviceVariation ) {
      // Preset 0 is the only one created disabled.
      case 0 :
        this.setEnabled(false);
        this.setSecured(true);
        this.setEncrypted(true);
        this.setTimeout(4000);
        this.setDeviceType(androidTypeSecondary);
        this.setMode(0);
        this.setPrefix("(DS)-");
        this.setTrusted(true);
        this.setRecording(true);
        break;

      case 1 :
        this.setEnabled(true);
        this.setSecured(true);
        this.setEncrypted(true);
        this.setTrusted(false);
        this.setTimeout(5000);
        this.setRetries(15);
        this.setDeviceType(androidType);
        this.setMode(0);
        this.setPrefix("(DMA)-");
        this.setRecording(true);
        break;
      
      // Preset 3 is the only one using the EVOLINK type, mode 1 and recording off.
      case 3:
        this.setEnabled(true);
        this.setSecured(true);
        this.setEncrypted(true);
        this.setTrusted(true);
        this.setTimeout(4000);
        this.setRecording(false);
        this.setDeviceType(evolinkType);
        this.setMode(1);
        this.setPrefix("(BOX)-");
        break;

      case 2 :
        this.setEnabled(true);
        this.setSecured(true);
        this.setEncrypted(true);
        this.setTrusted(false);
        this.setTimeout(5000);
        this.setRetries(15);
        this.setRecording(true);
        this.setDeviceType(defaultType);
        this.setMode(2);
        this.setPrefix("(DMB)-");
      break;

    }
  }

  public BlueProtocol getProtocol() {
    return protocol;
  }

  public void setHeaderByte(byte headerByte) {
    this.headerByte = headerByte;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setProtocol(BlueProtocol protocol) {
    this.protocol = protocol;
  }

  /**
   * Copies every field that isSameAs compares, and from must be non-null. Prefix, protocol and
   * device type become shared references; strings and enum constants cannot be changed, so neither
   * instance can alter the other through them.
   */
  public void copyFrom(DeviceSettings from ) {
    
    this.enabled   = from.isEnabled();
    this.secured   = from.isSecured();
    this.encrypted = from.isEncrypted();
    this.trusted   = from.isTrusted();
    this.timeout   = from.getTimeout();
    this.retries     = from.getRetries();
    this.verbose     = from.isVerbose();
    this.threshold   = from.getThreshold();
    this.mode        = from.getMode();
    this.prefix      = from.getPrefix();
    this.headerByte  = from.getHeaderByte();
    this.footerByte  = from.getFooterByte();
    this.recording   = from.isRecording();

    this.setProtocol(from.getProtocol());
    this.setDeviceType(from.getDeviceType());
    
  }

  public void setDeviceType(DeviceType deviceType) {
    this.deviceType = deviceType;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public byte getHeaderByte() {
    return headerByte;
  }
  public void setFooterByte(byte footerByte) {
    this.footerByte = footerByte;
  }
  public void setTimeout(int timeout) {
    this.timeout = timeout;
  }

  public void setSecured(boolean secured) {
    this.secured = secured;
  }

  /**
   * Returns true only when all fifteen compared fields match. It calls equals on this instance's
   * device type and protocol, so both must be non-null here, and d must be non-null. The prefix is
   * the only field whose comparison is delegated to StringUtils.equalsIgnoreCase; the rest use ==
   * or equals.
   */
  public boolean isSameAs(DeviceSettings d) {

    String s0 = this.prefix;
    String s1 = d.getPrefix();

    return    this.enabled == d.isEnabled()
           && this.secured == d.isSecured()
           && this.encrypted == d.isEncrypted()
           && this.trusted == d.isTrusted()
           && this.retries == d.getRetries()
           && this.isVerbose() == d.isVerbose()
           && this.getThreshold() == d.getThreshold()
           && this.getDeviceType().equals(d.getDeviceType())
           && this.getProtocol().equals(d.getProtocol())
           && this.getMode() == d.getMode()
           && this.getHeaderByte() == d.getHeaderByte()
           && this.getFooterByte() == d.getFooterByte()
           && StringUtils.equalsIgnoreCase(s0, s1)
           && this.recording == d.isRecording()
           && this.timeout == d.getTimeout()
           ;

           
  }
  
  public byte getFooterByte() {
    return footerByte;
  }
  public void setTrusted(boolean trusted) {
    this.trusted = trusted;
  }
  public void setThreshold(int threshold) {
    this.threshold = threshold;
  }
  public boolean isEnabled() {
    return enabled;
  }
  public void setRecording(boolean recording) {
    this.recording = recording;
  }
  public void setRetries(int retries) {
    this.retries = retries;
  }
  public boolean isSecured() {
    return secured;
  }
  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }
  public boolean isTrusted() {
    return trusted;
  }
  public void setEncrypted(boolean encrypted) {
    this.encrypted = encrypted;
  }
  public DeviceType getDeviceType() {
    return deviceType;
  }

  public int getMode() {
    return mode;
  }

  public String getPrefix() {
    return prefix;
  }

  public int getTimeout() {
    return timeout;
  }

  public boolean isRecording() {
    return recording;
  }

  public boolean isVerbose() {
    return verbose;
  }

  public int getThreshold() {
    return threshold;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  public int getRetries() {
    return retries;
  }
  
}
