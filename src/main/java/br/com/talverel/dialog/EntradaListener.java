/*
 * Receives the entered text, or a cancel, from Dialogs' text input dialogs.
 */
package br.com.talverel.dialog;

public interface EntradaListener
{
  public void onInput(String text);
  public void onCancel();
}
