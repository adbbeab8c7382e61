/*
 * Callback pair reporting the new integer value after a step up or a step down.
 */
package br.com.talverel.popup;

public interface DualIntListener
{
    void onStepUp(int newValue);
    void onStepDown(int newValue);

}
