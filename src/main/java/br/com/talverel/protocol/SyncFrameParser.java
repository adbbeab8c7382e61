/*
 * Finds framed packets in a byte stream: startByte, then endByte, a length byte, that many data
 * bytes and a checksum byte. feed passes each byte to processByte, which walks states 0 to 4; when
 * the checksum matches, only the data bytes are enqueued on the ByteQueue from getQueue, and every
 * finished or rejected frame goes through reset. A gap longer than timeoutMs between bytes of an
 * unfinished frame drops it before the new byte is examined.
 */
package br.com.talverel.protocol;

import java.util.Arrays;

import br.com.talverel.util.ArrayUtils;

public class SyncFrameParser 
{
  private final byte startByte;
  private final byte endByte;
  private final boolean addOne;
  private final SyncListener listener;
  private ByteQueue queue;
  private int expectedLength;
  private int  count;
  private byte state;
  private byte buffer[];

  private boolean receiving;
  private long lastByteTime;
  private final int timeoutMs;
  
  private String name;
  private int number;
  
  //------------------------------------------------------
  public SyncFrameParser(String name, int number, boolean addOne, int timeoutMs, byte startByte, byte endByte, SyncListener listener)
  {
    receiving   = false;
    lastByteTime = 0;
    
    this.listener = listener;
    queue = new ByteQueue(name);
    this.addOne    = addOne;
    this.timeoutMs = timeoutMs;
    this.startByte = startByte;
    this.endByte   = endByte;
    buffer = new byte[300];
    
    this.name   = name;
    this.number = number;
    
    prepare();
    
    reset();
  }
  
  //------------------------------------------------------
  // no-op hook
  private synchronized void frameReceived(int length)
  {
  }
  
  //------------------------------------------------------
  // no-op hook
  private synchronized void prepare()
  {
  }
  
  //------------------------------------------------------
  private synchronized void startReceiving()
  {
    receiving = true;
  }

  //------------------------------------------------------
  private synchronized boolean processByte(byte bt,String at)
  {
    boolean frameCompleted = false;
    long now = System.currentTimeMillis();
    
    if (receiving)
      if (now - lastByteTime > timeoutMs) reset();
    lastByteTime = now;
    
    switch (state)
    {
      case 0: // waiting first byte
        if (bt == startByte)
        {
          state = 1;
          startReceiving();
        }
        break;
  
      case 1: // received first byte, waiting second one 
        // A mismatch resets without looking at the rejected byte again, so start, start, end loses
        // the frame: the second start byte fails this test and the end byte then arrives in state
        // 0.
        if (bt == endByte)
        {
          state = 2;
          startReceiving();
        }
        else reset();
        break;
        
      case 2: // waiting third byte
        // The mask reads the length byte as 0 to 255, e.g. (byte)0xC8 gives 200 and not -56.
        expectedLength = bt & 0xFF;
        state = 3;
        startReceiving();
        if (expectedLength > 300) reset();
        break;
        
      case 3: // waiting data
        appendByte(bt);
        // count is 1 right after the first data byte is stored, so only that byte can trigger
        // onSync.
        if ((count == 1) && ((bt == (byte)0xB8) || (bt == (byte)0xB9)))
          if (listener != null)
            listener.onSync();
        
        startReceiving();
        // Checked after appending, so a length byte of 0 is never matched and such a frame only
        // ends when a timeout resets it.
        if (count == expectedLength) state = 4;
        break;
        
      case 4: // data completed, check checksum
        byte cs = computeChecksum();
        
        if (bt == cs)
        {
          // Only the count data bytes are handed on; header, length and checksum bytes never enter
          // the buffer.
          byte[] bts = ArrayUtils.copyOfPrefix(buffer, count);
          frameReceived(count);
          queue.enqueue(bts);
          reset();
          frameCompleted = true;
        }
        else reset();
        break;
        
      default: 
        break;    
    }
    
    return frameCompleted;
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
    count  = 0;
    expectedLength = 0;
    
    stopReceiving();
  }
  
  //------------------------------------------------------
  public ByteQueue getQueue()
  {
    return queue;
  }
  
  //------------------------------------------------------
  private synchronized byte computeChecksum()
  {
    byte cs = 0;

    // XOR of all data bytes, plus one when addOne is set: data 01 02 gives 03, or 04 with addOne;
    // byte arithmetic wraps, so FF plus one gives 00.
    for (int d=0;d<count;d++)
      cs ^= (byte) buffer[d];

    if (addOne) cs++;

    return cs;
  }
  
  //------------------------------------------------------
  public synchronized void appendByte(byte bt)
  {
    if (count < 299) buffer[count++] = bt;
  }
  
  //------------------------------------------------------
  public synchronized void feed(byte[] bulk)
  {
    try
    {
      // A Throwable from any byte ends this call quietly, leaving later bytes of bulk unread and
      // the parser in whatever state it had reached.
      for (int j=0;j<bulk.length;j++) 
        processByte(bulk[j]," (ind "+ j+"/"+bulk.length+")");
    }
    catch (Throwable ex)
    {         
    }
  }
  
  //------------------------------------------------------  
}
