package com.fendavan.tongle.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在SharedPreferences中的字符串
 */
public class SharePrefUtil {

	private static final String NAME = "config";

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void saveString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}
}
