/*
 * Receives the outcome of a TextFetchThread as a SyncListener value plus its payload.
 */
package br.com.talverel.wifi2;

public interface FetchListener
{
	public void onResult(SyncListener vStatus,
			Object obj);
}
