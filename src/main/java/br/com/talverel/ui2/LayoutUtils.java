/*
 * Static helpers that size and place Android views inside pixel rectangles. layoutLabel gives a
 * FitTextView a legend strip along the bottom of the area and makes an ImageView cover the whole
 * area, using padding to confine its image to the icon rectangle above the strip; fitLapButton
 * fits a label's text to a rectangle; applyPadding insets an ImageView by 15 percent of the
 * shorter side.
 */
package br.com.talverel.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.util.DisplayUtils;

public class LayoutUtils 
{
  //----------------------------------------------
  public static float layoutLabel(
    Context                context,
    FitTextView                    label,
    ImageView              icon,
    Drawable               bg,
    String                 text,
    Rect                   place,
    int                    legendColor)
  {
    int padding;

    label.setBackgroundColor(Color.TRANSPARENT);    
    label.setTextColor(legendColor);
    padding = (int)DisplayUtils.dpToPx(5f,context);

    Rect      rText = new Rect(place);
              RectUtils.shrinkAll(rText,padding);
              RectUtils.shrinkTop(rText,padding);    
              RectUtils.shrinkBottom(rText, padding);

    Rect  rLegenda = new Rect(rText);
    // The legend takes the bottom 15 percent of rText, e.g. a 200 px tall rText gives a 30 px
    // strip whose top is 30 px above rText.bottom.
    int    legH    = (int)(rText.height() * .15f);
          rLegenda.top = rLegenda.bottom - legH;

              label.setLayoutParams(LayoutRectConverter.toLayoutParams(rLegenda));    

              label.setTypeface(null, android.graphics.Typeface.BOLD);
              label.setTextScaleX(1.2f);

    float               size = label.computeFitSize(
                                 "DummyLegenda",
                                 text, 
                                 rLegenda.width(), 
                                 rLegenda.height(), 0f, .1f, 1000);

              // COMPLEX_UNIT_PX applies the computed size as raw pixels with no sp scaling; the
              // same value is returned to the caller.
              label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
              label.setText(text);

    Rect        rIcon = new Rect(rText);
                rIcon.bottom = rLegenda.top;

    // Padding here is 5 percent of rText's shorter side, e.g. 180 by 200 gives 9 px.
    padding = (int) ((Math.min(rText.width(), rText.height())) * 0.05f);
                RectUtils.shrinkAll(rIcon,padding);
                RectUtils.makeSquare(rIcon);

              icon.setLayoutParams(LayoutRectConverter.toLayoutParams(place));
              icon.setVisibility(View.VISIBLE);
              // A null bg leaves whatever background the icon already had.
              if (bg != null) icon.setBackgroundDrawable(bg);

              // The icon is laid out over all of place, and these paddings are the distances from
              // each edge of place to rIcon, so the image is drawn inside rIcon.
              icon.setPadding(rIcon.left  - place.left,
                              rIcon.top   - place.top,
                              place.right - rIcon.right,
                              place.bottom- rIcon.bottom);
    return size;
  }

  //----------------------------------------------
  public static float fitLapButton(
    FitTextView                    label, 
    String                 text,
    Rect                   place, 
    int                    legendColor)
  {
    label.setTextColor(legendColor);
    label.setTextScaleX(1.3f);

    float result = label.computeFitSize("BtnLap", text, place.width(), place.height(),
                                         0.35f,
                                         0.20f,
                                       1000);
          label.setTextSize(TypedValue.COMPLEX_UNIT_PX, result);
          label.setText(text);
          label.setAutoSize(false);
    return result;
  }

  //----------------------------------------------  
  public static void applyPadding(Context context, ImageView icon, Rect r, boolean keepAspect)
  {
    // For a 200 by 100 rect with keepAspect, padding is 15, buff is 100 - 30 = 70 and padW becomes
    // (200 - 70) / 2 = 65, leaving a 70 by 70 area; without keepAspect all four sides get 15.
    int padding = (int)(Math.min(r.width(),r.height())*0.15f);
    int padH    = padding;
    int padW    = padding;

    // keep the padded area square when requested
    if (keepAspect && (r.width() != r.height()))
    {
      int buff;
      if (r.width() > r.height())
      {
        buff = r.height() - (2*padding);
        padW = (r.width() - buff)/2;
      }
      else
      {
        buff = r.width() - (2*padding);
        padH = (r.height() - buff)/2;
      }
    }
    
    icon.setPadding(padW, padH, padW, padH);
  }

  //----------------------------------------------  
}
