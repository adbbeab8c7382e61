/*
 * Mirrors selected SoundCue entries as SoundPool effects by copying each cue's resource id.
 * forResourceId maps a resource id back to its effect, which is how SoundController sends alarm
 * cues to the pool, and getIndex gives the key SoundPoolPlayer stores each loaded sound under.
 */
package br.com.talverel.sound;

public enum SoundEffect
{
	BEEP(SoundCue.BEEP.getResourceId()),
	ALARME_A_1G_2F(SoundCue.ALARME_A_1G_2F.getResourceId()),
	BEEP_AGUDO_FAST(SoundCue.BEEP_AGUDO_FAST.getResourceId()),
	ALARME_B_3F(SoundCue.ALARME_B_3F.getResourceId()),
	ALARME_C_2MR(SoundCue.ALARME_C_2MR.getResourceId()),
	ALARME_D_2G(SoundCue.ALARME_D_2G.getResourceId()),
	ALARME_E_2F(SoundCue.ALARME_E_2F.getResourceId()),
	ALARME_F_1G(SoundCue.ALARME_F_1G.getResourceId()),
	ALARMEPIUPIU(SoundCue.ALARMEPIUPIU.getResourceId()),
	ALARMESININHOS_BLUE_CONNECT(SoundCue.ALARMESININHOS_BLUE_CONNECT.getResourceId()),
	ALARMEWELWEL(SoundCue.ALARMEWELWEL.getResourceId()),
	EXPLOSAO(SoundCue.EXPLOSAO.getResourceId()),
	CANCELAR(SoundCue.CANCELAR.getResourceId()),
	BEEP_AGUDO_NB(SoundCue.BEEP_AGUDO_NB.getResourceId()),
	BEEP_MEME(SoundCue.BEEP_MEME.getResourceId()),
	BEEP_PIRI(SoundCue.BEEP_PIRI.getResourceId()),
	BEEP_EVO_SIMPLES(SoundCue.BEEP_EVO_SIMPLES.getResourceId()),
	BEEP_EVO_TRIPLO(SoundCue.BEEP_EVO_TRIPLO.getResourceId()),
	ALARME_POLICIA(SoundCue.ALARME_POLICIA.getResourceId()),
	ALARME_POLICIA_TOM_TOM(SoundCue.ALARME_POLICIA_TOM_TOM.getResourceId()),
	ALARME_BATERIA_BLUE(SoundCue.ALARME_BATERIA_BLUE.getResourceId())
	;

	private int resourceId;

	private SoundEffect(int resourceId)
	{
		this.resourceId = resourceId;
	}

	/**
	 * Linear scan; returns null when no effect has the id, and the first declared one wins if two
	 * share an id.
	 */
	public static SoundEffect forResourceId(int resourceId)
	{
		for (SoundEffect effect : SoundEffect.values())
			if (effect.getResourceId() == resourceId)
				return effect;
		return null;
	}
	
	public int getResourceId()
	{
		return resourceId;
	}
	
	/**
	 * Ordinal plus one, so BEEP is 1 and ALARME_BATERIA_BLUE is 21; reordering constants changes
	 * keys, which stays consistent only because load and play both use this method.
	 */
	public int getIndex()
	{
		return this.ordinal() + 1;
	}
	
	/**
	 * Every effect gets 5; SoundPool uses it to choose which stream to stop when its stream limit
	 * is reached.
	 */
	public int getDefaultPriority()
	{
		return SoundPriority.CTE_SOM_PRIORIDADE_5.getValue();
	}
}
