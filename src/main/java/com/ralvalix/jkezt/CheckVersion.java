package com.ralvalix.jkezt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.jkezt.adapter.VersionUpdater;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.VersionData;
import com.ralvalix.jkezt.server.UpdateService;
import com.ralvalix.jkezt.utils.ActivityUtils;

public class CheckVersion extends Activity implements View.OnClickListener {
	public static void start(Context context, VersionData versionData) {
		Intent intent = new Intent(context, CheckVersion.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("CheckVersion", versionData);
		intent.putExtras(bundle);
		((Activity) context).startActivity(intent);
		ActivityUtils.openTransition(context);
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_cancel) {
			finish();
			ActivityUtils.closeTransition(CheckVersion.this);
			new VersionUpdater().setUpdateFlag(CheckVersion.this, true);
		} else if (id == R.id.tv_sure) {
			finish();
			ActivityUtils.closeTransition(CheckVersion.this);
			startService(new Intent(CheckVersion.this, UpdateService.class));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_check_version);

		TextView versionView = (TextView) findViewById(R.id.tv_version);
		TextView contentView = (TextView) findViewById(R.id.tv_content);
		TextView cancelView = (TextView) findViewById(R.id.tv_cancel);
		TextView sureView = (TextView) findViewById(R.id.tv_sure);

		cancelView.setOnClickListener(this);
		sureView.setOnClickListener(this);

		VersionData versionData = (VersionData) getIntent().getExtras().getSerializable("CheckVersion");
		AppConfig.versionName = versionData.getVersionName();
		AppConfig.downloadUrl = versionData.getDownloadUrl();

		versionView.setText("最新版本(" + versionData.getVersionName() + ")");
		contentView.setText(versionData.getContent().replaceAll("#", "\n"));
	}
}
