package com.ralvalix.jkezt.health.tpt;

import android.view.View;

/**
 * 返回按钮事件
 */
final class WarningBackClickListener implements View.OnClickListener {

    final TptWarningSetView activity;

    WarningBackClickListener(TptWarningSetView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
