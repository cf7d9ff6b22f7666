/*
 * Turns the sex radio group's selection into the settings screen's sex field: the male button's id
 * gives 1, and any other checked id, including -1 for a cleared group, gives 0.
 */
package com.ralvalix.jkezt.user;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

final class UserSettingCheckListener implements OnCheckedChangeListener {
	
	final UserSetting settingActivity;
	
	UserSettingCheckListener(UserSetting setting) {
		settingActivity = setting;	
	}


	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId == settingActivity.maleButton.getId()){
			//选中男
			settingActivity.sex = 1;
		}else {
			//选中女
			settingActivity.sex = 0;
		}
		
	}

}
