/*
 * Click handler on the landscape chart screen: with a network available it opens a
 * WheelDatePickerDialog whose selection goes through ValueInputForwarder to load that month;
 * without one only a toast is shown.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.health.WheelDatePickerDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class NetworkCheckClickListener implements android.view.View.OnClickListener {

	final HumanTreadLandscape landscape;
	
	NetworkCheckClickListener(HumanTreadLandscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public final void onClick(View view) {
		if (!NetworkUtils.isNetworkAvailable(landscape)) {
			Toast.makeText(landscape, "请先检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		WheelDatePickerDialog wheelDatePickerDialog = new WheelDatePickerDialog(
				landscape, 1);
		wheelDatePickerDialog.show();
		wheelDatePickerDialog.setOnDateSelectedListener(new ValueInputForwarder(this));
	}
}
