package com.ralvalix.jkezt.health.chol;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class CholAllDayClick implements View.OnClickListener {

    final CholOtherType activity;

    CholAllDayClick(CholOtherType activity) {
        this.activity = activity;
    }

    /** 全天: result code 4 with the "allday" extra. */
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("allday", "0");
        activity.setResult(4, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
