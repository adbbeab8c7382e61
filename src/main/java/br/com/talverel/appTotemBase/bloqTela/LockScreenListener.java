/*
 * Receives LockScreenController's overlay show and hide, lock engage and release, and
 * blocked-navigation events; log carries the caller's flag.
 */
package br.com.talverel.appTotemBase.bloqTela;

public interface LockScreenListener {

    void showLockScreen(boolean log);

    void hideLockScreen(boolean log);

    void onLockEngaged(boolean log);

    void onLockReleased(boolean log);

    void onNavigationBlocked();
}

// ------------------------------------------------------------------------------------
