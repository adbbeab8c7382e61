package br.com.talverel.appTotemBase.calibration;

/**
 * Every field gets its starting value from reset(), so a new instance and a reset one are in the
 * same state.
 * <p>
 * The navigation events FareCalculator raises (CalibrationState.getStatus), in reset() order:
 * active = point changed, wasRunning = left a timed section, valid = entered one, index = section
 * value, locked = position changed, flagged = point advanced, hasFix = point timer expired, inside
 * = band pending, mode = distance band, enabled = point list changed, level = time band.
 */
public class TripState {
    public TripState() {
        this.reset();
    }
    /**
     * Clears every flag, sets index to -1 and puts both bands at CTE_FAIXA_ABAIXO_DE_INVALIDA. A
     * new field must be cleared here too, or reset() will leave its old value in place.
     */
    public void reset() {
        this.active = false;
        this.wasRunning = false;
        this.valid = false;
        // -1 means no index is selected. It can never be a valid position.
        this.index = -1;
        this.locked = false;
        this.flagged = false;
        this.hasFix = false;
        this.inside = false;
        // mode and level start at their band constants rather than null, so a reset state can be
        // read without a null check.
        this.mode = DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
        this.enabled = false;
        this.level = TimeBand.CTE_FAIXA_ABAIXO_DE_INVALIDA;
        this.ready = false;
        this.checked = false;
    }
    public void setIndex(int paramNewIndex) {
        this.index = paramNewIndex;
    }
    public void setMode(DistanceBand paramNewMode) {
        this.mode = paramNewMode;
    }
    public void setLevel(TimeBand paramNewLevel) {
        this.level = paramNewLevel;
    }
    public void setHasFix(boolean paramNewHasFix) {
        this.hasFix = paramNewHasFix;
    }
    public void setInside(boolean paramNewInside) {
        this.inside = paramNewInside;
    }
    public boolean isReady() {
        return this.ready;
    }
    public void setValid(boolean paramNewValid) {
        this.valid = paramNewValid;
    }
    public boolean isHasFix() {
        return this.hasFix;
    }
    public void setLocked(boolean paramNewLocked) {
        this.locked = paramNewLocked;
    }
    public boolean isInside() {
        return this.inside;
    }
    public void setFlagged(boolean paramNewFlagged) {
        this.flagged = paramNewFlagged;
    }
    public boolean isValid() {
        return this.valid;
    }
    public int getIndex() {
        return this.index;
    }
    public void setActive(boolean paramNewActive) {
        this.active = paramNewActive;
    }
    public void setWasRunning(boolean paramNewWasRunning) {
        this.wasRunning = paramNewWasRunning;
    }
    public boolean isLocked() {
        return this.locked;
    }
    public void setChecked(boolean paramNewChecked) {
        this.checked = paramNewChecked;
    }
    public boolean isFlagged() {
        return this.flagged;
    }
    public void setEnabled(boolean paramNewEnabled) {
        this.enabled = paramNewEnabled;
    }
    public boolean isActive() {
        return this.active;
    }
    public boolean isWasRunning() {
        return this.wasRunning;
    }
    public DistanceBand getMode() {
        return this.mode;
    }
    public TimeBand getLevel() {
        return this.level;
    }
    public boolean isChecked() {
        return this.checked;
    }
    public boolean isEnabled() {
        return this.enabled;
    }
    private boolean active;
    private boolean ready;
    private boolean checked;
    private boolean wasRunning;
    private boolean locked;
    private boolean flagged;
    private boolean valid;
    private boolean hasFix;
    private boolean inside;
    private int index;
    private DistanceBand mode;
    private TimeBand level;
    private boolean enabled;
}
