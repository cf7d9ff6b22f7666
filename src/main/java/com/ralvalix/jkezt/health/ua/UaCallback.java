package com.ralvalix.jkezt.health.ua;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

/** Answer of the uric acid requests: the records read (or the one saved), or the failure. */
interface UaCallback {
    void onResult(List list, UaData data);

    void onError(CONNECTSTATE state);
}
