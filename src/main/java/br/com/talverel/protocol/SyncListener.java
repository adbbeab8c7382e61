/*
 * Notified by SyncFrameParser when a frame's first data byte is 0xB8 or 0xB9.
 */
package br.com.talverel.protocol;

public interface SyncListener 
{
  public void onSync();
}
