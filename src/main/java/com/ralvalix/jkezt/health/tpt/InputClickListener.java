/*
 * Routes the manual-entry click. Without a user id it opens Login; otherwise it starts TptInput.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

/**
 * 手动录入入口点击监听器。
 * <p>
 * 该类监听手动录入入口的点击事件，负责根据用户
 * 登录状态跳转到登录页或直接进入录入页。
 */
final class InputClickListener implements View.OnClickListener {
  final TptMain activity;

  InputClickListener(TptMain activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (AppConfig.CurrentUser.getUserId() == null) {
      IntentUtils.startActivity(activity, Login.class);
    } else {
      TptInput.start(activity);
    }
    // Placed after both branches so the opening animation follows whichever activity was started.
    ActivityUtils.openTransition(activity);
  }
}
