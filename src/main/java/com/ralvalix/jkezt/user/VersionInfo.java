package com.ralvalix.jkezt.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.VersionUpdater;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.LoadingDialog;

/**
 * Third tab of UserCenter: the installed version and a check for a newer one.
 */
public class VersionInfo extends Fragment {

	LoadingDialog progressDialog;
	VersionUpdater updater;

	void checkVersion() {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog();
		}
		progressDialog.show(getActivity(), "正在获取最新版本信息");
		updater.requestVersionUpdate(getActivity(), new VersionCheckCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.ls_jkez_user_version, container, false);
		updater = new VersionUpdater();
		((TextView) contentView.findViewById(R.id.tv_version))
				.setText("当前版本:" + AndroidVersion.getVersionName(getActivity()));
		contentView.findViewById(R.id.tv_sure).setOnClickListener(new VersionCheckClickListener(this));
		return contentView;
	}
}
