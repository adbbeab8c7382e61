/*
 * Loads one Drawable per button colour from Resources in the constructor and returns those same
 * objects from its getters, so every caller shares them. The ids come from
 * ResourceIds.DrawableIds; white and whiteAlt both use the branco id.
 */
package br.com.talverel.ui2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ButtonDrawables 
{
  private final Drawable green;
  private final Drawable yellow;
  private final Drawable red;
  private final Drawable black;  
  private final Drawable white;
  private final Drawable whiteAlt;
  private final Drawable blue;
  private final Drawable gray;

  //-----------------------------------------------
  public ButtonDrawables(Resources res)
  {
    // Resources.getDrawable throws Resources.NotFoundException for an id the app's resources lack,
    // so one bad id makes the whole constructor fail.
    this.green   = res.getDrawable(ResourceIds.DrawableIds.btn_slice_base_100_verde);
    this.yellow  = res.getDrawable(ResourceIds.DrawableIds.btn_slice_base_100_amarelo);
    this.black   = res.getDrawable(ResourceIds.DrawableIds.btn_slice_base_100_preto);
    this.red     = res.getDrawable(ResourceIds.DrawableIds.btn_slice_base_100_vermelho);
    this.white   = res.getDrawable(ResourceIds.DrawableIds.btn_slice_base_100_branco);
    this.whiteAlt= res.getDrawable(ResourceIds.DrawableIds.btn_slice_base_100_branco);
    this.blue    = res.getDrawable(ResourceIds.DrawableIds.btn_slice_base_100_azul);
    this.gray    = res.getDrawable(ResourceIds.DrawableIds.btn_slice_base_100_cinza);
  }
  
  //-----------------------------------------------
  public Drawable getGray() 
  {
    return gray;
  }
  
  //-----------------------------------------------
  public Drawable getBlue() 
  {
    return blue;
  }
  
  //-----------------------------------------------
  public Drawable getWhite() 
  {
    return white;
  }
  
  //-----------------------------------------------
  public Drawable getWhiteAlt() 
  {
    return whiteAlt;
  }
  
  //-----------------------------------------------
  public Drawable getGreen() 
  {
    return green;
  }
  
  //-----------------------------------------------
  public Drawable getYellow() 
  {
    return yellow;
  }
  
  //-----------------------------------------------
  public Drawable getRed() 
  {
    return red;
  }
}
