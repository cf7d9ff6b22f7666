package com.ralvalix.jkezt.health.chol;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class CholBeforeMealClick implements View.OnClickListener {

    final CholOtherType activity;

    CholBeforeMealClick(CholOtherType activity) {
        this.activity = activity;
    }

    /** 餐前: result code 0 with the "bmeal" extra. */
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("bmeal", "0");
        activity.setResult(0, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
