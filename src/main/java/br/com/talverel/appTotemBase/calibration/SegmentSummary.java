/*
 * Result object for AferMath.buildSummary: four RotationCounter totals, for climb, descent, flat
 * and total, created with the object and never replaced, plus start and end point indices that
 * stay -1 when no type-2 point qualifies. Callers add to the counters through their getters.
 */
package br.com.talverel.appTotemBase.calibration;

public class SegmentSummary
{
    private RotationCounter climb   =  new RotationCounter();
    private RotationCounter descent =  new RotationCounter();
    private RotationCounter flat    =  new RotationCounter();
    private RotationCounter total   =  new RotationCounter();

    private int startIndex;
    private int endIndex;

    public SegmentSummary() {
        this.startIndex = -1;
        this.endIndex   = -1;
    }

    public RotationCounter getClimb() {
        return climb;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public RotationCounter getDescent() {
        return descent;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public RotationCounter getFlat() {
        return flat;
    }

    public RotationCounter getTotal() {
        return total;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
