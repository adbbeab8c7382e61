/*
 * Notified by Dialogs.showPopup each time its popup is dismissed.
 */
package br.com.talverel.dialog;

public interface DismissListener
{
  public void onDismiss();
}
