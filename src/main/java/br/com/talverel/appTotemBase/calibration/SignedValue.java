/*
 * Stores a magnitude and a sign flag separately; getSignedValue combines them and copyFrom copies
 * both fields from another instance. Defaults are value -5 and positive true.
 */
package br.com.talverel.appTotemBase.calibration;

public class SignedValue {
    public int getSignedValue() {
        int signed = this.value;
        // With positive false a stored 7 returns -7; the sign flag flips whatever is stored,
        // negative numbers included.
        if (!this.positive) {
            signed *= -1;
        }
        return signed;
    }
    public void setValue(int value) {
        this.value = value;
    }
    public void copyFrom(SignedValue other) {
        this.setPositive(other.isPositive());
        this.setValue(other.getValue());
    }
    public void setPositive(boolean positive) {
        this.positive = positive;
    }
    public int getValue() {
        return this.value;
    }
    public boolean isPositive() {
        return this.positive;
    }
    private int value = -5;
    private boolean positive = true;
}
