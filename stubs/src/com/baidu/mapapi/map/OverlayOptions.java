/*
 * Stand-in for the Baidu map SDK (stubs/): options of something drawn on the map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create(BaiduMap map);
}
