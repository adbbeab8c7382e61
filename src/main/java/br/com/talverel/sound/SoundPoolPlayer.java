/*
 * Preloads every SoundEffect into one SoundPool and plays them by effect. load creates the pool,
 * resets the gain to 0.5 and stores each effect's pool sound id under the effect's getIndex key;
 * play looks that id up and plays it at the shared gain on both channels. load must run before
 * play: play before load hits a null pool and the exception is swallowed, and a setVolume before
 * load is overwritten by 0.5.
 */
package br.com.talverel.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPoolPlayer
{
    private static SoundPool pool;
    /**
     * Key is SoundEffect.getIndex (1..21), value the sound id returned by SoundPool.load.
     */
    private static HashMap<Integer, Integer> soundIds;
	private static float volume;

	public static void setVolume(int pVolume)
	{
		volume = SoundUtils.volumeForLevel(pVolume);
	}
	
	public static void load(Context context)
    {
		// Arguments are max streams, stream type and sample-rate quality; 3 is
		// AudioManager.STREAM_MUSIC. With two streams and every effect at priority 5, a third
		// overlapping play stops one that is already running.
		pool = new SoundPool(2, 3, 0);
		// Overrides any earlier setVolume; SoundController.setStreamVolume is what changes it
		// later.
		volume = 0.5f;
		
		soundIds = new HashMap<Integer, Integer>();

        // Cada som precisa ser carregado individualmente
        soundIds.put(SoundEffect.BEEP.getIndex(),
        		pool.load(context, SoundEffect.BEEP.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARME_A_1G_2F.getIndex(),
        		pool.load(context, SoundEffect.ALARME_A_1G_2F.getResourceId(), 1));
        soundIds.put(SoundEffect.BEEP_AGUDO_FAST.getIndex(),
        		pool.load(context, SoundEffect.BEEP_AGUDO_FAST.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARME_B_3F.getIndex(),
        		pool.load(context, SoundEffect.ALARME_B_3F.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARME_C_2MR.getIndex(),
        		pool.load(context, SoundEffect.ALARME_C_2MR.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARME_D_2G.getIndex(),
        		pool.load(context, SoundEffect.ALARME_D_2G.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARME_E_2F.getIndex(),
        		pool.load(context, SoundEffect.ALARME_E_2F.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARME_F_1G.getIndex(),
        		pool.load(context, SoundEffect.ALARME_F_1G.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARMEPIUPIU.getIndex(),
        		pool.load(context, SoundEffect.ALARMEPIUPIU.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARMESININHOS_BLUE_CONNECT.getIndex(),
        		pool.load(context, SoundEffect.ALARMESININHOS_BLUE_CONNECT.getResourceId(), 1));
        soundIds.put(SoundEffect.ALARMEWELWEL.getIndex(),
        		pool.load(context, SoundEffect.ALARMEWELWEL.getResourceId(), 1));
        soundIds.put(SoundEffect.EXPLOSAO.getIndex(),
        		pool.load(context, SoundEffect.EXPLOSAO.getResourceId(), 1));
        soundIds.put(SoundEffect.CANCELAR.getIndex(),
        		pool.load(context, SoundEffect.CANCELAR.getResourceId(), 1));
        soundIds.put(SoundEffect.BEEP_AGUDO_NB.getIndex(),
                pool.load(context, SoundEffect.BEEP_AGUDO_NB.getResourceId(), 1));

        soundIds.put(SoundEffect.BEEP_MEME.getIndex(),
                pool.load(context, SoundEffect.BEEP_MEME.getResourceId(), 1));

        soundIds.put(SoundEffect.BEEP_PIRI.getIndex(),
                pool.load(context, SoundEffect.BEEP_PIRI.getResourceId(), 1));

        soundIds.put(SoundEffect.BEEP_EVO_SIMPLES.getIndex(),
                pool.load(context, SoundEffect.BEEP_EVO_SIMPLES.getResourceId(), 1));

        soundIds.put(SoundEffect.BEEP_EVO_TRIPLO.getIndex(),
                pool.load(context, SoundEffect.BEEP_EVO_TRIPLO.getResourceId(), 1));

        soundIds.put(SoundEffect.ALARME_POLICIA.getIndex(),
                pool.load(context, SoundEffect.ALARME_POLICIA.getResourceId(), 1));

        soundIds.put(SoundEffect.ALARME_POLICIA_TOM_TOM.getIndex(),
                pool.load(context, SoundEffect.ALARME_POLICIA_TOM_TOM.getResourceId(), 1));

        soundIds.put(SoundEffect.ALARME_BATERIA_BLUE.getIndex(),
                pool.load(context, SoundEffect.ALARME_BATERIA_BLUE.getResourceId(), 1));

    }

    public static void play(SoundEffect effect)
    {
        try
        {
            // Same gain on left and right, loop 0 plays once, rate 1.0 is normal speed.
            pool.play(soundIds.get(effect.getIndex()), volume, volume, effect.getDefaultPriority(), 0, 1.0f);
        }
        catch (Exception e)
        {
        }
    }

}
