package com.ralvalix.jkezt.health.tpt;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

/** Records the height of the time label once, for the result area size. */
final class TptWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final TptMain main;

    TptWidthListener(TptMain main) {
        this.main = main;
    }

    @Override
    public void onGlobalLayout() {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            main.timeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            main.timeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        main.timeViewHeight = main.timeView.getHeight();
    }
}
