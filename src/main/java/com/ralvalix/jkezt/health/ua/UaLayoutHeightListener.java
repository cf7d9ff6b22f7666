package com.ralvalix.jkezt.health.ua;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * One-shot layout listener: it removes itself on the first layout pass, then stores the layout's
 * laid-out height in the activity's contentHeight.
 */
final class UaLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final UaMain activity;
   private final RelativeLayout layout;

   UaLayoutHeightListener(UaMain activity, RelativeLayout layout) {
      this.activity = activity;
      this.layout = layout;
   }

   @Override
   public final void onGlobalLayout() {
      // removeOnGlobalLayoutListener only exists from API 16 on
      if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
         this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      // Read inside the layout callback so getHeight returns the measured size rather than 0.
      this.activity.contentHeight = this.layout.getHeight();
   }
}
