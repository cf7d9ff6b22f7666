package com.ralvalix.jkezt;

import android.app.Activity;
import android.os.Bundle;

public class DemoTestActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_demo_test);
	}
}
