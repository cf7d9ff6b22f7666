/*
 * Gates the trend page on login. Without a user id it opens Login; otherwise it launches TptTread
 * with the current records, whose finish listener hands a list back as the result. The open
 * transition plays either way.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

/**
 * 趋势页入口点击监听器。
 * <p>
 * 该类监听入口的点击事件，未登录时跳转到登录页面，
 * 否则打开 TptTread 页面并传入当前记录。
 */
final class StartTreadClickListener implements View.OnClickListener {
  final TptMain activity;

  StartTreadClickListener(TptMain activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (AppConfig.CurrentUser.getUserId() == null) {
      IntentUtils.startActivity(activity, Login.class);
    } else {
      TptTread.launch(activity, activity.records);
    }
    ActivityUtils.openTransition(activity);
  }
}
