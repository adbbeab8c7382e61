/*
 * Mutable holder for one enabled flag and three int values, each with a plain getter and setter; a
 * new instance starts disabled with all three values at zero.
 */
package br.com.talverel.appTotemBase.calibration;

public class ChannelState {
    public void setPrimary(int primary) {
        this.primary = primary;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean isEnabled() {
        return this.enabled;
    }
    public int getPrimary() {
        return this.primary;
    }
    public void setSecondary(int secondary) {
        this.secondary = secondary;
    }
    public int getSecondary() {
        return this.secondary;
    }
    public void setTertiary(int tertiary) {
        this.tertiary = tertiary;
    }
    public int getTertiary() {
        return this.tertiary;
    }
    /**
     * Starts false, so a channel stays off until setEnabled(true) is called.
     */
    private boolean enabled = false;
    private int primary = 0;
    private int secondary = 0;
    private int tertiary = 0;
}
