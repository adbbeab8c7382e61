/*
 * Value object for one indexed sound, filled by SoundIndex.getSoundEntry from the entry's flag
 * word, id table and offset. The sound type drives the derived checks. A user recorded entry is
 * usable but not playable. A fixed entry is playable only with count 0, and counted, and so
 * usable, only when its count is neither 0 nor 1. The index arguments of isUserRecorded, isCounted
 * and isUsable are not read.
 */
package br.com.talverel.ax.sound;

public class SoundEntry {

	private int id = 	   0;
	private boolean muted  = false;
	private boolean locked = false;
	private byte	priority = 0;
	private boolean hidden	  = false;
	private byte	 group     = 0;
	private byte     count     = 0;
	private SoundType soundType = SoundType.CTE_TIPO_SOM_INDEFINIDO;

	public void setPriority(byte priority) {
		this.priority = priority;
	}


	public void setSoundType(SoundType type) {
		this.soundType = type;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public boolean hasId() {
		return (getId() != -1);
	}

	public boolean isUserRecorded(int index) {
		return ((getSoundType().equals(SoundType.CTE_TIPO_SOM_GRAVADO_USER) ) == true);
	}


	public void setGroup(byte group) {
		this.group = group;
	}


	public void setLocked(boolean locked) {
		this.locked = locked;
	}


	/**
	 * Example: a fixed entry with count 5 gives false, and with count 0 gives true; the undefined
	 * type falls to the default and gives true.
	 */
	public boolean isPlayable() {
		boolean retVal = false;
		switch(getSoundType() ) {
			case CTE_TIPO_SOM_GRAVADO_USER:
				break;

			case CTE_TIPO_SOM_FIXO:
				retVal = (getCount() == 0);
				break;

			default:
				retVal = true;
				break;
		}
		return (retVal);
	}



	public boolean isCounted(int index) {
		return ((getCount() != 1) && getSoundType().equals(SoundType.CTE_TIPO_SOM_FIXO) && (getCount() != 0));
	}



	public byte getCount() {
		return count;
	}



	public void setCount(byte count) {
		this.count = count;
	}


	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isUsable(int index) {
		return (isUserRecorded(index) || isCounted(index));
	}


	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}

	/**********************************************
	 * @method: getGroup
	 * ---------------------------------
	 * @description: -128 for user recorded sounds,
	 * 				 the count otherwise
	 **********************************************/
	public byte getGroup() {
		// For a fixed entry with count 5 this returns 5, which SoundHelper treats as the
		// right-hand group for colors and icons.
		return ((byte) (this.getSoundType().equals(SoundType.CTE_TIPO_SOM_GRAVADO_USER) == true ? (byte) -128 : this.count));
	}


	public SoundType getSoundType() {
		return (soundType);
	}




}
