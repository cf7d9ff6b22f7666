package com.ralvalix.jkezt.health.ua;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class UaOtherTypeLandscapeEarlyMorningListener implements View.OnClickListener {

    final UaOtherTypeLandscape activity;

    UaOtherTypeLandscapeEarlyMorningListener(UaOtherTypeLandscape activity) {
        this.activity = activity;
    }

    /** 凌晨: result code 3 with the "earlymorning" extra. */
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("earlymorning", "0");
        activity.setResult(3, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
