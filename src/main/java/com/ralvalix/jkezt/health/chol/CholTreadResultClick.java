package com.ralvalix.jkezt.health.chol;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

import java.io.Serializable;

final class CholTreadResultClick implements View.OnClickListener {
    final CholTread tread;

    CholTreadResultClick (final CholTread tread) {
        this.tread = tread;
    }

    /**
     * Returns all records under EXTRA_KEY with resultCode as the result code. records must be
     * Serializable or the cast throws.
     */
    @Override
    public final void onClick (final View v) {
        final Bundle transferBundle = new Bundle();
        transferBundle.putSerializable(CholTread.EXTRA_KEY, (Serializable) tread.records);

        tread.setResult(
                CholTread.resultCode, tread.getIntent().putExtras(transferBundle)
        );
        tread.finish();
        ActivityUtils.closeTransition(tread);
    }
}
