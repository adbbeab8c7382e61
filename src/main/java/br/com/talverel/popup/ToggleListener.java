package br.com.talverel.popup;

/**
 * Single-method callback; CheckBoxCell rows in these popups take one.
 */
public interface ToggleListener
{
    // Recebe só o novo valor (true/false) da alternância de checkbox
    void onToggle(boolean newValue);
}
