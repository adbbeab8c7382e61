/*
 * Holds three integer positions for one scrolling list, and each starts at -1 until it is set.
 * Only the pointer is clamped: setPointer turns any negative value into 0, so once it has been set
 * it never reads -1 again.
 */
package br.com.talverel.ax.navigation;

public class IndexCounter {

    private int pointer = -1;
    private int offset = -1;
    private int index = -1;
    private String label;

    public int getPointer() {
        return pointer;
    }

    public void setPointer(int value) {
        pointer = value < 0
                ? 0
                : value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public IndexCounter(String label) {
        this.label = label;
    }
}
