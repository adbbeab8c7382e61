/*
 * Maps a SoundEntry's group code, the byte from getGroup, to presentation: configured colors,
 * icons from a bitmap cache, the view to highlight, a drawing direction and a spoken cue. The
 * switch-based mappings all use the codes 2, 4, 5, 6, 7 and -128. An unmatched code keeps the
 * default: -1, null, the invalid cue or TO_RIGHT. applyIconStates calls applyBackground for each
 * of five views, and applyBackground takes the active fill color from getVolume.
 */
package br.com.talverel.ax.sound;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.Direction;
import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.appTotemBase.n.BitmapCache;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;

public class SoundHelper {
	public static final String soundNames[] = {"NONE_SILENCIO","DEL_MANUAL","ESQUERDA","SOM_SEM_USO_ESTRANHO","PERIGO","DIREITA","EM_FRENTE","ATENCAO"};

	public SoundHelper() {

	}

	/**********************************************
	 * @method: getVolume
	 * ---------------------------------
	 * @description: returns the configured color of
	 * 				 the entry's group, -1 if none.
	 **********************************************/
	public static int getVolume(SoundEntry se) {
		// The -1 remains for any other group, such as 0, 1 or 3, which includes a fixed entry
		// whose count is 0.
		int retVal = -1;

		switch (se.getGroup()) {
			case 2: // left
				retVal = AppConfig.getCurrentConfig().getColorLeft();
				break;

			case 5: // right
				retVal = AppConfig.getCurrentConfig().getColorRight();
				break;

			case 6: // ahead
				retVal = AppConfig.getCurrentConfig().getColorAhead();
				break;

			case 7: // attention
				retVal = AppConfig.getCurrentConfig().getColorAttention();
				break;

			case 4: // danger
				retVal = AppConfig.getCurrentConfig().getColorDanger();
				break;

			case -128: // user recorded
				retVal = AppConfig.getCurrentConfig().getColorRecorded();
				break;
		}
		return (retVal);
	}

	/**********************************************
	 * @method: resolveVolume
	 * ---------------------------------
	 * @description: Returns the color choice based
	 * 				 on the app configuration, -1 unless
	 * 				 the sound position is -1.
	 **********************************************/
	public static int resolveVolume(SoundEntry se,int soundPosition) {
		int retVal = -1;

		// Only position -1 looks up the group color; any other position, for example 3, returns -1
		// without reading the configuration.
		if (soundPosition == -1) {
			retVal = getVolume(se);
		}
		return (retVal);
	}

	/**********************************************
	 * @method: pickIcon
	 * ---------------------------------
	 * @description: icon of the entry's group, colored
	 * 				 or not, null if the entry is not usable.
	 **********************************************/
	public static Bitmap pickIcon(int position,SoundEntry se, BitmapCache bitmapCache, boolean bUseColor) {
		Bitmap retVal = null;

		// A fixed entry with count 0 or 1, or an undefined one, fails this check and gets null. A
		// fixed entry with count 3 passes it but matches no case, so it also gets null.
		if (se.isUsable(position)) {
			switch(se.getGroup()) {
			case 2: // left
				if (bUseColor)
					retVal = bitmapCache.getVoiceLeftColor();
				else
					retVal = bitmapCache.getVoiceLeft();
				break;

			case 5: // right
				if (bUseColor)
					retVal = bitmapCache.getVoiceRightColor();
				else
					retVal = bitmapCache.getVoiceRight();
				break;

			case 6: // ahead
				if (bUseColor)
					retVal = bitmapCache.getVoiceAheadColor();
				else
					retVal = bitmapCache.getVoiceAhead();
				break;

			case 7: // attention
				if (bUseColor)
					retVal = bitmapCache.getAlertExclamation();
				else
					retVal = bitmapCache.getVoiceAlert();
				break;

			case 4: // danger
				if (bUseColor )
					retVal = bitmapCache.getVoiceSkullColor();
				else
					retVal = bitmapCache.getCurve();
				break;

			// User recorded entries get the same bitmap whether or not bUseColor is set.
			case -128: // user recorded
				retVal = bitmapCache.getVoiceRecorded();
				break;
			}
		}
		return (retVal);
	}

	public static Bitmap pickDefaultIcon(SoundEntry se, BitmapCache cache) {
		Bitmap retVal = null;

		// There is no usability check here, so the result depends on the group alone; groups
		// outside the six cases give null.
		switch(se.getGroup() ) {

			case 2: // left
				retVal = cache.getBrandLeft();
				break;

			case 5: // right
				retVal = cache.getBrandRightA();
				break;

			case 6: // ahead
				retVal = cache.getBrandAhead();
				break;

			case 7: // attention
				retVal = cache.getBrandAlert();
				break;

			case 4: // danger
				retVal = cache.getBrandDanger();
				break;

			case -128: // user recorded
				retVal = cache.getVoiceRecordedAlt();
				break;
		}
		return (retVal);
	}

