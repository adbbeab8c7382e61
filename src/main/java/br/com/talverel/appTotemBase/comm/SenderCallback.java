/*
 * Receives PacketSender outcomes: success, failure, send-start warning, link error.
 */
package br.com.talverel.appTotemBase.comm;

import br.com.talverel.retry.RetryResult;

public interface SenderCallback
{
	void onSuccess(RetryResult result);
	void onFailure(RetryResult result);
	void onWarning(String tag);
	void onError(String erro);
}
