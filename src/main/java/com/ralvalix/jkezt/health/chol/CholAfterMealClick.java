package com.ralvalix.jkezt.health.chol;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class CholAfterMealClick implements View.OnClickListener {

    final CholOtherType activity;

    CholAfterMealClick(CholOtherType activity) {
        this.activity = activity;
    }

    /** 餐后: result code 1 with the "ameal" extra. */
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("ameal", "0");
        activity.setResult(1, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
