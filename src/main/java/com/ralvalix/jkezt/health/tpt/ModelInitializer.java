/*
 * Creates one process-wide PhoneInfo on the first init and reloads health settings from the
 * context on every call.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.Context;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class ModelInitializer {
  private static PhoneInfo helper = null;

  public static void init(Context context) {
    // Later calls reuse the instance built from the first call's context.
    if (helper == null) {
      helper = new PhoneInfo(context);
    }

    HealthSettingsSync.loadSettings(context);
  }
}
