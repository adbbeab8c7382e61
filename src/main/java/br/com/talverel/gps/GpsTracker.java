package br.com.talverel.gps;

import android.location.Location;

/**
 * Sums the distance between accepted fixes. The base marks where the odometer was last set by
 * hand.
 */
public class GpsTracker {
    private Location location;
    private double distance;
    private double baseDistance;

    /** Returns the step in metres from the previous fix (0 for the first one). */
    synchronized double add(Location fix) {
        double step = (location == null) ? 0.0 : location.distanceTo(fix);
        location = fix;
        distance += step;
        return step;
    }

    public synchronized double getDistance() { return distance; }

    public synchronized void setBaseDistance(double baseDistance) { this.baseDistance = baseDistance; }

    public synchronized Location getLocation() { return location; }
}
