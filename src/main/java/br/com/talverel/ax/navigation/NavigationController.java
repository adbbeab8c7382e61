/*
 * Runs a mode state machine for browsing road references. Gestures and back-button clicks go to
 * onGesture, which moves between NAVEGACAO and the pointer, manual-move and voice-mark modes. Each
 * start method sets the mode, arms or disables an auto-exit countdown, and places the pointer or
 * voice IndexCounter on the current reference from the CalibrationState. A ReloadTimer, started on
 * its own thread in the constructor, drives tick, which counts remainingSec down and calls
 * finishNavigation at zero to return to NAVEGACAO. User moves call restartCountdown, which
 * postpones that exit. All screen changes go out through the NavigationListener.
 */
package br.com.talverel.ax.navigation;

import br.com.talverel.roadbook.RoadSegment;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.appTotemBase.calibration.CalibrationState;
import br.com.talverel.appTotemBase.n.GestureType;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.roadbook.adapter.AdapterItem;
import br.com.talverel.timer.ReloadTimer;
import br.com.talverel.timer.TimerListener;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.sound.SoundEffect;

public class NavigationController {

    /**
     * Holds the item passed to startPointerMode; startOnRef passes null.
     */
    private AdapterItem selectedReference = null;
    private OperationMode currentState;
    private CalibrationState screen;
    private IndexCounter pointerCounter;
    private IndexCounter voiceCounter;
    private NavigationListener listener;
    /**
     * timeoutSec is the full countdown length, and remainingSec is what is left of it. A
     * remainingSec of 0 means no countdown is running.
     */
    private int timeoutSec;
    private int remainingSec;
    private ReloadTimer exitTimer;

    private void showMessage(String text) {
        listener.showLabel(text);
    }

    private void hidePanel(String caller) {
        listener.hideNavigation();
    }

    /**
     * For example, 15 gives "Voltar 15s", while -1 gives a bare "Voltar".
     */
    private String timeLabel(int seconds) {
        return seconds == -1
                ? "Voltar"
                : "Voltar " + seconds + "s";
    }

    /**
     * If the disabled constant is passed, the countdown is zeroed and tick stays idle. Any other
     * value is stored, but restartCountdown only acts while remainingSec > 0, so zero or a
     * negative value also leaves the countdown stopped.
     */
    private synchronized void setTimeout(int seconds) {
        if (seconds == EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getiTimeOutSec()) {
            remainingSec = 0;
            exitTimer.resetCounter();
        } else {
            timeoutSec = seconds;
            remainingSec = timeoutSec;
            restartCountdown();
        }
    }

    /**
     * Writes the device index first so that syncRef computes the navigation pointer from the new
     * value.
     */
    private void applyRef(int ref) {
        screen.getNavigation().setIndex(ref);
        syncRef();
    }

    /**
     * Back-button exit from voice-mark mode: it persists the config, then returns to NAVEGACAO.
     */
    private void cancelVoice() {
        exitTimer.resetCounter();
        AppConfig.saveConfig("pait cor");
        resetNavigation();
        listener.showNavigation();
        listener.resetCounters();
    }

    // Called once per second by the exit timer; leaves the current mode when the countdown reaches zero.
    private synchronized void tick() {
        // The guard keeps a disabled countdown (0) from going negative or firing.
        if (remainingSec > 0) {
            remainingSec--;
            // For example, at 2 the next tick shows "Voltar 1s", and the tick after that reaches 0
            // and leaves the mode.
            if (remainingSec <= 0) {
                listener.refreshRef();
                finishNavigation();
            } else {
                listener.showStatus(timeLabel(remainingSec));
            }

        }
    }

    /**
     * Segments without a level report 0.
     */
    public int getRefLevel(int position) {
        RoadSegment segment = RoadbookApi.getSegment(position);
        return segment.hasLevel()
                ? segment.getLevel()
                : 0;
    }

