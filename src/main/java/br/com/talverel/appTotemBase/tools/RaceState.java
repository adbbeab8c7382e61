/*
 * Holds the mutable race state as public fields that callers read and write directly: point pairs,
 * flag sets, a state code, the last index and a set of booleans. A new instance first clears
 * everything through reset and then applies initDefaults, which turns most flags back on.
 */
package br.com.talverel.appTotemBase.tools;

import br.com.talverel.appTotemBase.layout.FlagState;
import br.com.talverel.appTotemBase.layout.IndexPair;

public class RaceState {
    public IndexPair startPoints = new IndexPair();
    public IndexPair endPoints = new IndexPair();
    public FlagState checkpoints = new FlagState();
    public FlagState splits = new FlagState();
    public int lastIndex;
    public boolean clockSet;
    public boolean synced;
    public boolean calibrated;
    public int state;
    public boolean paused;
    public boolean started;
    public boolean armed;
    public boolean locked;
    public boolean lapRecorded;
    public boolean timeSet;
    public boolean running;
    public boolean sensorReady;
    public boolean valid;
    public boolean counted;
    public boolean resetDone;
    public boolean stopped;
    public boolean failed;
    public boolean pending;
    public boolean finished;
    public boolean dirty;
    public boolean manual;
    public boolean active;

    public RaceState() {
        // Order matters here. reset sets every flag to false and initDefaults then switches most
        // of them to true, so failed, finished, dirty and manual are false after construction.
        reset();
        initDefaults();
    }

    /**
     * Calling reset on its own later leaves every flag false and state and lastIndex at -1, which
     * differs from a freshly built object. Call initDefaults afterward to match the state after
     * construction.
     */
    public void reset() {
        state = -1;
        startPoints.reset();
        endPoints.reset();
        splits.reset();
        checkpoints.reset();
        lastIndex = -1;
        clockSet = synced = calibrated = paused = started = armed
                = locked = lapRecorded = timeSet = running = sensorReady
                = valid = counted = resetDone = stopped = failed = pending
                = finished = dirty = manual = active = false;
    }

    public void initDefaults() {
        running = true;
        clockSet = true;
        synced = true;
        calibrated = true;
        paused = true;
        started = true;
        armed = true;
        locked = true;
        lapRecorded = true;
        timeSet = true;
        sensorReady = true;
        valid = true;
        counted = true;
        resetDone = true;
        stopped = true;
        pending = true;
        manual = false;
        active = true;
    }

}
