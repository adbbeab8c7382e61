/*
 * Receives the chosen path; FileDialog's only call always passes true.
 */
package br.com.talverel.appTotemBase.filepicker;

public interface ResultCallback
{
    void onResult( boolean success, String filePath);
}
