/*
 * Mutable holder pairing an int distance with a DistanceBand proximity and a detected flag;
 * detected starts false, distance zero and proximity null until set.
 */
package br.com.talverel.appTotemBase.calibration;

public class ProximityReading {
    public int getDistance() {
        return this.distance;
    }
    public void setDistance(int distance) {
        this.distance = distance;
    }
    public void setProximity(DistanceBand proximity) {
        this.proximity = proximity;
    }
    public void setDetected(boolean detected) {
        this.detected = detected;
    }
    public DistanceBand getProximity() {
        return this.proximity;
    }
    public boolean isDetected() {
        return this.detected;
    }
    private int distance;
    private DistanceBand proximity;
    private boolean detected = false;
}
