/*
 * Callbacks from RetryController: each successful send, then at most one final outcome.
 */
package br.com.talverel.retry;

public interface RetryListener  
{
  public abstract void onRetry(int attempts);
  public abstract void onSuccess(RetryResult result);
  public abstract void onFailure(RetryResult result);
}
