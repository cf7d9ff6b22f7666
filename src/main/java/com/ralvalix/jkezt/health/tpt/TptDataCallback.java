package com.ralvalix.jkezt.health.tpt;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.List;

/** Answer of the temperature requests: the records read (or the one saved), or the failure. */
interface TptDataCallback {
    void onPageLoaded(List list, TptData data);

    void onLoadError(ConnectUtils.CONNECTSTATE state);
}
