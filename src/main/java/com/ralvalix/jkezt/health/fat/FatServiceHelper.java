/*
 * Creates one shared PhoneInfo on the first init and reloads the health settings on every call.
 */
package com.ralvalix.jkezt.health.fat;

import android.content.Context;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.utils.PhoneInfo;

/**
 * Class com.ralvalix.jkezt.health.fat.FatServiceHelper
 *
 */
public final class FatServiceHelper {

    /**
     * Static, so the context passed to the first init is the one the helper keeps.
     */
    private static PhoneInfo helper;

    /**
	 * 此方法描述的是： 首次调用时创建辅助对象，并刷新应用设置
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		if (helper == null) {
			helper = new PhoneInfo(context);
		}
		HealthSettingsSync.loadSettings(context);
	}
}
