package br.com.talverel.sound;

/**
 * Loader outcome: SoundChain plays only on result 0 and releases everything on error.
 */
public interface SoundCallback
{
	public void onFinished(int result);
	public void onError(int errorNo);
}
