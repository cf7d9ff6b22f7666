package com.ralvalix.jkezt.adapter;

import com.ralvalix.jkezt.model.VersionData;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

// the answer of the version check: the version data, or CONNECT_600 (no newer version) / CONNECT_ERROR
public interface VersionUpdateListener {
    void onVersionData(VersionData data);

    void onConnectState(CONNECTSTATE state);
}
