/*
 * Holds send state for one frame (ready flag, position, code and timeout) plus a text set at
 * construction.
 */
package br.com.talverel.appTotemBase.comm;

public class FrameBuffer
{
	private boolean ready;
	private int position;
	private byte code;
	private int timeout;
	private String text;



	public FrameBuffer(String text)
	{
		this.text = text;
		reset();
	}


	/**
	 * Defaults are not ready, position 0, code -1 and timeout 10000.
	 */
	public void reset()
	{
		ready = false;
		position = 0;
		code = -1;
		timeout = 10000;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
}
