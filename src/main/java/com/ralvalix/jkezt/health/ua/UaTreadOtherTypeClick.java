package com.ralvalix.jkezt.health.ua;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

/**
 * Opens the time-slot choice for the trend (UaOtherType, or UaOtherTypeLandscape when the screen is
 * turned); the chosen slot comes back as the result code (0..3 meal slots, 4 all day).
 */
final class UaTreadOtherTypeClick implements View.OnClickListener {

    final UaTread tread;

    UaTreadOtherTypeClick(UaTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onClick(View v) {
        boolean landscape = tread.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        tread.startActivityForResult(new Intent(tread, landscape ? UaOtherTypeLandscape.class : UaOtherType.class), 0);
        ActivityUtils.openTransition(tread);
    }
}
