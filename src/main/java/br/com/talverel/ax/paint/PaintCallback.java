/*
 * Called by onPaintCommit when a committed drawing was modified.
 */
package br.com.talverel.ax.paint;

public interface PaintCallback {
    void onPaintChanged();
}
