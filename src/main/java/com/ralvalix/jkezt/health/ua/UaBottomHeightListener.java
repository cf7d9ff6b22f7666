package com.ralvalix.jkezt.health.ua;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * One-shot listener that stores timeView's laid-out height in timeViewHeight, which
 * UaScrollOffsetListener subtracts from contentHeight.
 */
final class UaBottomHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final UaMain activity;

   UaBottomHeightListener(UaMain activity) {
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      // removeOnGlobalLayoutListener only exists from API 16 on
      if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
         this.activity.timeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         this.activity.timeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      // Captured only once, because the listener has already removed itself above.
      this.activity.timeViewHeight = this.activity.timeView.getHeight();
   }
}
