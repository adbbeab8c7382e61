/*
 * Callback that receives log text; AudioRecorder checks it for null before each call.
 */
package br.com.talverel.ax.audio;

public interface AudioLogger {
    void log(String message);
}
