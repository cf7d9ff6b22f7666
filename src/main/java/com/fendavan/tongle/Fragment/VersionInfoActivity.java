/*
 * Shows the app's version inside a fragment. onCreateView inflates the layout, binds the header,
 * back button and version text, sets the header, and fills the version line from
 * VersionCodeAndNameUtils; the back button returns through MainActivity.backToFragment.
 */
package com.fendavan.tongle.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.VersionCodeAndNameUtils;

public class VersionInfoActivity extends Fragment {

	@Bind(R.id.tv_app_versioncode)
	TextView tv_app_versioncode;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;

	private Context mContext;
	private View view;
	@Bind(R.id.title)
	TextView title;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.actvity_version_info, container,false);
		// Binding has to come before initTitle and initView, which write into the bound title and
		// tv_app_versioncode fields.
		ButterKnife.bind(this, view);
		mContext = getActivity();
		initTitle();
		initView();
		return view;
	}

	private void initTitle() {
	
			title.setText("版本信息");
	
	}

	
	private void initView() {
		VersionCodeAndNameUtils.getVersionCode(mContext);
		String versionName = VersionCodeAndNameUtils.getVersionName(mContext);
		// The line is the fixed prefix followed by v and the version name, so a version name of
		// 1.2 shows as v1.2.
		tv_app_versioncode.setText("同乐养老   版本：v" + versionName);
	}
	@OnClick(R.id.rl_back)
	public void back() {

		MainActivity.backToFragment();

	}
}
