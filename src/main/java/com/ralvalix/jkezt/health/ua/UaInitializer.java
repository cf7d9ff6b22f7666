/*
 * Builds a PhoneInfo once, on the first call, and keeps it in a static field. Each call then
 * reloads the health settings from the given context.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class UaInitializer {
	private static PhoneInfo phoneInfo;

	public static void init(Context context) {
		if (phoneInfo == null) {
			phoneInfo = new PhoneInfo(context);
		}
		HealthSettingsSync.loadSettings(context);
	}
}
