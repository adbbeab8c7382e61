/*
 * Runs an inactivity lock for screen navigation. A repeating ReloadTimer bumps two counters on
 * each onFinish: one raises the lock screen after timeoutLimit ticks, the other releases an
 * engaged lock after autoUnlockLimit ticks without activity. Two flags are kept apart: lockShown
 * says whether the overlay is visible and locked says whether the lock is engaged, and every
 * change to either is reported to the LockScreenListener. canNavigate is the gate a caller asks
 * before moving, and reloadSettings turns the timer on or off from AppConfig and loads both
 * limits.
 */
package br.com.talverel.appTotemBase.bloqTela;

import android.content.Context;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.ax.navigation.NavigationController;
import br.com.talverel.cteIniFile.EnumTipoBloqueioTela;
import br.com.talverel.timer.ReloadTimer;
import br.com.talverel.timer.TimerListener;

public class LockScreenController {

    private Context context;

    private LockScreenListener listener;

    private final NavigationController appState;

    private boolean lockShown;
    private boolean timerRunning;
    private boolean locked;

    private int secondCounter;
    private int timeoutCounter;
    private int timeoutLimit;
    private int autoUnlockLimit;

    private ReloadTimer timer;

    public LockScreenController(Context context, NavigationController thisAppState,
                                LockScreenListener listener) {
        this.listener = listener;
        this.context = context;
        this.appState = thisAppState;
        // listener is assigned before this call because disableLock reports the hide and the
        // release to it; no timer exists yet, so only the flags change.
        disableLock(false);
        timeoutLimit = 5;
        autoUnlockLimit = 5;
        resetTimeoutCounter();
        resetSecondCounter();
    }

    private void engageLock(boolean log) {
        locked = true;
        listener.onLockEngaged(log);
        // Zeroing the second count makes an engaged lock last a fixed span: with autoUnlockLimit 5
        // it is released on the sixth tick after engaging or after the last resetActivity.
        resetSecondCounter();
    }

    private void showLock(boolean log) {
        lockShown = true;
        listener.showLockScreen(log);
    }

    private void hideLock(boolean log) {
        lockShown = false;
        listener.hideLockScreen(log);
    }

    private void releaseLock(boolean log) {
        locked = false;
        listener.onLockReleased(log);
    }

    /**
     * The timer is left running, so the overlay comes back after another timeout.
     */
    public void resetLock() {
        hideLock(false);
        releaseLock(true);
        resetTimeoutCounter();
    }

    // ####################################################################################
    // ## Timer Control

    public void startTimer(boolean log) {
        timerRunning = true;

        // Any earlier timer is stopped and dropped first, so only one ticks at a time.
        if (timer != null) {
            timer.stop();
            timer = null;
        }


        timer = new ReloadTimer(false, "TmrBloqTela", 1000, 1000, true, new TimerListener() {
            @Override
            public void onMessage(String text) {

            }

            @Override
            public void onFinish() {
                // With timeoutLimit 5 the counter must reach 6 before checkTimeout shows the lock,
                // and then it counts again from 0.
                timeoutCounter += 1;
                checkTimeout();
                secondCounter += 1;
                checkAutoUnlock();
            }
        });

        Thread tmrThread = new Thread(timer);

        tmrThread.start();
        timer.rearm();

        // Starting the timer raises the overlay at once, before any timeout.
        showLock(log);
    }

    public void resetActivity() {
        resetSecondCounter();
    }

    public void disableLock(boolean log) {
        if (timer != null) timer.stop();
        timerRunning = false;
        hideLock(false);
        releaseLock(log);
    }

    /**
     * The flag is also the log flag: engaging here is logged, releasing is not.
     */
    public void setLocked(boolean lock) {
        if (lock) {
            engageLock(lock);
        } else {
            releaseLock(lock);
        }
    }

    public boolean canNavigate() {
        // Navigation is gated only while the timer runs and the state is NAVEGACAO; in every other
        // case it is allowed.
        if (timerRunning && appState.getState().equals(OperationMode.NAVEGACAO)) {
            if (lockShown) {
                listener.onNavigationBlocked();
                if (!locked) engageLock(true);
                return false;
            } else {
                // Navigating while the overlay is hidden counts as activity and pushes back the
                // next timeout.
                resetTimeoutCounter();
            }
        }
        return true;
    }

    public void resetTimeoutCounter() {
        timeoutCounter = 0;
    }

    public void checkTimeout() {
        if (timeoutCounter > timeoutLimit) {
            if (!lockShown) {
                showLock(true);
            }
            resetTimeoutCounter();
        }
    }

    public void resetSecondCounter() {
        secondCounter = 0;
    }

    public void checkAutoUnlock() {
        if (secondCounter > autoUnlockLimit) {
            if (locked) {
                releaseLock(true);
            }
            resetSecondCounter();
        }
    }


    // ####################################################################################

    public void reloadSettings() {

        // CTE_BLOQUEIO_OFF_DESABILITADO stops the timer and hides the lock; any other type starts
        // the timer, which also shows the lock.
        if (AppConfig.getCurrentConfig().getScreenLockType().equals(EnumTipoBloqueioTela.CTE_BLOQUEIO_OFF_DESABILITADO)) {
            disableLock(false);
        } else {
            startTimer(false);
        }

        resetSecondCounter();
        resetTimeoutCounter();

        // These replace the constructor's defaults of 5; the tick checks compare against them from
        // the next check on.
        timeoutLimit = AppConfig.getCurrentConfig().getLockTimeout();
        autoUnlockLimit = AppConfig.getCurrentConfig().getAutoUnlockSeconds();
    }

}

// ------------------------------------------------------------------------------------
