/*
 * Plays a list of sound sources in order. start builds one PlaybackState per source and starts a
 * SoundLoader thread for each; a loader's onFinished marks its item loaded and starts it only if
 * it is the one due. When a player completes it is released and index advances: the next item
 * plays at once if loaded, otherwise its own loader starts it later. index and the loaded flags
 * are shared between these threads under the chain's lock, and any failure releases every player.
 */
package br.com.talverel.sound;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

public class SoundChain
{
	private ArrayList<PlaybackState> items;
	private Context context;
	private String tag;

	/**
	 * Callers hold the chain lock; false, when the item has no player or start throws, leads them
	 * to releaseAll.
	 */
	private boolean playCurrent()
	{
		boolean success = false;
		try
		{
			MediaPlayer player = items.get(index).player;
			if (player == null)
				return success;

			player.setOnCompletionListener(new MediaPlayer.
				OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				try
				{
					SoundManager.releasePlayer(tag, mp);
				}
				catch (Exception e1)
				{
					releaseAll();
				}

				synchronized (SoundChain.this)
				{
				index++;

				if (index >= items.size())
					return;

				// Toca o próximo item da sequência; ainda carregando, o seu loader o inicia; se falhar, libera todos
				if (! items.get(index).loaded || playCurrent())
					return;
				}

				releaseAll();
			}
			});

			player.start();
			success = true;
		}
		catch (Exception ex)
		{

		}
		return success;
	}

	/**
	 * Item that is playing or due next; advanced only by completion callbacks.
	 */
	private int index;

	public void start(Context context0, String tag0, int priority,
					   ArrayList<SoundSource> sources0, int sequenceCounter,
					   float volume, float volumeTwo, float volumeThree)
	{
		index = 0;
		items = new ArrayList<PlaybackState>();

		for (SoundSource source: sources0)
		{
			PlaybackState item = new PlaybackState();
			item.sound = source;
			item.defaultVolume = volume;
			item.volume = volumeTwo;
			item.soundVolume = volumeThree;

			items.add(item);
		}

		this.tag = new String(tag0);
		context = context0;
		try
		{
			int i=0;
			for(PlaybackState item : items)
			{

			new Thread(new SoundLoader(context0, i, item, tag, new SoundCallback()
			{
				@Override
				public void onFinished(int result)
				{
					synchronized (SoundChain.this)
					{
						item.loaded = true;
						// Example: if item 1 loads while item 0 still plays, result 1 differs from
						// index 0 and it waits; completion of item 0 then finds it loaded and
						// plays it.
						if (result != index || playCurrent())
							return;
					}
					releaseAll();
				}

				@Override
				public void onError(int errorNo)
				{
					releaseAll();
				}
			})).start();
			i++;
			}
		}
		catch (Exception e1)
		{

		}
	}

	/**
	 * A failure on one item ends the loop, leaving later players unreleased.
	 */
	private void releaseAll()
	{
		try
		{
			for(PlaybackState item : items)
			{
				SoundManager.releasePlayer(tag, item.player);
			}
		}
		catch (Exception e1)
		{

		}
	}
}
