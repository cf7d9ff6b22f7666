/*
 * Stand-in for the Baidu map SDK (stubs/): a change of the camera.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;
    final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            MapStatus.Builder b = new MapStatus.Builder(status);
            if (status.target == null && current != null) b.target(current.target);
            return b.build();
        }
        MapStatus.Builder b = current == null ? new MapStatus.Builder() : new MapStatus.Builder(current);
        return b.zoom((current == null ? 12 : current.zoom) + zoomBy).build();
    }
}