	public static void playVoice(byte voice) {
		SoundCue cue = getVoice(voice);

		// Playback depends on the cue's own isValid; getVoice returns SOM_INVALIDOx for any voice
		// other than 2, 4, 5, 6 or 7.
		if (cue.isValid())
			SoundController.play("somdir", cue);
	}

	public static String getSoundDescription(byte cue) {
		String sd = "som descricao falha";

		// The cue is used directly as an array index: 0 to 7 give a name, for example 4 gives
		// PERIGO. Negative values such as -128, or values above 7, throw, and the fallback text is
		// returned.
		try {
			sd = soundNames[(int) cue];
		} catch (Exception e) {

		}
		return (sd);
	}

	public static SoundCue getVoice(byte voice) {
		SoundCue ic = SoundCue.SOM_INVALIDOx;

		// Codes follow the soundNames numbering, for example 2 ESQUERDA and 5 DIREITA; 0, 1 and 3
		// have no cue and keep the invalid default.
		switch(voice) {
			case ((byte) 2):
				ic = SoundCue.VOZ_ESQUERDA;
				break;

			case ((byte) 4):
				ic = SoundCue.VOZ_PERIGO;
				break;

			case ((byte) 5):
				ic = SoundCue.VOZ_DIREITA;
				break;

			case ((byte) 6):
				ic = SoundCue.VOZ_EM_FRENTE;
				break;

			case ((byte) 7):
				ic = SoundCue.VOZ_ATENCAO;
				break;
		}
		return (ic);
	}

	/**********************************************
	 * @method: applyBackground
	 * ---------------------------------
	 * @description: Sets the background for the
	 * 				 given view element.
	 **********************************************/
	public static void applyBackground(View v,boolean bActive,PaintStyle paintStyle,SoundEntry se) {
		// The fill color is set on a new PaintStyle built from the given one, not on paintStyle
		// itself. An active view takes getVolume's result, which is -1 for a group without a
		// configured color.
		PaintStyle p = new PaintStyle(paintStyle);
		if (bActive)
			p.setFillColor(SoundHelper.getVolume(se));
		else
			p.setFillColor(Color.GRAY);

		v.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(p));
	}

	/**********************************************
	 * @method: applyIconStates
	 * ---------------------------------
	 * @description: highlights the view of the entry's
	 * 				 group, the last three views are not used.
	 **********************************************/
	public static void applyIconStates(SoundEntry se, PaintStyle paintStyle,
										ImageView vZero,
										ImageView vOriginalSoundTop,
										ImageView iUsed,
										ImageView vOriginalSoundRight,
										ImageView vOriginalSoundLeft,
										ImageView empty1,
										ImageView empty2,
										ImageView empty3) {

		boolean bLeftBrand  	= false;
		boolean bRightBrand 	= false;
		boolean bAlertBrand 	= false;
		boolean bCurveBrand 	= false;

		boolean bAheadVoice 	= false;


		// At most one flag becomes true; group -128 and unmatched groups leave every view gray.
		switch(se.getGroup()) {

			case 2: // left

				bLeftBrand = true;
				break;

			case 5: // right

				bRightBrand = true;

				break;

			case 6: // ahead

				bAheadVoice = true;
				break;

			case 7: // attention

				bAlertBrand = true;

				break;

			case 4: // danger

				bCurveBrand = true;

				break;
		}

		// Left colors vZero, attention colors vOriginalSoundTop, right colors iUsed, danger colors
		// vOriginalSoundRight, and ahead colors vOriginalSoundLeft.
		SoundHelper.applyBackground(vZero, bLeftBrand, paintStyle,se);
		SoundHelper.applyBackground(vOriginalSoundTop, bAlertBrand, paintStyle,se);
		SoundHelper.applyBackground(iUsed,bRightBrand,paintStyle,se);
		SoundHelper.applyBackground(vOriginalSoundRight, bCurveBrand, paintStyle,se);
		SoundHelper.applyBackground(vOriginalSoundLeft,bAheadVoice,paintStyle,se);
	}

	public static Direction getDirection(SoundEntry se) {
		// Only group 2 turns left; the listed cases and any other code all give TO_RIGHT.
		Direction retVal = Direction.TO_RIGHT;

		switch (se.getGroup()) {
			case 2: // left
				retVal = Direction.TO_LEFT;
				break;


			case -128:
			case 0:
			case 1:
			case 4:
			case 5:
			case 6:
			case 7:
				retVal = Direction.TO_RIGHT;
				break;
		}
		return (retVal);
	}
}
