/*
 * Prepares the cholesterol screens: device info is created once per process and reused, while
 * health settings are reloaded on every call.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class CholInitializer {

	private static PhoneInfo phoneInfo;

	public static void init (final Context context) {
        if (phoneInfo == null) {
            phoneInfo = new PhoneInfo(context);
        }
        HealthSettingsSync.loadSettings(context);
    }

}
