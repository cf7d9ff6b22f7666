package com.fendavan.tongle.Utils;

import com.google.gson.Gson;

/**
 * Gson转换工具
 */
public class GsonTools {

	public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
		return new Gson().fromJson(gsonString, cls);
	}
}
