/*
 * Handles the all-day-type button. A click adds "allday" = "0" to the launching intent, returns it
 * with result code 0, and finishes with the close transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpAllDayTypeClickListener implements View.OnClickListener {
    final BpOtherType activity;

    BpAllDayTypeClickListener(final BpOtherType activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Bundle bundle = new Bundle();
        bundle.putString("allday", "0");
        // Code 0 equals Activity.RESULT_CANCELED, which a back press also returns. The caller can
        // only tell this choice apart by the "allday" extra.
        this.activity.setResult(0, this.activity.getIntent().putExtras(bundle));
        this.activity.finish();
        ActivityUtils.closeTransition(this.activity);
    }
}
