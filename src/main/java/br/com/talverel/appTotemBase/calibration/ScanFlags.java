/*
 * Holds an active flag and four integers. Only limit can be read and written; previous can only be
 * written; counter and cursor are set only in the constructor. reset clears only the active flag
 * and leaves the numbers as they are.
 */
package br.com.talverel.appTotemBase.calibration;

public class ScanFlags
{
    private boolean active;
    private int counter, previous, cursor, limit;

    public ScanFlags()
    {
        counter=0;
        cursor = -1;
        limit  = -1;
        previous=-1;
        this.reset();
    }

    public void reset()
    {
        active=false;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getLimit() {
        return limit;
    }

    public void setPrevious(int previous) {
        this.previous = previous;
    }

    public boolean isActive() {
        return active;
    }
}
