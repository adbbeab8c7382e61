/*
 * Accumulates revolutions and ticks separately; degrees changes only in recompute, so callers add
 * both and then call recompute before reading getDegrees.
 */
package br.com.talverel.appTotemBase.calibration;

public class RotationCounter {
    public void recompute() {
        // Revolutions are scaled to degrees first (2 revolutions become 720.0) and then passed
        // with the tick count to AferMath.divide.
        this.degrees = AferMath.divide(this.revolutions * 360.0, this.ticks);
    }
    public void accumulate(double revolutions) {
        this.revolutions += revolutions;
    }
    public void addTicks(int ticks) {
        this.ticks += ticks;
    }
    public double getRevolutions() {
        return this.revolutions;
    }
    public int getWholeRevolutions() {
        return AferMath.floorToInt(this.revolutions);
    }
    public double getDegrees() {
        return this.degrees;
    }
    public int getTicks() {
        return this.ticks;
    }
    private double revolutions = 0.0;
    private double degrees = 0.0;
    private int ticks = 0;
}
