package com.ralvalix.jkezt.health.ua;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class UaOtherTypeBeforeSleepListener implements View.OnClickListener {

    final UaOtherType activity;

    UaOtherTypeBeforeSleepListener(UaOtherType activity) {
        this.activity = activity;
    }

    /** 睡前: result code 2 with the "bsleep" extra. */
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("bsleep", "0");
        activity.setResult(2, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
