package br.com.talverel.color;

/** Told of the colour touched on the wheel; fromUser marks a touch that lifted (a choice). */
public interface OnColorSelectedListener {
    void onColorSelected(int color, boolean fromUser);

    void onColorSelected(int color);
}
