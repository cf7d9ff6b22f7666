package com.ralvalix.jkezt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.api.HealthDemoActivity;
import com.ralvalix.jkezt.health.ear.EarMain;
import com.ralvalix.jkezt.utils.IntentUtils;

public class DemoTestActivity extends Activity implements View.OnClickListener {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_demo_test);
		findViewById(R.id.btn_demo_measure).setOnClickListener(this);
		findViewById(R.id.btn_demo_ear).setOnClickListener(this);
	}

	// the module's demos (the device read-out of the SDK and the ear thermometer), behind the app key as in MainMenu
	@Override
	public void onClick(View view) {
		if (!AppConfig.appKeyValid) {
			Toast.makeText(this, "请核对APPKEY", Toast.LENGTH_SHORT).show();
		} else if (view.getId() == R.id.btn_demo_measure) {
			IntentUtils.startActivity(this, HealthDemoActivity.class);
		} else {
			IntentUtils.startActivity(this, EarMain.class);
		}
	}
}
