/*
 * Carries per-packet fields (sequence, acknowledgement count, timestamp, flag, status and code)
 * and owns a Counters instance created with the packet, which setStats can replace. ready, kind
 * and version have getters but no setters here, so they keep their initial values.
 */
package br.com.talverel.bluetooth2;

public class Packet {

  public Packet() {}
  
  private int       sequence
                  , ackCount  = 0
                  , timestamp = 0
                  ;

  private byte      flag  = 0
                  , status = 0
                  , code    = 0
                  ;
  
  private boolean ready = false;
 
  private byte kind = 0;
  
  private byte version;
  
  /**
   * Each packet starts with its own Counters. getStats returns that same object, so changes made
   * through it are seen by the packet.
   */
  private Counters stats = new Counters();

  public Counters getStats() {
    return stats;
  }

  /**
   * Stores the boolean as a byte, 0x01 for true and 0x00 for false, which getFlag returns.
   */
  public void setFlag(boolean onOff) {
    this.flag = 0x00;
    if( onOff ) {
      this.flag = 0x01;
    }
  }

  public void setCode(byte code) {
    this.code = code;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public void setStats(Counters stats) {
    this.stats = stats;
  }

  public int getSequence() {
    return sequence;
  }

  public void setStatus(byte status) {
    this.status = status;
  }

  public void setTimestamp(int timestamp) {
    this.timestamp = timestamp;
  }

  public int getAckCount() {
    return ackCount;
  }

  public void setCodeAlt(byte code) {
    this.code = code;
  }

  public void setAckCount(int ackCount) {
    this.ackCount = ackCount;
  }

  public int getTimestamp() {
    return timestamp;
  }

  public byte getFlag() {
    return flag;
  }

  public byte getStatus() {
    return status;
  }

  public byte getCode() {
    return code;
  }

  public boolean isReady() {
    return ready;
  }

  public byte getKind() {
    return kind;
  }

  public byte getVersion() {
    return version;
  }

}
