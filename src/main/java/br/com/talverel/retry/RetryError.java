/*
 * Outcome codes carried by RetryResult; each constant stores its own name as its message.
 */
package br.com.talverel.retry;

public enum RetryError 
{
  CTE_RETRY_ERROR_INDEFINIDO("CTE_RETRY_ERROR_INDEFINIDO"),
  CTE_RETRY_ERROR_NONE_OK("CTE_RETRY_ERROR_NONE_OK"),
  CTE_RETRY_ERROR_QTDE_TENTATIVAS("CTE_RETRY_ERROR_QTDE_TENTATIVAS");
  
  private String message;
 
  RetryError(String message) 
  {
    this.message = message;
  }
}
