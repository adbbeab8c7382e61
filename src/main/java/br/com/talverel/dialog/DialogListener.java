/*
 * Receives which choice closed a Dialogs OK/cancel dialog: positive or negative.
 */
package br.com.talverel.dialog;

public interface DialogListener
{
  public void onPositive();
  public void onNegative();
}