    /**
     * Does nothing while no countdown is running; otherwise it rearms the timer and refills to the
     * full timeout.
     */
    public synchronized void restartCountdown() {
        if (remainingSec > 0) {
            exitTimer.rearm();
            remainingSec = timeoutSec;
            listener.showStatus(timeLabel(remainingSec));
        }
    }

    public synchronized void onGesture(final GestureType gestureType) {

        // When reference commands are not accepted, any gesture just drops back to navigation.
        if (!AppConfig.getCurrentConfig().getRbCommandSettings().isbAceitaComandosRB()) {
            finishNavigation();
            return;
        }

        // Runs before the switch so that every accepted gesture postpones the auto-exit.
        restartCountdown();

        switch (gestureType) {
            // All four swipes act only in NAVEGACAO and all enter "where am I" mode. The right
            // swipe is the only one that does not beep first.
            case DESLIZAR_PARA_DIREITA:
                switch (getState()) {
                    case NAVEGACAO:
                        startOnRef();
                        break;
                }
                break;

            case DESLIZAR_PARA_ESQUERDA:
                switch (getState()) {
                    case NAVEGACAO:
                        SoundController.playEffect(SoundEffect.BEEP_AGUDO_FAST);
                        startOnRef();
                        break;
                }
                break;

            case DESLIZAR_PARA_BAIXO:
                switch (getState()) {
                    case NAVEGACAO:
                        SoundController.playEffect(SoundEffect.BEEP_AGUDO_FAST);
                        startOnRef();
                        break;
                }
                break;

            case DESLIZAR_PARA_CIMA:
                switch (getState()) {
                    case NAVEGACAO:
                        SoundController.playEffect(SoundEffect.BEEP_AGUDO_FAST);
                        startOnRef();
                        break;
                }
                break;

            case CLIQUE_BOTAO_VOLTAR:
                switch (getState()) {
                    case MOVE_MANUAL:
                        SoundController.play(SoundCue.ALARME_D_2G);
                        finishNavigation();
                        break;
                    // In navigation the back button only beeps; there is nothing to leave.
                    case NAVEGACAO:
                        SoundController.playEffect(SoundEffect.BEEP_AGUDO_FAST);
                        break;
                    case AFERIR_BOTOES_TODAS_REFS:
                    case AFERIR_PONTEIRO_BOTOEIRA:
                    case REF_PONTEIRO_BOTOEIRA:
                    case REF_ONDE_ESTOU:
                        SoundController.play(SoundCue.ALARME_D_2G);
                        finishNavigation();
                        break;
                    case MARCACAO_SELECAO_VOZ:
                        SoundController.play(SoundCue.ALARME_D_2G);
                        cancelVoice();
                        break;
                }
                break;
        }
    }

    /**
     * The listener hears only real changes. The first call, with currentState null, always
     * notifies, and the null check also keeps getState().equals from running on null.
     */
    public void setState(OperationMode newState) {
        boolean changed = currentState == null
                || !getState().equals(newState);
        currentState = newState;
        if (changed) {
            listener.onStateChanged(newState);
        }
    }

    /**
     * The listener sees two changes here: startPointerMode first sets REF_PONTEIRO_BOTOEIRA, and
     * then this mode replaces it.
     */
    public void startSelection(AdapterItem item) {
        startPointerMode(item);
        setState(OperationMode.AFERIR_BOTOES_TODAS_REFS);
    }

    /**
     * Keeps the index within 0..segmentCount-1. For example, with 10 segments, moving forward at
     * index 9 changes nothing, though the countdown is still restarted.
     */
    public void moveRef(boolean forward, String caller) {
        restartCountdown();
        if (forward) {
            if (pointerCounter.getIndex() < RoadbookApi.getSegmentCount() - 1) {
                pointerCounter.setIndex(pointerCounter.getIndex() + 1);
                adjustPointer();
            }
        } else if (pointerCounter.getIndex() > 0) {
            pointerCounter.setIndex(pointerCounter.getIndex() - 1);
            adjustPointer();
        }
        hidePanel(caller);
    }

