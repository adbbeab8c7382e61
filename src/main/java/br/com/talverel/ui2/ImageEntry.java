/*
 * Holds one image item: a name and bitmap that setters may replace, an index and drawable fixed at
 * construction, and two boolean markers, ready and flag. Getters return the stored references as
 * they are.
 */
package br.com.talverel.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageEntry 
{
  private Bitmap bitmap;
  private String name;
  private final int  index;
  private final Drawable drawable;

  private boolean ready;
  private boolean flag;
  
  //----------------------------------------------
  public ImageEntry(String name, Bitmap bitmap, int index, Drawable drawable)
  {
    this.bitmap   = bitmap;
    this.name     = name;
    this.index    = index;
    this.drawable = drawable;
    // ready starts true, while flag keeps the boolean default of false until setFlag is called.
    ready         = true;
  }

  //----------------------------------------------
  public int getIndex() 
  {
    return index;
  }

  //----------------------------------------------
  public void setBitmap(Bitmap bitmap) 
  {
    this.bitmap = bitmap;
  }

  //----------------------------------------------
  public void setName(String name) 
  {
    this.name = name;
  }

  //----------------------------------------------
  public void setFlag(boolean flag) 
  {
    this.flag = flag;
  }

  //----------------------------------------------
  public void setReady(boolean ready) 
  {
    this.ready = ready;
  }

  //----------------------------------------------
  public boolean isReady()
  {
    return ready;
  }

  //----------------------------------------------
  public boolean isFlag()
  {
    return flag;
  }

  //----------------------------------------------
  public Bitmap getBitmap()
  {
    return bitmap;
  }

  //----------------------------------------------
  public String getName()
  {
    return name;
  }

  //----------------------------------------------
  public Drawable getDrawable()
  {
    return drawable;
  }

  //----------------------------------------------
}
