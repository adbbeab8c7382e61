/*
 * Callback set of three boolean notifications: enabled, disabled and changed.
 */
package br.com.talverel.popup;

public interface TriStateListener
{
    void onEnabled(boolean newValue);
    void onDisabled(boolean newValue);
    void onChanged(boolean newValue);
}
