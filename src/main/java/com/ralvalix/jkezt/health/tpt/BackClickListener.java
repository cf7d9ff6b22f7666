package com.ralvalix.jkezt.health.tpt;

import android.view.View;

/**
 * 返回按钮事件
 */
final class BackClickListener implements View.OnClickListener {

    final TptMain activity;

    BackClickListener(TptMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
