/*
 * Groups the root frame, three image views and a segmented bar view as public fields. Nothing here
 * assigns them, so each stays null until a caller sets it.
 */
package br.com.talverel.appTotemBase.layout;

import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.SegmentedBarView;

// ---- views do layout ----
public class LayoutViews
{
    public FrameLayout frameRoot;
    public ImageView imageLeft;
    public ImageView imageMid;
    public ImageView imageRight;
    public SegmentedBarView progressView;
}
