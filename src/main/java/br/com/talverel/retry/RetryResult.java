/*
 * Mutable outcome record that RetryController fills through setters before passing it to a
 * RetryListener.
 */
package br.com.talverel.retry;

public class RetryResult 
{
  private RetryError error;
  private int     attempts;
  private byte[]  payload;
  private String  tag;
  
  //------------------------------------------------------------------------
  public RetryResult()
  {
    // Defaults for fields no setter touches: undefined error, zero attempts, no payload and the
    // tag x-x.
    error    = RetryError.CTE_RETRY_ERROR_INDEFINIDO;
    attempts = 0;
    payload  = null;
    tag      = "x-x";
  }

  //------------------------------------------------------------------------
  public void setAttempts(int attempts) 
  {
    this.attempts = attempts;
  }

  //------------------------------------------------------------------------
  public void setError(RetryError error) 
  {
    this.error = error;
  }

  //------------------------------------------------------------------------
  public void setTag(String tag) 
  {
    this.tag = tag;
  }

  //------------------------------------------------------------------------
  public void setPayload(byte[] payload) 
  {
    // Keeps a reference to the caller's array rather than a copy.
    this.payload = payload;
  }
}
