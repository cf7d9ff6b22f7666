/*
 * Subclass that makes startMeasure final and passes the type and callback straight to
 * HealthMeasureUIActivity.
 */
package com.ralvalix.jkezt.health.utils;

import com.ralvalix.jkezt.health.api.HealthMeasureUIActivity;

public class HealthMeasureActivity extends HealthMeasureUIActivity {
   @Override
   public final void startMeasure(HealthMeasureType type, HealthMeasureCallback callback) {
      super.startMeasure(type, callback);
   }
}
