package br.com.talverel.color;

import br.com.talverel.j.colordialog.ColorPickerDialog;

/** Told of each colour picked (selected) or shown (changed) in the picker dialog. */
public interface ColorListener {
    void onColorSelected(ColorPickerDialog dialog, int colorValue, int presetNumber);

    void onColorChanged(ColorPickerDialog dialog, int colorValue, int presetNumber);
}
