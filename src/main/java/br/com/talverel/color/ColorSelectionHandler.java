package br.com.talverel.color;

/** Receives the colour the user confirmed in the picker dialog. */
public interface ColorSelectionHandler {
    void onColorPicked(int color);
}
