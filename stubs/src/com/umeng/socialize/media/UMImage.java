/*
 * Stand-in for Umeng social (stubs/): an image to share, given as a resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
