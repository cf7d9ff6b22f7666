/*
 * Stand-in for the Baidu map SDK (stubs/): a plain view in place of the tiled map. It draws a
 * background (normal or satellite colour), the markers and my-location point around the camera
 * centre, and a status line; the state itself is kept by its BaiduMap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        if (options != null && options.mapStatus != null)
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(options.mapStatus));
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControls;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** Screen point of a coordinate: equirectangular around the centre, 2^zoom pixels per degree/256. */
    private float[] toScreen(LatLng ll, MapStatus s) {
        double scale = Math.pow(2, s.zoom) / 360.0 * 256;
        LatLng c = s.target == null ? ll : s.target;
        return new float[]{(float) (getWidth() / 2.0 + (ll.longitude - c.longitude) * scale),
                (float) (getHeight() / 2.0 - (ll.latitude - c.latitude) * scale)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus s = map.getMapStatus();
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF3E5A3A : 0xFFF1EEE6);
        paint.setColor(map.isTrafficEnabled() ? 0xFF4CAF50 : 0xFFD5D0C4);
        paint.setStrokeWidth(map.isTrafficEnabled() ? 4 : 2);
        for (int x = 0; x < getWidth(); x += 80) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (int y = 0; y < getHeight(); y += 80) canvas.drawLine(0, y, getWidth(), y, paint);
        for (Overlay o : map.getOverlays()) {
            if (!(o instanceof Marker)) continue;
            float[] p = toScreen(((Marker) o).getPosition(), s);
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], 14, paint);
        }
        MyLocationData d = map.getLocationData();
        if (map.isMyLocationEnabled() && d != null) {
            float[] p = toScreen(new LatLng(d.latitude, d.longitude), s);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p[0], p[1], 10, paint);
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(22);
        String line = s.target == null ? "" : String.format(Locale.US, "%.5f, %.5f  zoom %.0f",
                s.target.latitude, s.target.longitude, s.zoom);
        canvas.drawText(line, 16, 32, paint);
    }
}
