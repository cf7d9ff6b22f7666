package com.ralvalix.jkezt.health.chol;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

/**
 * Opens the time-slot choice for the trend (CholOtherType, or CholOtherTypeLandscape when the screen is
 * turned); the chosen slot comes back as the result code (0..3 meal slots, 4 all day).
 */
final class CholTreadOtherTypeClick implements View.OnClickListener {

    final CholTread tread;

    CholTreadOtherTypeClick(CholTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onClick(View v) {
        boolean landscape = tread.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        tread.startActivityForResult(new Intent(tread, landscape ? CholOtherTypeLandscape.class : CholOtherType.class), 0);
        ActivityUtils.openTransition(tread);
    }
}
