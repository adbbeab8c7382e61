/*
 * Sends a payload through BlueCommands.send and sends it again on each timer onFinish until
 * succeed, stop or the maxAttempts limit ends it. The constructor starts the ReloadTimer on a new
 * thread, rearms it and makes the first send itself. tryAgain and succeed are synchronized and
 * both test finished, so the listener gets at most one of onSuccess and onFailure, after release
 * has stopped the timer.
 */
package br.com.talverel.retry;

import br.com.talverel.bluetooth2.BlueCommands;
import br.com.talverel.bluetooth2.BlueController;
import br.com.talverel.timer.ReloadTimer;
import br.com.talverel.timer.TimerListener;

public class RetryController 
{
  private RetryListener listener;
  private String    id;
  private BlueController conn;
  private int    attempts;
  private byte[] payload;
  
  private boolean finished;
  private boolean stopped;
  
  private ReloadTimer timer;
  
  private int maxAttempts;
  
  //----------------------------------------------
  public RetryController(
          String          id,
          BlueController  conn,
          byte[]          payload,
          int             millis,
          int             maxAttempts,
          RetryListener   listener)
  { 
    this.stopped     = false;
    this.listener    = listener;
    this.id          = id;
    // Cloned so later changes to the caller's array do not change what is resent.
    this.payload     = payload.clone(); 
    this.conn        = conn; 
    this.finished    = false; 
    this.attempts    = 0; 
    this.maxAttempts = maxAttempts;
    
    if (timer != null)
    {
      timer.stop();
      timer = null;
    }
    
    timer = new ReloadTimer(false, "BlueRetry", 100, millis, true,
      new TimerListener() 
      {
        @Override
        public void onFinish() { tryAgain(); } // Reenvio de dados

        @Override
        public void onMessage(String message) {}
      }
    );
    new Thread(timer).start();
    timer.rearm();
    
    tryAgain();
  }

  //----------------------------------------------
  private synchronized void tryAgain()
  {
    if (!finished)
    {
      // With maxAttempts 3 the constructor sends attempt 1, two timer firings send 2 and 3, and
      // the next firing reports failure with attempts 3; with 0 the constructor itself reports
      // failure.
      if (attempts >= maxAttempts)
      {
        RetryResult r = new RetryResult();
        
          r.setAttempts(attempts);
          r.setTag(id);
          r.setError(RetryError.CTE_RETRY_ERROR_QTDE_TENTATIVAS);
          
        finished = true;
        release();
        listener.onFailure(r);
      }
      else
      {
        // Counted even when stopped or when send returns false; onRetry is only reported for sends
        // that return true.
        attempts++;
        if (!stopped)
          if (BlueCommands.send(conn,payload))
            listener.onRetry(attempts);
      }
    }
  }
  
  //----------------------------------------------
  private synchronized void release()
  {
    stopped = true;
    
    if (timer != null)
    {
      timer.stop();
      timer = null;
    }
  }
  
  //----------------------------------------------
  public void stop()
  {
    // Stops further sends but leaves finished false and calls no listener method.
    release();
  }
  
  //----------------------------------------------
  public synchronized void succeed(byte[] clippedPayload)
  {
    if (finished)
      return;
    
    finished = true;
    
    RetryResult r = new RetryResult();
    
      r.setAttempts(attempts);
      r.setTag(id);
      r.setError(RetryError.CTE_RETRY_ERROR_NONE_OK);
      r.setPayload(clippedPayload);
      
    release();
    listener.onSuccess(r);
  }
  
  //----------------------------------------------  
}