    /**
     * The offset is the index at which the mode started. For example, offset 4 and index 6 give 2.
     */
    public int relativeIndex(int index) {
        return index - pointerCounter.getOffset();
    }

    public void resetNavigation() {
        setState(OperationMode.NAVEGACAO);
        syncRef();
        listener.showNavigation();
        listener.hideVoicePanel();
        showMessage("IniNaveg");
    }

    public void selectPointerRef(AdapterItem item) {
        startPointerMode(item);
        setState(OperationMode.AFERIR_PONTEIRO_BOTOEIRA);
    }

    /**
     * Same bounds as moveRef but on the voice counter, and no panel is hidden.
     */
    public void moveVoice(boolean forward, String caller) {
        restartCountdown();
        if (forward) {
            if (voiceCounter.getIndex() < RoadbookApi.getSegmentCount() - 1) {
                voiceCounter.setIndex(voiceCounter.getIndex() + 1);
                adjustVoice();
            }
        } else if (voiceCounter.getIndex() > 0) {
            voiceCounter.setIndex(voiceCounter.getIndex() - 1);
            adjustVoice();
        }
    }

    public IndexCounter getPointerCounter() {
        return pointerCounter;
    }

    public void setPointerTop(int value) {
        pointerCounter.setPointer(value);
        hidePanel("setaIndiceTopoModoManualOrganizador");
    }

    /**
     * Offset and index both start on the reference already done, so relativeIndex begins at 0.
     * adjustPointer then places the list top from that index.
     */
    public void startPointerMode(AdapterItem item) {
        setState(OperationMode.REF_PONTEIRO_BOTOEIRA);
        selectedReference = item;
        setTimeout(AppConfig.getCurrentConfig().getExitAutoEstouAqui().getiTimeOutSec());
        String label = timeLabel(AppConfig.getCurrentConfig().getExitAutoEstouAqui().getiTimeOutSec());
        listener.showText(label);
        listener.hidePanels();
        pointerCounter.setOffset(screen.getPernaDone());
        pointerCounter.setIndex(screen.getPernaDone());
        adjustPointer();
        listener.hideNavigation();
    }

    /**
     * Enters "where am I" with no selected item; the listener sees REF_PONTEIRO_BOTOEIRA and then
     * REF_ONDE_ESTOU.
     */
    public void startOnRef() {
        startPointerMode(null);
        setState(OperationMode.REF_ONDE_ESTOU);
    }

    public void startManualMove(int position) {
        setState(OperationMode.MOVE_MANUAL);
        setTimeout(AppConfig.getCurrentConfig().getExitAutoEstouAqui().getiTimeOutSec());
        // The label is built from the disabled constant, not from the configured timeout armed
        // just above.
        String label = timeLabel(EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getiTimeOutSec());
        listener.showText(label);
        pointerCounter.setOffset(position);
        pointerCounter.setIndex(position);
        hidePanel("Estado_INICIAR_MOVEMANUAL");
    }

    /**
     * Resets the timer counter before returning to NAVEGACAO and showing the navigation and
     * pointer panels.
     */
    public void finishNavigation() {
        exitTimer.resetCounter();
        resetNavigation();
        listener.showNavigation();
        listener.showPointerPanel();
    }

    /**
     * Any exception from writing the index or syncing the pointer is swallowed, so callers get no
     * sign of failure.
     */
    public void trySetRef(int index) {
        try {
            applyRef(index);
        } catch (Exception exception) {
        }
    }

    public void startVoiceMark() {
        setState(OperationMode.MARCACAO_SELECAO_VOZ);
        // The countdown is disabled, so this mode has no auto-exit; it leaves through cancelVoice
        // or finishNavigation.
        setTimeout(EnumExitAutoEstouAqui.CTE_ExitAuto_Desabilitado.getiTimeOutSec());
        voiceCounter.setOffset(screen.getPernaDone());
        voiceCounter.setIndex(screen.getPernaDone());
        adjustVoice();
        showMessage("iniciarModoMarcacaoSelecao");
        listener.onExitTimeout();
    }

