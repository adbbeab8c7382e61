/*
 * Maps a boolean to Android View visibility, hiding with GONE rather than INVISIBLE.
 */
package br.com.talverel.VwTotLib;

import android.view.View;

public class VisibilityUtil
{
  public static int toVisibility(boolean isVisible) { return isVisible ? View.VISIBLE : View.GONE; }
}
