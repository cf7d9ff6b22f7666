/*
 * Hosts a tabbed user centre. Three fragments, in the order user info, password change and version
 * info, are handed to TabFragmentController together with the radio group and the tab_content
 * container, and the controller switches between them. Tab changes and taps on the title view go
 * to listeners bound to this activity.
 */
package com.ralvalix.jkezt.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvalix.jkezt.ChangePwd;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.control.TabFragmentController;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserCenter extends FragmentActivity {

	private RadioGroup tabGroup;

	public List fragments = new ArrayList();

	TextView titleText;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passing the result to the FragmentActivity base lets it reach a fragment that started
		// the request.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ls_jkez_usercenter);

		titleText = (TextView) findViewById(R.id.title_text);

		fragments.add(new Userinfo());
		fragments.add(new ChangePwd());
		fragments.add(new VersionInfo());

		tabGroup = (RadioGroup) findViewById(R.id.tabs_rg);

		TabFragmentController controller = new TabFragmentController(this, fragments, R.id.tab_content, tabGroup);

		controller.setOnTabChangedListener(new UserCenterTabListener(this));

		// This is the same view as titleText, so the back handler sits on the title.
		TextView rtnBtn = (TextView) findViewById(R.id.title_text);
		rtnBtn.setOnClickListener(new UserCenterBackListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		  if (AppConfig.analyticsEnabled)
		    {
		        MobclickAgent.onResume(this);
		    }
	}

	@Override
	public void onPause() {
		super.onPause();
		 if (AppConfig.analyticsEnabled)
		    {
		        MobclickAgent.onPause(this);
		    }
	}

}
