/*
 * Prepares shared state: creates a static PhoneInfo on the first init call only, then reloads
 * health settings through HealthSettingsSync on every call.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class BpConfigInitializer {

	private static PhoneInfo phoneInfo;

	public static void init(Context context) {
		if (null == phoneInfo) {
			phoneInfo = new PhoneInfo(context);
		}
		HealthSettingsSync.loadSettings(context);
	}
}
