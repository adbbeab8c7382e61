/*
 * Derives road-book paths and layout rectangles. buildBookDirectory maps an .nbp path to a folder
 * named after the book beside it. layoutRects splits a bitmap rectangle into head, full and tail
 * areas and stores them in RoadbookApi's bounds, but only while the tail rectangle is still empty,
 * so the first layout computed stays in place.
 */
package br.com.talverel.ax.roadbook;

import android.graphics.Rect;

import br.com.talverel.aw.RectUtils;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.storage.FileUtils;

public class RoadBookUtils
{
    // -----------------------------------------------------------------------------------------------
    // "c:/nop/livro_1.nbp" -> "c:/nop/livro_1/"
    public static String buildBookDirectory(String nbpLocalPath)
    {
        String bookName =  FileUtils.baseName(nbpLocalPath) ;
        return  FileUtils.parentDir(nbpLocalPath) + bookName + "/";
    }

   // -----------------------------------------------------------------------------------------------
   // Calcula os retângulos do layout só enquanto o de legenda ainda estiver vazio
   public static void layoutRects(Rect bmpRect)
   {
      try
      {

          // A non-empty tail rectangle means the layout was already computed, so the method
          // returns without touching the bounds.
          if (!RectUtils.isEmpty(RoadbookApi.getBounds().getTailRect()))
          {
              return ;
          }

          Rect bmpSubtitleRect = new Rect(0, 0, 0, 0);
          Rect bmpRect2 = new Rect(0, 0, 0, 0);
          Rect bmpRectHeader = new Rect(0, 0, 0, 0);

          // Example: bmpRect (0,0,800,480) gives a full rect of (241,0,455,480) and a head rect of
          // (0,44,240,120).
          if (bmpRect.width() > 780)
          {
              bmpRect2 = new Rect(bmpRect);
              bmpRect2.left = bmpRect.left + 241;
              bmpRect2.right = bmpRect.left + 455;

              bmpRectHeader = new Rect(bmpRect);
              bmpRectHeader.right = bmpRectHeader.left + 240;

              bmpRectHeader.top = bmpRect.top + 44;
              bmpRectHeader.bottom = bmpRect.top + 120;
          }
          else if ((bmpRect.width() == 635) && (bmpRect.height() == 98))
          {
              // A bitmap of exactly 635x98 gets fixed rectangles, whatever its own offset is.
              bmpRect2 = new Rect(106, 4, 218, 94);
              bmpRectHeader = new Rect(0, 21, 105, 72);
          }
          else
          {
              // Widths from 501 to 780 give a 300x300 full rect at the top-left. For the head, the
              // bottom moves up 155 and the height is 143. Example: for (0,0,600,480) the head
              // becomes (0,182,600,325).
              if (bmpRect.width() > 500)
              {
                  bmpRect2 = new Rect(bmpRect);
                  bmpRect2.right = bmpRect2.left + 300;
                  bmpRect2.bottom = (bmpRect.top + 300);

                  bmpRectHeader = new Rect(bmpRect);
                  bmpRectHeader.bottom -= 155;
                  bmpRectHeader.top = (bmpRectHeader.bottom - 143);
              }
              else
              {
                  // Bitmaps 500 wide or narrower get fixed rectangles.
                  bmpRect2 = new Rect(122, 5, 259, 146);
                  bmpRectHeader = new Rect(0, 0, 122, 102);
              }
          }
          bmpSubtitleRect.set(bmpRect);
          // The tail is the bottom-right corner, a quarter of the width by a third of the height,
          // using integer division. Example: 800x480 at the origin gives (600,320,800,480).
          bmpSubtitleRect.left = (bmpSubtitleRect.right - bmpRect.width() / 4);
          bmpSubtitleRect.top = (bmpSubtitleRect.bottom - bmpRect.height() / 3);

          RoadbookApi.getBounds().setTailRect(bmpSubtitleRect);
          RoadbookApi.getBounds().setFullRect(bmpRect2);
          RoadbookApi.getBounds().setHeadRect(bmpRectHeader);


      } catch(Exception e)
      {
      }
   }

}
