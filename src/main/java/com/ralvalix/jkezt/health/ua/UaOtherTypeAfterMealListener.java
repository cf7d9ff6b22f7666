package com.ralvalix.jkezt.health.ua;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class UaOtherTypeAfterMealListener implements View.OnClickListener {

    final UaOtherType activity;

    UaOtherTypeAfterMealListener(UaOtherType activity) {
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
