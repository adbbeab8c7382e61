/*
 * Callbacks through which NavigationController asks its host to show or hide panels and text and
 * learns of mode changes; tick calls refreshRef and showStatus.
 */
package br.com.talverel.ax.navigation;

import br.com.talverel.ax.OperationMode;

public interface NavigationListener {

    void hidePanels();

    void hideVoicePanel();

    void showLabel(String text);

    void showText(String text);

    void showStatus(String text);

    void showPointerPanel();

    void showNavigation();

    void hideNavigation();

    void onStateChanged(OperationMode newState);

    void resetCounters();

    void refreshRef();

    void onExitTimeout();

}
