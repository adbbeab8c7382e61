/*
 * Holds two mutable strings, first and second, both null until their setters are called.
 */
package br.com.talverel.device2;

public class LabelPair {

  public String getFirst() {
    return first;
  }
  public void setFirst(String first) {
    this.first = first;
  }
  public String getSecond() {
    return second;
  }
  public void setSecond(String second) {
    this.second = second;
  }
  private String first, second;

  public LabelPair() { }

}
