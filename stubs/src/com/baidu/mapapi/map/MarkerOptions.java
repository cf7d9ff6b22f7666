/*
 * Stand-in for the Baidu map SDK (stubs/): how to make a marker.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    Overlay create(BaiduMap map) {
        if (position == null) throw new IllegalStateException("when you add marker, you must set the position");
        Marker m = new Marker(position, icon);
        m.zIndex = zIndex;
        return m;
    }
}
