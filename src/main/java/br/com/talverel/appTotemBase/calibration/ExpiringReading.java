/*
 * Holds one reading with the time and distance at which it first appeared, using 999999 as the
 * no-value marker. clearIfExpired drops it once AppConfig's expiry time or distance has passed
 * since then, or once the current reading falls to the configured minimum.
 */
package br.com.talverel.appTotemBase.calibration;

import br.com.talverel.appTotemBase.settings.AppConfig;

public class ExpiringReading {
    // 999999 marks "no value"
    private void reset() {
        this.value = 999999;
    }
    public int getValue() {
        return this.value;
    }
    public void setReading(int value, int time, int distance) {
        // Repeating the same value keeps the original start time and distance, so expiry counts
        // from when that value first appeared.
        if (this.value != value) {
            this.value = value;
            this.startTime = time;
            this.startDistance = distance;
        }
    }
    public boolean hasValue() {
        if (this.value != 999999) {
            return true;
        }
        return false;
    }
    /**
     * Returns true only when a held value is cleared on this call; with nothing held it returns
     * false and elapsed stays 0.
     */
    public boolean clearIfExpired(int time, int distance, int reading) {
        boolean expired = true;
        this.elapsed = 0;
        if (this.hasValue()) {
            this.elapsed = (time - this.startTime);
            // Checks run in order time, distance, minimum reading; the first that matches clears
            // the value.
            if (time - this.startTime >= AppConfig.getCurrentConfig().getReadingExpiryTime()) {
                this.reset();
            } else if (distance - this.startDistance >= AppConfig.getCurrentConfig().getReadingExpiryDistance()) {
                this.reset();
            } else if (reading <= AppConfig.getCurrentConfig().getReadingMinimum()) {
                this.reset();
            } else {                
                expired = false;
            }            
        }else{
            expired = false;
        }
        return expired;
    }
    private int startTime;
    private int startDistance;
    private int elapsed;
    private int value = 999999;
}
