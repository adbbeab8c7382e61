/*
 * Hard-coded drawable resource ids; ButtonDrawables passes some of them to Resources.getDrawable.
 */
package br.com.talverel.ui2;

public final class ResourceIds 
{
  public static final class DrawableIds
  {
    /**
     * Each value is used as is, so it has to name a drawable present in the app's resources at run
     * time, or getDrawable throws.
     */
    public static final int btn_slice_base_100_amarelo    = 0x7f02002d;
    public static final int btn_slice_base_100_azul       = 0x7f02002e;
    public static final int btn_slice_base_100_azulescuro = 0x7f02002f;
    public static final int btn_slice_base_100_branco     = 0x7f020030;
    public static final int btn_slice_base_100_cinza      = 0x7f020031;
    public static final int btn_slice_base_100_cinzaescuro= 0x7f020032;
    public static final int btn_slice_base_100_preto      = 0x7f020033;
    public static final int btn_slice_base_100_verde      = 0x7f020034;
    public static final int btn_slice_base_100_vermelho   = 0x7f020035;

    public static final int ic_launcher                   = 0x7f020063;
    public static final int img_sinal_mais                = 0x7f0200df;
    public static final int img_sinal_menos               = 0x7f0200e0;
  }
}
