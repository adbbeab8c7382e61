/*
 * Callback that receives a primary and a secondary Rect through separate methods.
 */
package br.com.talverel.appTotemBase.layout;

import android.graphics.Rect;

public interface RectCallback
{
    void onPrimaryRect(Rect rect);

    void onSecondaryRect(Rect rect);
}
