/*
 * After a layout pass, sizes TptMain's result area from the content height minus the time view,
 * the target view and a 15-pixel margin.
 */
package com.ralvalix.jkezt.health.tpt;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * 布局完成后根据高度设置目标视图位置
 */
final class TptHeightListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final TptMain main;
    
    TptHeightListener(TptMain main) {
        this.main = main;
    }
    
    @Override
    public void onGlobalLayout() {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            main.targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            main.timeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // Example: contentHeight 800, timeViewHeight 100 and a target height of 60 give a target Y of 800 - 100 -
        // 60 - 15 = 625.
        int targetHeight = main.targetView.getHeight();
        // Needs main.contentHeight, which TptLayoutListener fills in, and main.timeViewHeight to
        // be set before this runs.
        TptMain.resizeResultArea(main, main.contentHeight - main.timeViewHeight - targetHeight - 15);
    }

}
