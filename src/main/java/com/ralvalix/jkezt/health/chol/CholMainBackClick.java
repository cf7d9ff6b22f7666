package com.ralvalix.jkezt.health.chol;

import android.view.View;

/**
 * 返回按钮事件
 */
final class CholMainBackClick implements View.OnClickListener {

    final CholMain main;

    CholMainBackClick(CholMain main) {
        this.main = main;
    }

    @Override
    public final void onClick(View v) {
        main.finish();
    }
}
