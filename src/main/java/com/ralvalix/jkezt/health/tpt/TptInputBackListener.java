package com.ralvalix.jkezt.health.tpt;

import android.view.View;

/**
 * 返回按钮事件
 */
final class TptInputBackListener implements View.OnClickListener {

    final TptInput activity;

    TptInputBackListener(TptInput activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
