/*
 * Callback with a new int index; both popups here treat it as a plain click.
 */
package br.com.talverel.popup;

public interface IntListener
{
    void onIndexChanged(int newIndex);
}
