/*
 * Holds the lengths, correction and section count measured for one leg; KmLogEntry.formatLine
 * reads them for the leg columns.
 */
package br.com.talverel.log;

/**
 * Lengths and correction measured for one leg.
 */
public class LegMeasures
{
    private double measuredLength;  //8
    private double exactLength;    //8
    private double correction;    //8
    private int sections;
    private double dryLength;

    public LegMeasures() {
        reset();
    }

    /**
     * Both lengths use -1 as the unset value, while section count, dry length and correction start
     * at 0. The constructor calls this so a new object starts unset.
     */
    public void reset() {
        measuredLength = -1;
        exactLength = -1;
        sections = 0;
        dryLength = 0;
        correction = 0;
    }

    public void setCorrection(double correction) {
        this.correction = correction;
    }

    public void setSections(int sections) {
        this.sections = sections;
    }

    public double getCorrection() {
        return correction;
    }

    public void setDryLength(double dryLength) {
        this.dryLength = dryLength;
    }

    public double getDryLength() {
        return dryLength;
    }

    public void setMeasuredLength(double length) {
        this.measuredLength = length;
    }

    public int getSections() {
        return sections;
    }

    public void setExactLength(double exactLength) {
        this.exactLength = exactLength;
    }

    public double getMeasuredLength() {
        return measuredLength;
    }

    public double getExactLength() {
        return exactLength;
    }
}
