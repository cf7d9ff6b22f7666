/*
 * Opens the wheel date picker only when a network is available; otherwise it shows a short toast
 * asking the user to check the network. The chosen range reaches BpTread through
 * BpTreadDialogResultListener.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.health.WheelDatePickerDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class BpTreadNetworkClickListener implements View.OnClickListener {

	final BpTread tread;

	BpTreadNetworkClickListener(BpTread tread) {
		this.tread = tread;
	}
	@Override
	public final void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(tread)) {
			Toast.makeText(tread, "请先检查网络", Toast.LENGTH_SHORT).show();
		} else {
			WheelDatePickerDialog dialog = new WheelDatePickerDialog(tread,0);
			dialog.show();
			dialog.setOnDateSelectedListener(new BpTreadDialogResultListener(this));
		}
	}
}
