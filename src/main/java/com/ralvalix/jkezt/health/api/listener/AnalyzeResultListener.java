package com.ralvalix.jkezt.health.api.listener;

public interface AnalyzeResultListener {
    void onResult(int state);
}
