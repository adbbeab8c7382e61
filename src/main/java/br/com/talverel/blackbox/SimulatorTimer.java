/*
 * Simulates travel at a settable speed. start runs a RepeatingTimer on a new thread, and each tick
 * computes the distance covered since the previous tick. The tick posts that distance, together
 * with the speed, as a Message to the Handler given at construction. setSpeed can change the speed
 * while the timer runs; stop halts the timer and zeroes both the speed and the last-tick time.
 */
package br.com.talverel.blackbox;

import android.os.Handler;
import android.os.Message;

import br.com.talverel.timer.RepeatingTimer;
import br.com.talverel.timer.TickListener;

import java.util.Calendar;

public class SimulatorTimer {

    private final Handler handler;
    private final int messageWhat;

    /**
     * Non-null exactly while running, which isRunning relies on; stop sets it back to null.
     */
    private RepeatingTimer timer = null;
    private int speed = 0;

    private double distance;
    public SimulatorTimer(Handler controllerHandler, int messageId) {
        this.handler = controllerHandler;
        this.messageWhat = messageId;
    }

    private void sendTick(int what, int arg1, int arg2, Object obj) {
        Message msg = handler.obtainMessage(what, arg1, arg2, obj);
        msg.sendToTarget();
    }

    public void stopQuietly() {
        try {
            stop();
        } catch (Exception ignored) {}
    }

    private long lastMs = 0;
    private long nowMs = 0;
    private long elapsedMs = 0;

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isRunning() {
        return timer != null;
    }

    public void start() {
        timer = new RepeatingTimer("mTimerSimulador", 100, true, new TickListener() {
            @Override
            public void onTick() {
                // At speed 0 the tick reports zero distance and clears lastMs.
                switch (speed) {
                    case 0:
                        distance = 0;
                        lastMs = 0;
                        break;
                    default:
                        // Wall-clock time is read on each tick rather than assumed from the timer
                        // period, so late or irregular ticks still yield the true elapsed time.
                        nowMs = Calendar.getInstance().getTimeInMillis();
                        elapsedMs = nowMs - lastMs;

                        // The first tick after start, after stop, or after a zero-speed tick has
                        // no previous time. It reports zero rather than a distance measured from
                        // the epoch.
                        if (lastMs == 0) {
                            distance = 0;
                        } else {
                            // elapsed ms times speed over 3600. For example, 100 ms at speed 36
                            // gives 1.0, which would be metres if speed is in km/h.
                            distance = ((1F * elapsedMs * speed) / 3600F);
                        }

                        // Stored only after the distance is computed, so the next tick measures
                        // only its own interval.
                        lastMs = nowMs;
                        break;
                }

                // Speed goes in arg1, arg2 is always -1, and the double distance is autoboxed into
                // obj as a Double.
                sendTick(
                        messageWhat,
                        speed,
                        -1,
                        distance
                );
            }

            @Override
            public void onStop() {
            }
        });

        // The timer runs on its own thread, so ticks and the fields they write run off the
        // caller's thread.
        new Thread(timer).start();
    }

    public void stop() {
        try {
            if (timer != null) {
                timer.stop();
                timer = null;
            }
        } catch (Exception ignored) {
        }
        // Clearing lastMs makes the first moving tick after the next start report zero distance.
        speed = 0;
        lastMs = 0;
    }

    public int getSpeed() {
        return speed;
    }
}
