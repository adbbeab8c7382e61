package br.com.talverel.appTotemBase.tools;

/**
 * Callbacks from SoftMenuLayout: onStart on each refresh, onStop on setActive(true).
 */
public interface ClockStateListener {

    // chamado a cada disparo do timer
    void onStart();

    // chamado ao ativar
    void onStop();
}
