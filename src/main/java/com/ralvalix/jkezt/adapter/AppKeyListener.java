package com.ralvalix.jkezt.adapter;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

// the verdict of the app-key check
public interface AppKeyListener {
    void onResult(CONNECTSTATE state);
}
