package br.com.talverel.j.colordialog;

import android.view.View;

/** A button of the picker dialog was pressed. */
public interface ButtonListener {
    void onClick(ColorPickerDialog dialog, View v);
}
