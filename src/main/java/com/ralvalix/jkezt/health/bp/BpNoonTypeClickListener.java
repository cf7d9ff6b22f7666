/*
 * Handles the noon-type button. A click adds "noon" = "0" to the launching intent, returns it with
 * result code 3, and finishes with the close transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpNoonTypeClickListener implements View.OnClickListener {
    final BpOtherType activity;

    BpNoonTypeClickListener(final BpOtherType bpOtherType) {
        this.activity = bpOtherType;
    }

    @Override
    public final void onClick(final View v) {
        final Bundle bundle = new Bundle();
        bundle.putString("noon", "0");
        // The result has to be set before finish, or the caller gets nothing.
        this.activity.setResult(3, this.activity.getIntent().putExtras(bundle));
        this.activity.finish();
        ActivityUtils.closeTransition(this.activity);
    }
}
