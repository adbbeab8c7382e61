/*
 * Splits a byte stream into lines ended by CR LF and passes each line with content to a
 * FrameListener. feed runs processByte on every byte: state 0 appends bytes until a CR, state 1
 * waits for LF, and a completed line is trimmed, handed to the listener and cleared by reset. If
 * more than timeoutMs passes between bytes of an unfinished line, the partial line is dropped
 * first. Every method takes the parser's lock, so the listener runs while that lock is held.
 */
package br.com.talverel.protocol;

import java.util.Arrays;

import br.com.talverel.util.ArrayUtils;

public class LineFrameParser 
{
  private final boolean addOne;
  private FrameListener listener;
  private ByteQueue queue;
  private int length;
  private byte state;
  private byte buffer[];  
  
  private String name;
  private int number;
  
  private boolean receiving;
  private long lastByteTime;
  private final int timeoutMs;
  
  //------------------------------------------------------
  public LineFrameParser(String name, int number, boolean addOne, int timeoutMs, FrameListener listener)
  {
    receiving   = false;
    lastByteTime = 0;
    
    this.listener = listener;
    queue = new ByteQueue(name);
    this.addOne    = addOne;
    this.timeoutMs = timeoutMs;
    buffer = new byte[300];
    
    this.name   = name;
    this.number = number;
    
    reset();
  }
  
  //------------------------------------------------------
  private synchronized void startReceiving()
  {
    receiving = true;
  }

  //------------------------------------------------------
  private synchronized void processByte(byte bt)
  {
    long now = System.currentTimeMillis();
    
    // Only a line already in progress can time out; reset clears receiving, so the first byte
    // after a reset never triggers the check.
    if (receiving)
      if (now - lastByteTime > timeoutMs) reset();
    lastByteTime = now;

    switch (state)
    {
      case 0: // collecting bytes until CR
        appendByte(bt);
        startReceiving();
        if (bt == '\r') state = 1;
        break;

      case 1: // CR received, expecting LF
        appendByte(bt);
        startReceiving();
        // When the byte is not LF, another CR keeps waiting for LF, so "A\r\r\n" ends as a frame
        // holding A and a CR; any other byte goes back to collecting.
        if (bt == '\n')
        {
          // length still includes the CR LF here unless the line overflowed the buffer, so a bare
          // CR LF (length 2) or an overflowed line produces no frame.
          if (length > 2 && buffer[length-2] == '\r' && buffer[length-1] == '\n')
          {
            // drop the trailing CR LF
            length--; length--;
            // For "OK\r\n" length is 4 at the check and 2 after the trim, the count passed to
            // copyOfPrefix.
            byte[] bts = ArrayUtils.copyOfPrefix(buffer, length);
            listener.onFrame(this,bts);          
            reset();
          }
          else reset();
        }
        else if (bt == '\r') state = 1;
        else                 state = 0; 
        break;
        
      default:
        appendByte(bt);
        startReceiving();
        break;
    }
  }

  //------------------------------------------------------
  private synchronized void stopReceiving()
  {
    receiving = false;
  }
  
  //------------------------------------------------------
  private synchronized void reset()
  {
    state  = 0;
    Arrays.fill(buffer, (byte)0);
    length = 0;
    
    stopReceiving();
  }
  
  //------------------------------------------------------
  public synchronized ByteQueue getQueue()
  {
    return queue;
  }
  
  //------------------------------------------------------  
  public synchronized void appendByte(byte bt)
  {
    // Caps a line at 299 stored bytes, indices 0 to 298; further bytes are not stored but still
    // drive the state machine.
    if (length < 299) buffer[length++] = bt;
  }  
 
  //------------------------------------------------------
  public synchronized void feed(byte[] bulk)
  {
    for (int j=0;j<bulk.length;j++) processByte(bulk[j]);
  }
  
  //------------------------------------------------------  
}
