/*
 * Stand-in for the Baidu map SDK (stubs/): there is no geocoding service here. A reverse geocode
 * answers from the given coordinates alone: the nearest of a few known districts (within 30 km)
 * and the coordinates, or only the coordinates. Answers arrive on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {

    private static final Object[][] PLACES = {
            {"北京市东城区", 39.9288, 116.4164},
            {"上海市黄浦区", 31.2317, 121.4846},
            {"广州市天河区", 23.1247, 113.3612},
            {"广州市越秀区", 23.1290, 113.2668},
            {"深圳市福田区", 22.5410, 114.0550},
            {"天津市和平区", 39.1172, 117.2147},
            {"重庆市渝中区", 29.5531, 106.5689},
            {"杭州市西湖区", 30.2595, 120.1300},
            {"成都市锦江区", 30.6570, 104.0830},
            {"武汉市江汉区", 30.6010, 114.2710},
    };

    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null || listener == null) return false;
        final LatLng ll = option.location;
        final OnGetGeoCoderResultListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(ll, addressOf(ll.latitude, ll.longitude)));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** The address text for a coordinate pair; null outside the valid range. */
    public static String addressOf(double lat, double lng) {
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
        String where = String.format(Locale.US, "(%.5f, %.5f)", lat, lng);
        String best = null;
        double bestKm = 30;
        for (Object[] p : PLACES) {
            double km = distanceKm(lat, lng, (Double) p[1], (Double) p[2]);
            if (km < bestKm) {
                bestKm = km;
                best = (String) p[0];
            }
        }
        return best == null ? where : best + " " + where;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
