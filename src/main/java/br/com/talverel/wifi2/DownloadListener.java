package br.com.talverel.wifi2;

public interface DownloadListener
{

	/**
	 * @param vStatus Event NOK/Ok
	 */
	public void onEvent(DownloadEvent vStatus, Object obj);
}
