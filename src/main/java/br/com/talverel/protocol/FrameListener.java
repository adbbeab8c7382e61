/*
 * Receives each line LineFrameParser completes, with its trailing CR LF removed.
 */
package br.com.talverel.protocol;

public interface FrameListener 
{
  public void onFrame(LineFrameParser parser,byte[] frame);
}
