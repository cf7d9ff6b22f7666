/*
 * Closes the BpInputValue screen without setting a result: it finishes the activity, then applies
 * the shared closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpInputValueCloseListener implements View.OnClickListener {
    final BpInputValue value;

    BpInputValueCloseListener(BpInputValue value) {
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        this.value.finish();
        ActivityUtils.closeTransition(this.value);
    }
}
