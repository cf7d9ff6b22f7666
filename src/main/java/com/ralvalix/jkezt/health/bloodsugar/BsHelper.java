/*
 * Prepares shared state from a Context: the PhoneInfo is built once and reused on later calls,
 * while health settings are reloaded on every init call.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class BsHelper {
	private static PhoneInfo phoneInfo;

	public static void init(Context context) {
		if (phoneInfo == null) {
			phoneInfo = new PhoneInfo(context);
		}
		HealthSettingsSync.loadSettings(context);
	}
}
