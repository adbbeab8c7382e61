package br.com.talverel.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * GPS odometer: listens to the GPS provider, sums the distance of fixes within the accepted
 * accuracy and posts msgId (arg1 = speed in km/h, obj = step in metres as a Double, as the simulator does)
 * to the handler, which hands it to BlackBoxController.recordGps.
 */
public class GpsService {
    private final LocationManager manager;
    private final Handler handler;
    private final int msgId;
    private final int maxAccuracy;
    private final GpsTracker tracker = new GpsTracker();
    private int minDistance = 0;
    private int minAccuracy;
    private int minInterval = 1000;
    private boolean connected;
    private GpsSignal signal = GpsSignal.CTE_GPS_NIVEL_SEMSINAL;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            onFix(fix);
        }

        @Override
        public void onProviderDisabled(String provider) {
            signal = GpsSignal.CTE_GPS_NIVEL_SEMSINAL;
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    public GpsService(Context context, Handler handler, int msgId, int maxAccuracy, int minSatellites, boolean log) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.handler = handler;
        this.msgId = msgId;
        this.maxAccuracy = maxAccuracy;
        this.minAccuracy = maxAccuracy;
    }

    public void setThresholds(int minDistance, int minAccuracy, int minInterval) {
        this.minDistance = minDistance;
        this.minAccuracy = minAccuracy;
        this.minInterval = minInterval;
    }

    /** Starts listening to the GPS provider; false when it can't (no provider or no permission). */
    public boolean connect() {
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minInterval, minDistance, listener, Looper.getMainLooper());
            connected = true;
        } catch (RuntimeException e) {
            connected = false;
        }
        return connected;
    }

    /** Stops listening to the GPS provider. */
    public void disconnect() {
        manager.removeUpdates(listener);
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    private void onFix(Location fix) {
        if (fix.getAccuracy() > minAccuracy) {
            signal = GpsSignal.CTE_GPS_NIVEL_RUIM;
            return;
        }
        signal = (fix.getAccuracy() > maxAccuracy) ? GpsSignal.CTE_GPS_NIVEL_RUIM : GpsSignal.CTE_GPS_NIVEL_BOM;
        double step = tracker.add(fix);
        if (handler != null)
            handler.obtainMessage(msgId, Math.round(fix.getSpeed() * 3.6f), -1, step).sendToTarget();
    }

    public GpsTracker getTracker() {
        return tracker;
    }

    public GpsSignal getSignalLevel() {
        return signal;
    }
}
