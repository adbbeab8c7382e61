/*
 * Receives the closing choice plus the checkbox state from Dialogs.showNoShowAgainDialog.
 */
package br.com.talverel.dialog;

public interface NaoMostrarListener
{
  public void onPositive(boolean checked);
  public void onNegative(boolean checked);
}
