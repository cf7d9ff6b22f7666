/*
 * Shows one surface-temperature reading passed in as a BTTptData extra. The static running and
 * instance fields let other code find the open screen.
 */
package com.ralvalix.jkezt.health.tpt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.utils.BTTptData;
import com.ralvalix.jkezt.utils.ActivityUtils;

public class SpaceMain extends Activity {

	public static boolean running = false;

	public static SpaceMain instance = null;

	private TextView resultView;

	public final void closePage() {
		this.finish();
		ActivityUtils.closeTransition(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ls_jkez_space_main);

		resultView = (TextView) this.findViewById(R.id.space_result);
		this.findViewById(R.id.back_text).setOnClickListener(new SpaceClickListener(this));

		Bundle extras = getIntent().getExtras();
		// The extras must carry a BTTptData under the key "SpaceMain"; if the extras or the key
		// are missing, this ends in a NullPointerException.
		BTTptData tptData = (BTTptData) extras.get("SpaceMain");
		float temperature = tptData.getSurfaceTemperature();
		// A reading of 0 leaves the result text as the layout set it, while 36.5 shows as "36.5℃".
		if (0 != temperature) {
			resultView.setText(new StringBuilder(String.valueOf(tptData.getSurfaceTemperature())).append("℃").toString());
		}
		if (null != tptData.getMac()) {
			Toast.makeText(this, tptData.getMac(), Toast.LENGTH_SHORT).show();
		}

		running = true;
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		running = false;
		// The field is cleared only if it still points to this object, so a newer instance
		// registered before this one is destroyed keeps its reference.
		if (instance == this) {
			instance = null;
		}
	}
}
