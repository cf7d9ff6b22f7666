/*
 * Opens the warning settings screen for a logged-in user. When the current user has no id, it
 * starts Login instead. Otherwise it starts HumanWarningSetView. The opening transition runs in
 * both cases.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class OpenWarningSetClickListener implements View.OnClickListener
{
	
	final HumanMain activity;
	
	
	
	
	OpenWarningSetClickListener(final HumanMain activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		if(null == AppConfig.CurrentUser.getUserId())
		{
			IntentUtils.startActivity(activity, Login.class);
		}
		else
		{
			IntentUtils.startActivity(activity, HumanWarningSetView.class);
		}
		
		ActivityUtils.openTransition(activity);
	}
	
}
