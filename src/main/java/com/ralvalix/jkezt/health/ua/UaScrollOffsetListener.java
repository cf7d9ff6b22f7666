package com.ralvalix.jkezt.health.ua;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * One-shot listener that computes the activity's scroll offset once targetView has been laid out.
 */
final class UaScrollOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final UaMain activity;

   UaScrollOffsetListener(UaMain activity) {
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      // removeOnGlobalLayoutListener only exists from API 16 on
      if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
         this.activity.targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         this.activity.timeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int height = this.activity.targetView.getHeight();
      // Offset is contentHeight minus timeViewHeight minus targetView height minus 15, e.g. 800 - 200 - 100
      // - 15 = 485; it is only meaningful once both height listeners have stored their values.
      this.activity.adjustResultLayout(this.activity.contentHeight - this.activity.timeViewHeight - height - 15);
   }
}
