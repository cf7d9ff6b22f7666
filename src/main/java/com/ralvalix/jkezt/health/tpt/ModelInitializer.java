package com.ralvalix.jkezt.health.tpt;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class ModelInitializer {
  private static PhoneInfo helper = null;

  public static void init(Context context) {
    if (helper == null) {
      helper = new PhoneInfo(context);
    }

    AppConfig.AppThresholds.ContactSettings.load();
  }
}
