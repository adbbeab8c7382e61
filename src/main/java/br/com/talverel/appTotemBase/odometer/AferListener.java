/*
 * Callback through which AferFactor.openEditor hands over a confirmed, unscaled value.
 */
package br.com.talverel.appTotemBase.odometer;

public interface AferListener {
    void onValueChanged(AferKind kind, double newValue);
}
