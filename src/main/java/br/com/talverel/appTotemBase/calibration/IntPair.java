/*
 * Mutable pair of two int fields, each with a getter and setter; both start at zero.
 */
package br.com.talverel.appTotemBase.calibration;

public class IntPair {
    public int getFirst() {
        return this.first;
    }
    public void setFirst(int first) {
        this.first = first;
    }
    public int getSecond() {
        return this.second;
    }
    public void setSecond(int second) {
        this.second = second;
    }
    private int first;
    private int second;
}
