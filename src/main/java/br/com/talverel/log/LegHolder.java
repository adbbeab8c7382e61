package br.com.talverel.log;

/**
 * Holds the measures of the current leg.
 */
public class LegHolder
{
    /**
     * Created with the holder and never replaced, so getMeasures never returns null.
     */
    private LegMeasures measures = new LegMeasures();

    public LegMeasures getMeasures() {
        return measures;
    }
}
