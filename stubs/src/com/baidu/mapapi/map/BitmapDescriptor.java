/*
 * Stand-in for the Baidu map SDK (stubs/): a marker picture (a drawable resource id).
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public void recycle() {
    }
}
