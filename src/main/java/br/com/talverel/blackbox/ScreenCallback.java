/*
 * Callback interface through which screen logic pushes messages, titles and lifecycle events, plus
 * telemetry, layout, odometer, status, origin, settings and retry data, to whatever implements it.
 */
package br.com.talverel.blackbox;

import br.com.talverel.bluetooth2.CommandOrigin;
import br.com.talverel.appTotemBase.comm.SnsSettings;
import br.com.talverel.appTotemBase.comm.Telemetry;
import br.com.talverel.roadbook.model.TouchState;
import br.com.talverel.gps.OdometerSource;
import br.com.talverel.retry.RetryResult;

public interface ScreenCallback {
    void setMessage(String s);

    void onDismiss();

    void onCancel();

    void onClose();

    void onTick();

    /**
     * Two overloads share this name: one takes a single value, the other a minutes and seconds
     * pair.
     */
    void Lapp_act_dado(int value);

    void Lapp_act_dado(int min, int seg);

    void setTitle(String string);
    void onStop();
    void onStart();

    void showTelemetry(Telemetry it);

    void showLayout(TouchState res);

    void showOdometer(OdometerSource it);

    void updateStatus(BlackBoxStatus x);

    void hideTelemetry(Telemetry telemetry);

    void hideLayout(TouchState res);

    /**
     * Declared with an explicit public modifier, which has the same effect as the others because
     * interface methods are implicitly public.
     */
    public void hideStatus(BlackBoxStatus x);

    void showStatus(BlackBoxStatus x);

    void showOrigin(CommandOrigin o);

    void showSettings(SnsSettings s);

    void showRetry(RetryResult retry);

    void showText(String mensagem_final_simplesmente_usa_como_string_vem);
}
