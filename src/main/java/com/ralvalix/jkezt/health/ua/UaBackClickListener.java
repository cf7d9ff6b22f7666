package com.ralvalix.jkezt.health.ua;

import android.app.Activity;
import android.view.View;

/**
 * 返回按钮事件
 */
final class UaBackClickListener implements View.OnClickListener {

    final Activity activity;

    UaBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
