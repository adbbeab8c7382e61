/*
 * Static facade over the app's sound. init sets the three levels to 70, loads the SoundPool
 * effects, starts SoundManager, resets routing and raises the music stream to its maximum. The
 * play, playList and playSounds methods return early until init has run and whenever enabled is
 * false; play sends alarm cues that have a matching SoundEffect to the SoundPool and everything
 * else to SoundManager's queue. Volume setters clamp to 0..100 before forwarding. Routing methods
 * need audioManager from init, and an optional repeating timer plays a silent cue in the Bluetooth
 * keep-alive mode.
 */
package br.com.talverel.sound;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public class SoundController
{
	private static FeedbackPlayer feedbackPlayer;
	private static int maxVolume;
	/**
	 * Music stream level read in init just before the stream is set to maxVolume.
	 */
	private static int savedVolume;
    private static boolean enabled = true;

	private static Context context;
	private static AudioManager audioManager;
	private static boolean initialized = false;
	/**
	 * Keep-alive timer; non-null only while a mode other than CTE_SOM_BLUE_FAZ_NADA is set.
	 */
	private static br.com.talverel.timer.ReloadTimer blueThread;

	/**
	 * Last clamped levels, 0..100; init sets each to 70.
	 */
	private static int volume;
	private static int effectVolume;
	private static int streamVolume;

	/**
	 * Example: 150 is stored as 100 and -5 as 0; SoundManager then turns the level into a float
	 * gain.
	 */
	public static void setVolume(int pVolume)
	{
	  int volume = pVolume;

	  if (volume > 100)
	    volume = 100;

	  if (volume <0)
	    volume = 0;

	  SoundController.volume = volume;
	  SoundManager.setVolume(volume);
	}
  
	public static void setVolumes(int volume, int effectVolume, int streamVolume)
	{
		setVolume(volume);
		setEffectVolume(effectVolume);
		setStreamVolume(streamVolume);
	}

    /**
     * Must run before the guarded play methods; until it sets initialized they return without
     * sound.
     */
    public static void init(Context context, boolean enable, BlueSoundMode blueSoundMode)
    {
		SoundController.context = context;
		
		effectVolume = 70;
		volume = 70;
		streamVolume = 70;
		
		// Runs before SoundManager.init; timer ticks that arrive before initialized is set are
		// dropped by play's check.
		SoundController.setBlueMode(blueSoundMode);

		SoundPoolPlayer.load(context);
		
		feedbackPlayer = new FeedbackPlayer();
		SoundManager.init(context, enable);

		audioManager = (AudioManager) SoundController.context.getSystemService(Context.AUDIO_SERVICE);
		useDefaultRouting();

    // The current level is saved before it is overwritten with the maximum.
    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

		log("pos INIT");
		// Set to true whatever enable is; enable only reaches SoundManager's own flag.
		enabled = true;
		initialized = true;
    }

	/**
	 * Any mode other than CTE_SOM_BLUE_FAZ_NADA stops the old timer first, so at most one
	 * keep-alive timer exists.
	 */
	public static void setBlueMode(BlueSoundMode blueSoundMode) {
		if (blueSoundMode == BlueSoundMode.CTE_SOM_BLUE_FAZ_NADA)
		{
			if (blueThread != null)
				blueThread.stop();
			blueThread = null;
			return;
		}
		else
		{
			if (blueThread != null)
			{
				blueThread.stop();
				blueThread = null;
			}
			// Toca silêncio periodicamente para manter o fone Bluetooth ativo
			blueThread = new br.com.talverel.timer.ReloadTimer(false, "TmrSomBlue",
							1000,
							2000,
							true,
							new br.com.talverel.timer.TimerListener()
							{
								@Override
								public void onFinish()
								{
									 play(SoundPriority.CTE_SOM_PRIORIDADE_0_BAIXISSIMA, SoundCue.VOZ_SILENCIO_50);
								}
	
								@Override
								public void onMessage(String msg)
								{
									
								}
							});
			// The timer runs on its own thread and rearm arms it; each onFinish plays the silent
			// cue at priority 0.
			new Thread(blueThread).start();
			blueThread.rearm();
		}
	}
	
 	public static void play(SoundPriority priority, SoundCue cue)
 	{
 		play("ni2", priority, cue);
	}

	/**
	 * Checks enabled but not initialization; before init the pool is null and SoundPoolPlayer.play
	 * swallows the resulting exception.
	 */
	public static void playEffect(SoundEffect effect)
	{
		if (enabled)
		try
		{
			SoundPoolPlayer.play(effect);
		}
		catch (Exception e) {
		}
	}

	public static void playFeedback(FeedbackEvent event)
	{
		if (!isInitialized()) return;
		if (enabled)
		try
		{
			feedbackPlayer.play(event);
		}
		catch (Exception e) { }
	}


	public static void play(SoundCue cue)
	{
		play("ni", cue);
	}

	/**
	 * AudioFlags fields carry routing: position is the mode, alarmOn speakerphone, gpsOk SCO,
	 * paused wired headset, playing A2DP; getAudioState reads back with the same mapping.
	 */
	public static void applyRouting(AudioFlags audioFlags)
	{
		audioManager.setMode(audioFlags.getPosition());
		audioManager.setSpeakerphoneOn(audioFlags.isAlarmOn());
		audioManager.setBluetoothScoOn(audioFlags.isGpsOk());
		audioManager.setWiredHeadsetOn(audioFlags.isPaused());
		audioManager.setBluetoothA2dpOn(audioFlags.isPlaying());
	}

	public static void log(String msg)
	{
		
	}

	/**
	 * Example: an alarm cue whose resource id matches a SoundEffect plays from the pool; a
	 * non-alarm cue, or one with no match, is queued with the priority's int value.
	 */
	public static void play(String logTag, SoundPriority ecPriority, SoundCue soundCue)
	{
		if (!isInitialized()) return;
		if (enabled)
		{
			SoundEffect effect =
				soundCue.isAlarm() ? SoundEffect.forResourceId(soundCue.getResourceId()) : null;

			try
			{
				if (effect == null)
					SoundManager.playSound(logTag, ecPriority.getValue(), soundCue);
				else
					playEffect(effect);
			}
			catch (Exception e) { }
		}
	}

	/**
	 * Synchronized on the class, so concurrent list requests reach SoundManager one at a time.
	 */
	public static synchronized void playList(String logTag,
				SoundPriority priority, ArrayList<SoundSource> sources)
	{
		if (!isInitialized()) return;
		if (enabled)
		try
		{
			SoundManager.enqueue(logTag, priority.getValue(), sources);
		}
		catch (Exception e) { }
	}
	
	public static synchronized void playList(String logTag,
			SoundPriority priority, List<SoundCue> soundCues)
	{
		if (!isInitialized()) return;
		if (enabled)
		try
		{
			SoundManager.playSounds(logTag, priority.getValue(), soundCues);
		}
		catch (Exception e) { }
	}
	
	public static synchronized void playSounds(String logTag,
			SoundPriority priority, SoundCue... soundCues)
	{
		if (!isInitialized()) return;
		if (enabled)
		try
		{
			SoundManager.playSounds(priority.getValue(), logTag, soundCues); 
		}
		catch (Exception e) { }
	}

   // Prioridade normal - as chamadas comuns no sistema
   public static void play(String logTag, SoundCue soundCue)
   {
   	play(logTag, SoundPriority.CTE_SOM_PRIORIDADE_4, soundCue);
   }

	public static void setManagerEnabled(boolean enable)
	{
		if (!isInitialized()) return;
		SoundManager.setEnabled(enable);
	}

	public static boolean isHeadsetPlugged()
	{
		return audioManager.isWiredHeadsetOn();
	}

	/**
	 * Tries MODE_IN_CALL and reads the mode back; if the device kept it, mode 2 routing is applied
	 * and MODE_IN_CALL returned, otherwise MODE_IN_COMMUNICATION is used and returned.
	 */
	public static int selectSpeakerRoute()
	{
		AudioFlags audioFlags = new AudioFlags();
		audioFlags.setPosition(AudioManager.MODE_NORMAL);
		SoundController.applyRouting(audioFlags);

		audioFlags.setPosition(AudioManager.MODE_IN_CALL);
		SoundController.applyRouting(audioFlags);

		int state = SoundController.getAudioState().getPosition();
		if (state == AudioManager.MODE_IN_CALL)
		{
			useSpeakerMode2();
			return AudioManager.MODE_IN_CALL;
		}
		else
		{
			useSpeakerMode3();
			return AudioManager.MODE_IN_COMMUNICATION;
		}
	}

	/**
	 * Clamped like setVolume; SoundManager stores it as volumeTwo.
	 */
	public static void setEffectVolume(int pVolume)
	{
		int volume = pVolume;

		if (volume > 100)
			volume = 100;

		if (volume <0)
			volume = 0;

		effectVolume = volume;

		SoundManager.setVolumeTwo(volume);
	}
	
	/**
	 * Gates only this class's play methods; SoundManager keeps a separate flag set by
	 * setManagerEnabled.
	 */
	public static void setEnabled(boolean enable)
    {
        enabled = enable;
    }
	
	/**
	 * Also sets the SoundPool gain, replacing the 0.5 that load starts with.
	 */
	public static void setStreamVolume(int pVolume)
	{
		int volume = pVolume;

		if (volume > 100)
			volume = 100;

		if (volume <0)
			volume = 0;

		streamVolume = volume;
		
		SoundManager.setVolumeThree(volume);
		SoundPoolPlayer.setVolume(volume);
	}

	public static boolean isSupported()
	{
		return true;
	}

	public static boolean isInitialized() { return initialized; }

	public static void useSpeakerMode2()
	{
		audioManager.setMode(AudioManager.MODE_IN_CALL);
		audioManager.setSpeakerphoneOn(true);
		audioManager.setBluetoothScoOn(false);
		audioManager.setWiredHeadsetOn(false);
		audioManager.setBluetoothA2dpOn(false);
		log("ForcaSomNaCaixaDoCelular_Modo_2");
	}

	public static void useSpeakerMode3()
	{
		audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
		audioManager.setSpeakerphoneOn(true);
		audioManager.setBluetoothScoOn(false);
		audioManager.setWiredHeadsetOn(false);
		audioManager.setBluetoothA2dpOn(false);
		log("ForcaSomNaCaixaDoCelular_Modo_3");
	}

	/**
	 * Normal mode with every route flag cleared; init calls it before touching stream volume.
	 */
	public static void useDefaultRouting()
	{
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setSpeakerphoneOn(false);
		audioManager.setBluetoothScoOn(false);
		audioManager.setWiredHeadsetOn(false);
		audioManager.setBluetoothA2dpOn(false);
		log("ForcaSomEntreCaixaEBlueFone");
	}

	public static int getAudioMode()
	{
		return getAudioState().getPosition();
	}
	
	public static AudioFlags getAudioState()
	{
		AudioFlags audioFlags = new AudioFlags();
		audioFlags.setPosition(audioManager.getMode());
		audioFlags.setPlaying(audioManager.isBluetoothA2dpOn());
		audioFlags.setGpsOk(audioManager.isBluetoothScoOn());
		audioFlags.setAlarmOn(audioManager.isSpeakerphoneOn());
		audioFlags.setPaused(audioManager.isWiredHeadsetOn());
		return audioFlags;
	}

	public static boolean isEnabled()
	{
		return enabled;
	}
}
