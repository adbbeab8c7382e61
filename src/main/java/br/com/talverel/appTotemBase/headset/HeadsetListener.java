package br.com.talverel.appTotemBase.headset;

/**
 * Called on the key event thread, and for long clicks from a background thread.
 */
public interface HeadsetListener
{
    /**
     * Notifica eventos de botão do fone de ouvido.
     */
    void onHeadsetEvent(HeadsetEvent event);
}
