/*
 * Single no-argument hook that Dialogs runs after a message dialog's positive action.
 */
package br.com.talverel.dialog;

public interface Callback
{
  void onCallback();
}
