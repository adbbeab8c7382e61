/*
 * Holds a device's name, address, a count and a BlueStatus. A new instance has name and address
 * set to "x-x", state CTE_BLUE_STATUS_INDEFINIDO and count 0. The setters overwrite each value
 * without checks.
 */
package br.com.talverel.device2;

import br.com.talverel.bluetooth2.BlueStatus;

public class DeviceInfo {

  private int count;
 
  public String getName() {
    return name;
  }
  public void setCount(int count) {
    this.count = count;
  }
  public void setState(BlueStatus state) {
    this.state = state;
  }
  public void setName(String name) {
    this.name = name;
  }
  public int getCount() {
    return count;
  }
  public void setAddress(String address) {
    this.address = address;
  }
  public String getAddress() {
    return address;
  }
  public BlueStatus getState() {
    return state;
  }

  private String name
               , address
   ;
  
  private BlueStatus state = BlueStatus.CTE_BLUE_STATUS_INDEFINIDO;

  public DeviceInfo() { 
    this.name = "x-x";
    this.address = "x-x";
    this.state = BlueStatus.CTE_BLUE_STATUS_INDEFINIDO;
  }
	
}
