package br.com.talverel.popup;

/**
 * Listener genérico para fechamento e para comandos emitidos pelos popups.
 */
public interface CommandListener
{
    /**
     * Executado quando o popup é fechado.
     *
     */
    void onDismiss();

    /**
     * Executado quando um comando é emitido pelo popup.
     *
     * @param cmd tipo de comando (ver {@link PopupCommand})
     * @param param objeto extra, ou null
     */
    void onCommand(PopupCommand cmd, Object param);
}
