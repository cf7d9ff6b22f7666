package com.ralvalix.jkezt.utils;

import android.graphics.Bitmap;

public interface ImageCallback {
    public void onLoaded(Bitmap bitmap);
}
