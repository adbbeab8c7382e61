/*
 * Turns cue lists into SoundChain playbacks. playSound and playSounds wrap each cue in a
 * SoundSource and call enqueue, which numbers the request, creates a chain, adds it to queue and
 * starts it with the current three gains. A chain starts at once rather than waiting for earlier
 * ones, and start receives priority 0 whatever the caller passed. Before init, enabled is false
 * and enqueue returns without playing. Errors are swallowed everywhere.
 */
package br.com.talverel.sound;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Singleton para gerenciar todos os fios de tocar áudio para o sistema
// - Enfileira áudios
public class SoundManager
{
    private static List<SoundChain> queue;
    private static Context context;
    private static boolean enabled;
 
    private static float volume;
	private static float  volumeTwo;
	private static float volumeThree;
	
	  /**
	   * Maps 0..100 to a float gain through SoundUtils; init resets all three gains to 0.7.
	   */
	  public static void setVolume(int pVolume)
		{
			volume = SoundUtils.volumeForLevel(pVolume);
		}

public static void setVolumeTwo(int pVolume)
	{	  
		volumeTwo = SoundUtils.volumeForLevel(pVolume);
	}
	  
public static void setVolumeThree(int pVolume)
	{
		volumeThree = SoundUtils.volumeForLevel(pVolume);
	}
	 
    /**
     * Last chain started by enqueue.
     */
    private static SoundChain current;

    public static void init(Context context, boolean enable)
    {
    	try
    	{
    		SoundManager.context = context;
    		enabled = enable;
        
    		volume = 0.7f;
        	volumeTwo = 0.7f;
        	volumeThree = 0.7f;
    	
    		// Controle de Queue
    		queue = new ArrayList<SoundChain>();
    	}
    	catch (Throwable th1)
    	{
    	}
    }

    /**
     * Note the swapped argument order: the varargs overload takes priority before logId.
     */
    public static void playSound(String logId, int priority,
                                 SoundCue soundCue)
    {
    	playSounds(priority, logId, soundCue);
    }

    /**
     * Empty log id and priority 0; skips SoundController's checks, but enqueue still checks this
     * class's enabled flag.
     */
    public static void playSound(SoundCue soundCue)
    {
    	playSound("", 0, soundCue);
    }

  /**
   * Synchronized so each request gets its own counter value: the first yields tag "som_1", the
   * second "som_2"; an empty list plays nothing and uses no number.
   */
  public static synchronized void enqueue(String logId, int priority, ArrayList<SoundSource> sources)
  {
	  try
	  {	  
		  if (! enabled)
			  return;
	
		  if (sources.size() == 0)
	          return;
    	  
    	  sequenceCounter++;
    	  String logTag = "som_" + sequenceCounter;
      
    	  current = new SoundChain();
    	  queue.add(current);
      
			current.start(context, logTag, 0, sources, sequenceCounter,
					volume, volumeTwo, volumeThree);
	  }
	  catch (Throwable th1)
	  {
      
	  }
  }

    private static int sequenceCounter = 0;

    public static synchronized void playSounds(int priority, String logId,
                                               SoundCue... soundCues)
    {
    	try
    	{
    		playSounds(logId, priority, Arrays.asList(soundCues));
    	}
    	catch (Throwable e)
    	{
    	}
    }

    public static synchronized void playSounds(String logId, int priority,
                                               List<SoundCue> soundCues)
    {
    	try
    	{
    		if (soundCues.size() == 0)
    			return;

    		ArrayList<SoundSource> sources = new ArrayList<>();
    		for (SoundCue soundCue : soundCues)
    		{
    			SoundSource source = new SoundSource();
    			source.setCue(soundCue);
    			source.setOrigin(SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE);
    			sources.add(source);
    		}
    		enqueue(logId, priority, sources);
    	}
    	catch (Throwable e)
    	{
    	}
    }

  /**
   * Stops only a playing player, then resets and releases it; null is ignored, and a call on an
   * already released player throws inside and is swallowed.
   */
  public static void releasePlayer(String logId, MediaPlayer mplayer)
  {
	  
	  if (mplayer == null)
		  return;
	  try 
	  {
		  if (mplayer.isPlaying())
		  {
			  mplayer.stop();
		  }
		  mplayer.reset();
		  mplayer.release();
	  } 
	  catch (Throwable th1) 
	  {
	  }
  }
      
  public static void setEnabled(boolean enabl)
  {
  	enabled = enabl;
  }
}
