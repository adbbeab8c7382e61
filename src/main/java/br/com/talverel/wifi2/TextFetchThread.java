/*
 * Fetches a URL with HTTP GET on its own thread and hands the result to a FetchListener. The
 * listener gets START_THREAD first, then OK with all lines joined without line breaks, or NOK with
 * the exception message. Connect and read timeouts both use WifiPopup.timeoutMs.
 */
package br.com.talverel.wifi2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TextFetchThread extends Thread implements Runnable
{

	private FetchListener	listener;
	private String			url;


	public TextFetchThread(FetchListener listener, String url)
	{
		super();
		this.listener = listener;
		this.url = url;
	}


	@Override
	public void run()
	{
		Boolean asOK;
		String vErrorStr = "";
		BufferedReader input;
		StringBuilder result = new StringBuilder();

		listener.onResult(SyncListener.START_THREAD, vErrorStr);
		input = null;
		asOK = false;
		try
		{
			URL TotemPLaylist = new URL(url);
			HttpURLConnection httpconnection = (HttpURLConnection) TotemPLaylist.openConnection();
			httpconnection.setRequestMethod("GET");

			httpconnection.setReadTimeout(WifiPopup.timeoutMs);
			httpconnection.setConnectTimeout(WifiPopup.timeoutMs);

			input = new BufferedReader(
					new InputStreamReader(httpconnection.getInputStream()));

			String line;
			// Getting data from the network
			while ((line = input.readLine()) != null)
			{
				result.append(line);
			}
			// Set only after the whole body is read, so a failure mid-stream reports NOK and the
			// partial text is dropped.
			asOK = true;

		} catch (Exception e)
		{
			vErrorStr = e.getMessage();
			e.printStackTrace();
		}
		finally
		{
			try {
				input.close();
			} catch (Exception nothing) {
			}
		}


		if (asOK){
			listener.onResult(SyncListener.OK, result.toString());
		}
		else{
			listener.onResult(SyncListener.NOK, vErrorStr);
		}
	}

}
