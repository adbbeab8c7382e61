package br.com.talverel.sound;

/**
 * Loader outcome: SoundChain plays the loaded item when it is the one due and releases everything on error.
 */
public interface SoundCallback
{
	public void onFinished(int result);
	public void onError(int errorNo);
}
