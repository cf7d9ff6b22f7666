/*
 * Reports a blood pressure request's outcome as either a connection state or a loaded list with a
 * single record.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface BpResultListener {
    void onConnectState(CONNECTSTATE state);

    void onDataLoaded(List dataList, BpData data);
}
