/*
 * Callbacks a view receives: start, message, stop, pause, resume and error.
 */
package br.com.talverel.wifi2;

public interface ViewCallbacks {

    public void onStart();
    public void onMessage(String vNomeRoadb);
    public void onStop();
    public void onPause();
    public void onResume();
    public void onError();
}
