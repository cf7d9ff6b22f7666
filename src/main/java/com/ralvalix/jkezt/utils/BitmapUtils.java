package com.ralvalix.jkezt.utils;

import android.graphics.Bitmap;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap resizeToHeight(Bitmap bitmap, int height) {
        if (height <= 0 || bitmap.getHeight() == 0) return bitmap;
        int width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
