/*
 * Stores a RelativeLayout's height in TptMain once the layout has been measured, so other code can
 * size views from it.
 */
package com.ralvalix.jkezt.health.tpt;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * 布局完成后记录布局高度
 */
final class TptLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final TptMain main;
    private final RelativeLayout layout;
    
    TptLayoutListener(TptMain main, RelativeLayout layout) {
        this.main = main;
        this.layout = layout;
    }
    
    @Override
    public void onGlobalLayout() {
        // Unregisters from the layout's observer before reading the height. Versions before Jelly
        // Bean only have the older method name.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // Stores the layout height in pixels in main.contentHeight.
        main.contentHeight = layout.getHeight();
    }

}
