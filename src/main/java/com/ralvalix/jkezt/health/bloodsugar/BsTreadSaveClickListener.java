/*
 * Returns allData to the caller of BsTread under listExtraKey with resultCode, then finishes with
 * the close transition.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

import java.io.Serializable;

final class BsTreadSaveClickListener implements View.OnClickListener {
    final BsTread tread;

    BsTreadSaveClickListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onClick(View v) {
        Bundle extras = new Bundle();
        // allData must be a Serializable list implementation, or this cast throws
        // ClassCastException.
        extras.putSerializable(BsTread.listExtraKey, (Serializable) this.tread.allData);
        this.tread.setResult(BsTread.resultCode, this.tread.getIntent().putExtras(extras));
        this.tread.finish();
        ActivityUtils.closeTransition(this.tread);
    }
}
