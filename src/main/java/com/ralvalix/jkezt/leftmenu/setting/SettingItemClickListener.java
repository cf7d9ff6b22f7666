/*
 * Routes a tap on a Setting row by the row's SETTYPE. Most types start another activity, CACHES
 * opens a confirm prompt, and MESSAGE_SET does nothing. The row is looked up by index in the same
 * list the adapter shows.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.PromptBox;
import com.ralvalix.jkezt.leftmenu.setting.SetData.SETTYPE;
import com.ralvalix.jkezt.leftmenu.usercenter.ChangePwd;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class SettingItemClickListener implements AdapterView.OnItemClickListener {

    final Setting setting;

    SettingItemClickListener(final Setting setting){
        this.setting = setting;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int index, long id) {
        final SetData data = (SetData) this.setting.items.get(index);
        if (SETTYPE.CHANGE_PWD == data.getType()) {
            IntentUtils.startActivity(this.setting, ChangePwd.class);
        }else if (SETTYPE.MESSAGE_SET == data.getType()) {

        } else if (SETTYPE.FEED_BACK == data.getType()) {
            IntentUtils.startActivity(this.setting, FeedBack.class);
        } else if (SETTYPE.VERSION_UPDATE == data.getType()) {
            IntentUtils.startActivity(this.setting, CheckNewVersion.class);
        } else if (SETTYPE.GUIDE_PAGE == data.getType()) {
            IntentUtils.startActivity(this.setting, ViewPagerShow.class);
        } else if (SETTYPE.ABOUT == data.getType()) {
            IntentUtils.startActivity(this.setting, VersionInfo.class);
        } else if (SETTYPE.CACHES == data.getType()) {
            // Nothing is deleted until the prompt calls onPull on ClearCacheConfirmCallback.
            PromptBox.show(this.setting, "清除缓存", "确定清除缓存?", new ClearCacheConfirmCallback(this.setting));
        }
        // Runs after every branch, including CACHES and MESSAGE_SET.
        ActivityUtils.openTransition(this.setting);
    }
}
