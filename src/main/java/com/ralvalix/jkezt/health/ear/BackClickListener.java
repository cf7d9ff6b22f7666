/*
 * Closes the EarMain screen when its back text view is tapped; EarMain attaches this listener in
 * onCreate.
 */
package com.ralvalix.jkezt.health.ear;

import android.view.View;

/**
 * 回退按钮事件
 */
final class BackClickListener implements View.OnClickListener {

    final EarMain activity;

    BackClickListener(EarMain activity) {
       this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
       activity.finish();
    }
}
