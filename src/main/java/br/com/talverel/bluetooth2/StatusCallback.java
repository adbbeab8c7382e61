/*
 * Receives a picked device's name and address, or onDone on cancel.
 */
package br.com.talverel.bluetooth2;

public interface StatusCallback {
    void onResult(String name, String address);
    void onDone();
}
