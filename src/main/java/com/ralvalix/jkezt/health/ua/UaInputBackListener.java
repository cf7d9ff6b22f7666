package com.ralvalix.jkezt.health.ua;

import android.view.View;

/**
 * 返回按钮事件
 */
final class UaInputBackListener implements View.OnClickListener {

    final UaInput activity;

    UaInputBackListener(UaInput activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
