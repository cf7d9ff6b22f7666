package com.ralvalix.jkezt.healthinfo.utils;

import android.os.Environment;

/**
 * Where the health article pictures are kept on the storage card (cleared by Setting).
 */
public final class CacheDirUtils {

    private CacheDirUtils() {
    }

    public static String getCachePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/clez/cache";
    }
}
