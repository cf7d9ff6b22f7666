package com.ralvalix.jkezt.health.ua;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class UaInitializer {
	private static PhoneInfo helper;

	public static void init(Context context) {
		if (helper == null) {
			helper = new PhoneInfo(context);
		}
		HealthSettingsSync.loadSettings(context);
	}
}
