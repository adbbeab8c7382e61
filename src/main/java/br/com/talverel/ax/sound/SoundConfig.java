package br.com.talverel.ax.sound;

/***************************************************************
 * 																  *
 * @class: SoundConfig
 * --------------------------------------------------------------
 * @description: Used to simplify file based sound management.
 *
 ****************************************************************/
public class SoundConfig {
	/**
	 * The category uses bits 11 to 13 of the flag word, so it ranges from 0 to 7. getSoundEntry
	 * returns it as the count.
	 */
	public static final byte cFLG_CATEGORY_POS = 11; //3Bits


	/**********************************************
	 * @method: setCategory
	 * ---------------------------------
	 * @description: sets the category to the given id_SOUND
	 **********************************************/
	public static void setCategory(int id,byte category,boolean persist) {
		SoundIndex.setBitField(id, cFLG_CATEGORY_POS, category);

		if (persist)
			SoundIndex.persistFlags(id);
	}

	/**********************************************
	 * @method: setSoundId
	 * ---------------------------------
	 * @description: sets the id stored for the given entry
	 * 				 and optionally persists it.
	 **********************************************/
	public static void setSoundId(int id,int newId,boolean persist) {
		SoundIndex.setId(id, newId);

		if (persist)
			SoundIndex.persistId(id);
	}


}
