/*
 * Keeps the start and clock-adjust state behind getters and setters, and writes two results to the
 * app config. resetStart persists startTarget as the start time and saves the config. applyOffset
 * stores a clock offset and then asks ClockSync for a sync. The other members only store or return
 * a field.
 */
package br.com.talverel.appTotemBase.tools;

import br.com.talverel.appTotemBase.settings.AppConfig;

public class StartState {


    private int selectedIndex = -1;
    private int baseOffset = 0;
    private int startTarget = 0;
    private int currentTime = 0;

    private boolean started = false;
    private boolean startSet = false;

    private boolean enabled = false;
    private boolean paused  = false;

    public boolean isLocked() {
        return locked;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStartSet() {
        return startSet;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private boolean locked  = false;

    // === Time step of FareCalculator (centiseconds of the day) ===
    private int seconds = -1;
    private int diferenca = 0;
    private boolean diferencaPositiva = false;
    private boolean changed, redrawPending, updatePending;

    public int getSeconds() { return seconds; }
    public void setSeconds(int s) { seconds = s; }
    public int getDiferenca() { return diferenca; }
    public void setDiferenca(int d) { diferenca = d; }
    public boolean isDiferencaPositiva() { return diferencaPositiva; }
    public void setDiferencaPositiva(boolean b) { diferencaPositiva = b; }
    public void setChanged(boolean b) { changed = b; }
    public void setRedrawPending(boolean b) { redrawPending = b; }
    public void setUpdatePending(boolean b) { updatePending = b; }

    public void setSelectedIndex(int i) { selectedIndex = i; }
    public int getSelectedIndex() { return selectedIndex; }

    public void setBaseOffset(int offset) { baseOffset = offset; }
    public int getBaseOffset() { return baseOffset; }

    /**
     * The intervalo argument is ignored; only target is stored.
     */
    public void setStartTarget(int target, int intervalo) { startTarget = target; }
    public int getStartTarget() { return startTarget; }

    public int getCurrentTime() { return currentTime; }
    public void setCurrentTime(int t) { currentTime = t; }

    /**
     * With currentTime at 4500 this returns 4600 and leaves the field unchanged.
     */
    public int getCurrentPlus100() { return currentTime + 100; }


    public void setStarted(boolean s) { started = s; }


    public void setStartSet(boolean s) { startSet = s; }


    public void setEnabled(boolean v) { enabled = v; }

    public void setPaused(boolean pause) { paused = pause; }

    public void setLocked(boolean b) { locked = b; }

    // === Resets ===
    public void resetStart() {
        // Uses the stored startTarget, so setStartTarget must run first; otherwise the default 0
        // is written to the config.
        setStartTime(startTarget);
    }

    public void setStartTime(int yTargetStart) {
        AppConfig.getCurrentConfig().setStartTime(yTargetStart);
        AppConfig.saveConfig("Setou hora de largada");
    }

    /**
     * The parameter shadows the currentTime field, so the offset comes from the argument and the
     * field stays unchanged; for example, argument 5000 with baseOffset 1200 stores 3800.
     * ClockSync.requestSync then records the current time in the config, saves the config and
     * marks a sync pending, so the offset set here is persisted by that same save.
     */
    public void applyOffset(int currentTime) {
        int offset = currentTime - baseOffset;
        AppConfig.getCurrentConfig().setClockOffset((long) offset);
        ClockSync.requestSync();
    }

    public int getStartOrDefault() {
        return started ? currentTime : -10;
    }

}
