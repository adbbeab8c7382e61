/*
 * Mutable holder for a time split into hours, minutes, seconds and hundredths, which
 * KmFormatter.format reads to build its text layouts.
 */
package br.com.talverel.timeformat;

public class Duration {

    private int hours;
    private int minutes;
    private int seconds;
    /**
     * Setters check no range; KmFormatter takes hundredths / 10 for tenths, so 47 prints as 4.
     */
    private int hundredths;

    public int hours() {
        return hours;
    }

    public void setHours(int value) {
        hours = value;
    }

    public int minutes() {
        return minutes;
    }

    public void setMinutes(int value) {
        minutes = value;
    }

    public int seconds() {
        return seconds;
    }

    public void setSeconds(int value) {
        seconds = value;
    }

    public int hundredths() {
        return hundredths;
    }

    public void setHundredths(int value) {
        hundredths = value;
    }
}
