/*
 * Stand-in for the Baidu location SDK (stubs/): the listener a LocationClient reports fixes to.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation poiLocation);
}
