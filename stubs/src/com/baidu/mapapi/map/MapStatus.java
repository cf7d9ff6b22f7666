/*
 * Stand-in for the Baidu map SDK (stubs/): the camera of a map (centre, zoom, overlook).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = 12;
        private float overlook;

        public Builder() {
        }

        public Builder(MapStatus from) {
            target = from.target;
            zoom = from.zoom;
            overlook = from.overlook;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, Math.max(3, Math.min(21, zoom)), overlook);
        }
    }
}
