/*
 * Stand-in for the Baidu location SDK (stubs/): there is no positioning service here, so the fix
 * comes from the setting (Java system property) "standin.location" = "latitude,longitude", as a
 * location device stand-in would report it. Without the setting no fix is reported. Fixes are
 * delivered on the main thread: at start, on requestLocation and then every scan span (if > 0).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LOCATION_PROPERTY = "standin.location";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report();
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) return 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
        return 0;
    }

    /** The position of the setting, or null when it is unset or unreadable. */
    static BDLocation current(boolean withAddress) {
        String s = System.getProperty(LOCATION_PROPERTY, "");
        String[] parts = s.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return new BDLocation(lat, lng, 30f, withAddress ? GeoCoder.addressOf(lat, lng) : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void report() {
        if (!started) return;
        BDLocation loc = current(option.needAddress);
        if (loc == null) return;
        for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(loc);
    }
}
