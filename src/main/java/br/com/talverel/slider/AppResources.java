/*
 * Fixed resource ids that SliderDialog uses to set its layout and find its views. These values are
 * compiled in rather than taken from a generated resource class, so they must equal the ids the
 * bundled layout actually gets, or findViewById will not find the views.
 */
package br.com.talverel.slider;

public final class AppResources 
{
    public static final class Id
    {
    	// Localizados no Layout do Slider
    	public static final int idLibSlider_TextSliderValue	= 0x7f0d00b5;
    	
    	public static final int idLibSlider_seekBarMain		= 0x7f0d00b6;
    	public static final int idLibSlider_imgBotMenos		= 0x7f0d00b7;
    	public static final int idLibSlider_imgBotMais		= 0x7f0d00b8;
    	public static final int idLibSlider_btnOk			= 0x7f0d00b9;
    	public static final int idLibSlider_btnCancel		= 0x7f0d00ba;
    	public static final int idLibSlider_textLegenda		= 0x7f0d00b4;
    	
    	public static final int menu_settings 				= 0x7f0d0399;
    }
    
    public static final class Layout
    {
    	public static final int dialog_slider 				= 0x7f03001a;
    }
}
