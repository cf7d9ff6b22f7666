package com.ralvalix.jkezt.health.fat;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

import java.io.Serializable;

final class ThreadDoneClickListener
        implements View.OnClickListener {
    final FatTread owner;

    ThreadDoneClickListener(FatTread fatTread) {
        this.owner = fatTread;
    }

    @Override
    public final void onClick(View view) {
        // The list is returned through the launching intent under extraKey, with resultCode as
        // the result code.
        Bundle bundle = new Bundle();
        bundle.putSerializable(FatTread.extraKey, (Serializable) this.owner.dataList);
        owner.setResult(FatTread.resultCode, owner.getIntent().putExtras(bundle));
        owner.finish();
        ActivityUtils.closeTransition(this.owner);
    }
}
