package br.com.talverel.popup;

/**
 * Listener usado por itens que expõem um índice numérico simples.
 */
public interface IndexListener
{
    /**
     * Notifica mudança de índice.
     *
     * @param newIndex novo índice
     */
    void onIndex(int newIndex);
}
