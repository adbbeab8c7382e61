/*
 * Keeps byte arrays in first-in first-out order on a ConcurrentLinkedQueue, one array per enqueue.
 * enqueue and dequeue are both synchronized on the ByteQueue, so only one of them runs at a time,
 * and dequeue also locks the queue object while it polls.
 */
package br.com.talverel.protocol;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ByteQueue 
{
  private String name;
  private boolean writing;
  private boolean reading;
  
  public Queue<byte[]> queue = new ConcurrentLinkedQueue<byte[]>();;

  //------------------------------------------------------
  public ByteQueue(String name)
  {
    this.name = name;
    writing = false;
    reading = false;
  }

  //------------------------------------------------------
  public synchronized boolean enqueue(byte[] bytes)
  {
    boolean rt = false;
    
    if (queue.size() > 0);

    if (reading)
      while (reading);
    writing = true;
    boolean offered = queue.offer(bytes);
    writing = false;
    rt = offered;
    
    return rt; 
  }

  //------------------------------------------------------
  public synchronized byte[] dequeue()
  {
    // Stays null when the queue is empty, and that null is what the caller gets back.
    byte[] bytes = null;
    
    reading = true;
    if (writing)
      while (writing);
    
    synchronized (queue)
    {
      if (queue.size() > 0) bytes = queue.poll();
    }
    reading = false;
    
    return bytes; 
  }

  //------------------------------------------------------
}
