/*
 * Debounces an int: update accepts a differing value only once the interval has passed since
 * lastChange, and seeing the current value again restarts that wait.
 */
package br.com.talverel.appTotemBase.calibration;

public class DebouncedValue {
    public DebouncedValue(String paramTag, long paramintervaloTroca, int paramvalorAtual) {
        this.interval = paramintervaloTroca;
        this.lastChange = 0L;
        this.value = paramvalorAtual;
        this.tag = paramTag;
    }
    public void setInterval(long interval) {
        this.interval = interval;
    }
    public boolean update(long time, int newValue) {
        boolean changed = false;
        if (newValue != this.value){
            // Example: interval 100, lastChange 0, value 3; update(50, 7) is refused and leaves
            // lastChange alone, then update(120, 7) stores 7 and returns true.
            if (time - this.lastChange >= this.interval) {
                // new stable value
                this.value = newValue;
                this.lastChange = time;
                changed = true;
            }
        }else{
            // A repeat of the held value restarts the wait, so a new value must keep arriving for
            // a full interval.
            this.lastChange = time;
        }
        return changed;
    }
    private long interval; // minimum stable time
    private int value = -10;
    private long lastChange;
    private final String tag;
}
