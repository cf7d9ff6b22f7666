package com.ralvalix.jkezt.health.human;

import android.content.Context;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.utils.PhoneInfo;

/**
 * Holds one PhoneInfo for the process.
 */
public final class ConnectHelper
{
	/** Phone util handler. */
	private static PhoneInfo phoneInfo = null;

	/**
	 * Inject the application context.
	 * @param context Context.
	 */
	public static void init(final Context context)
	{
		// PhoneInfo is built only on the first call; contact settings are reloaded on every call.
		if (phoneInfo == null)
		{
			phoneInfo = new PhoneInfo(context);
		}
		
		HealthSettingsSync.loadSettings(context);
	}
	
}
