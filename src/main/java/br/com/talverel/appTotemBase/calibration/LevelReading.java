/*
 * Mutable holder pairing an int value with a TimeBand level and a boolean flag; the flag starts
 * false and the level stays null until setLevel is called.
 */
package br.com.talverel.appTotemBase.calibration;

public class LevelReading {
    public int getValue() {
        return this.value;
    }
    public void setValue(int value) {
        this.value = value;
    }
    public void setLevel(TimeBand level) {
        this.level = level;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    public TimeBand getLevel() {
        return this.level;
    }
    public boolean isFlag() {
        return this.flag;
    }
    private int value;
    private TimeBand level;
    private boolean flag = false;
}
