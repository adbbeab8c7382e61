/*
 * Callbacks SliderDialog makes: onOk and onSeekStopped pass the real value, onPlus and onMinus the
 * 0 to 100 bar position.
 */
package br.com.talverel.slider;

public interface SliderListener 
{
    void onCancel();
    void onOk(int progress );
    void onSeekStopped( int progress );
    void onPlus( int progress );
    void onMinus( int progress );
}
