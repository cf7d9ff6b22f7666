/*
 * Gates the warning-threshold settings on login. Without a user id it opens Login; otherwise it
 * opens TptWarningSetView.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

/**
 * 异常阈值设置点击监听器。
 * <p>
 * 该类监听异常阈值设置入口的点击事件，未登录时跳转到
 * 登录页面，否则打开阈值设置页面。
 */
final class WarningSetClickListener implements View.OnClickListener {
  final TptMain activity;

  WarningSetClickListener(TptMain activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (AppConfig.CurrentUser.getUserId() == null) {
      IntentUtils.startActivity(activity, Login.class);
    } else {
      IntentUtils.startActivity(activity, TptWarningSetView.class);
    }
    // Placed after both branches so the opening animation follows whichever page was started.
    ActivityUtils.openTransition(activity);
  }
}
