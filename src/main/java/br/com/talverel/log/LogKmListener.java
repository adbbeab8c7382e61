/*
 * Callback for session events: one method for log text, one for errors.
 */
package br.com.talverel.log;

public interface LogKmListener
{
    void onLog(String message);
    void onError(String errText);
}
