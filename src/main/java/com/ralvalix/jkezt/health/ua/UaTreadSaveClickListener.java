/*
 * Finishes the history screen and returns its accumulated list to the caller. The list is put in
 * the screen's own intent under EXTRA_LIST with the pendingResult code. The list object itself
 * must be serializable at runtime for the cast to succeed.
 */
package com.ralvalix.jkezt.health.ua;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

import java.io.Serializable;

final class UaTreadSaveClickListener implements View.OnClickListener {
    final UaTread tread;

    UaTreadSaveClickListener(UaTread uaTread) {
        this.tread = uaTread;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UaTread.EXTRA_LIST, (Serializable) tread.list);
        tread.setResult(UaTread.pendingResult, tread.getIntent().putExtras(bundle));
        tread.finish();
        ActivityUtils.closeTransition(this.tread);
    }
}
