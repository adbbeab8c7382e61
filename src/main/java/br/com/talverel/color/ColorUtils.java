/*
 * Static helpers for packed ARGB ints. They convert alpha between 0–255 and 0–1, replace a color's
 * alpha, and read or set its HSV brightness.
 */
package br.com.talverel.color;

import android.graphics.Color;

public class ColorUtils {

	public static float getAlphaFraction(int color) {

		return Color.alpha(color) / 255f;
	}

	public static int toAlphaByte(float alpha) {

		return Math.round(alpha * 255f);
	}

	public static int withAlpha(float alpha, int color) {

		int alphaByte = ColorUtils.toAlphaByte(alpha);
		// Masking keeps only the RGB bytes. For example, alpha 0.5 rounds to 128, which puts 0x80
		// in the top byte.
		int opaqueColor = color & 0x00FFFFFF;

		return alphaByte << 24 | opaqueColor;
	}

	public static int withBrightness(int color, float brightness) {

		float[] hsv = new float[3];

		android.graphics.Color.colorToHSV(color, hsv);
		hsv[2] = brightness;

		return android.graphics.Color.HSVToColor(android.graphics.Color.alpha(color), hsv);
	}

	public static float getBrightness(int color) {

		float[] hsv = new float[3];

		android.graphics.Color.colorToHSV(color, hsv);

		return hsv[2];
	}

}