    public void setVoiceIndex(int index) {
        voiceCounter.setIndex(index);
        adjustVoice();
    }

    public void setVoiceTop(int top) {
        voiceCounter.setPointer(top);
    }

    /**
     * Keeps the current reference on the configured line. For example, current 12 with line index
     * 3 puts the navigation pointer at 9.
     */
    public void syncRef() {
        screen.getNavigation().setPointer(getCurrentRef() - AppConfig
                .getCurrentConfig().getRefLineSettings().getiIndexLinhaRefAtual());
    }

    /**
     * For example, index 7 with line index 3 gives top 4. Index 2 gives -1, which IndexCounter
     * clamps to 0, so near the start the reference sits above the configured line.
     */
    public void adjustPointer() {
        pointerCounter.setPointer(pointerCounter
                .getIndex() - AppConfig.getCurrentConfig().getRefLineSettings().getiIndexLinhaRefAtual());
    }

    /**
     * For example, with the current reference at 5: 5 is this one, 3 is past, 8 is future, and -1
     * is invalid.
     */
    public ReferenceStatus getRefStatus(int index) {
        if (index < 0) {
            return ReferenceStatus.CTE_REF_POSICAO_INVALIDA;
        } else if (index == getCurrentRef()) {
            return ReferenceStatus.CTE_REF_DA_VEZ;
        } else if (index < getCurrentRef()) {
            return ReferenceStatus.CTE_REF_DA_PASSADA;
        } else {
            return ReferenceStatus.CTE_REF_DA_FUTURA;
        }
    }

    /**
     * Same placement as adjustPointer, but against the voice-mark line index.
     */
    public void adjustVoice() {
        voiceCounter.setPointer(voiceCounter
                .getIndex() - AppConfig.getCurrentConfig().getVoiceMarkLineIndex());
    }

    /**
     * The voice index stays -1 until startVoiceMark or setVoiceIndex sets it.
     */
    public boolean hasVoiceIndex() {
        return getVoiceIndex() != -1;
    }

    public int getDeviceRef() {
        return screen.getNavigation().getIndex();
    }

    /**
     * Returns the navigation pointer value, not a count.
     */
    public int getRefCount() {
        return screen.getNavigation().getPointer();
    }

    /**
     * A segment value, when present, takes precedence over the navigation index.
     */
    public int getCurrentRef() {
        return screen.getSegments().hasValue()
                ? screen.getSegments().getValue()
                : screen.getNavigation().getIndex();
    }

    public int getPointerOffset() {
        return pointerCounter.getPointer();
    }

    public int getVoiceOffset() {
        return voiceCounter.getPointer();
    }

    public int getVoiceIndex() {
        return voiceCounter.getIndex();
    }

    public int getPointerIndex() {
        return pointerCounter.getIndex();
    }

    public OperationMode getState() {
        return currentState;
    }

    public RoadSegment getRefInfo() {
        return RoadbookApi.getSegment(screen
                .getNavigation().getIndex());
    }

    public AdapterItem getSelectedReference() {
        return selectedReference;
    }

    /**
     * The listener must be assigned before setState, because setState notifies it.
     */
    public NavigationController(CalibrationState state, NavigationListener listener) {
        this.listener = listener;
        screen = state;

        pointerCounter = new IndexCounter("Apontador");
        voiceCounter = new IndexCounter("MarcacaoVoz");

        setState(OperationMode.NAVEGACAO);

        remainingSec = 0;

        if (exitTimer != null) {
            exitTimer.stop();
            exitTimer = null;
        }

        // onFinish forwards to tick. The timer runs on its own thread, which is why tick and the
        // countdown methods are synchronized.
        exitTimer = new ReloadTimer(false,
                "mTimerExitAutoEstouAqui", 1000, 1000, true, new TimerListener() {
            @Override
            public void onFinish() {
                tick();
            }

            @Override
            public void onMessage(String message) {
            }

        });

        new Thread(exitTimer).start();
    }

}
