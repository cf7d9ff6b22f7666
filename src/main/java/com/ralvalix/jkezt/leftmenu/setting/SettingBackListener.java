/*
 * Back-label handler for Setting: it finishes the activity and then applies the close transition,
 * the same order the other back handlers here use.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class SettingBackListener implements View.OnClickListener {

    final Setting setting;

    SettingBackListener(final Setting setting){
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        this.setting.finish();
        ActivityUtils.closeTransition(this.setting);
    }
}
