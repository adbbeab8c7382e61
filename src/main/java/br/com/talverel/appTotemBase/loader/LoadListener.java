package br.com.talverel.appTotemBase.loader;

/**
 * Listener de callback de UI para o carregamento de Road Books.
 */
public interface LoadListener {

    void showLoading();
    void showError(String mensagem);
    void showStatus(String status, boolean lightEscuro);
    void setNavigationEnabled(boolean habilitado);
    /**
     * RoadBookLoader calls this only from the close callback of its failure alerts.
     */
    void onCancel();
    void resetProgress();
    void onLoadSuccess();

}
