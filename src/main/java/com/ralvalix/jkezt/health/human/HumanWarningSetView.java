/*
 * Screen that shows and edits the weight warning range. onCreate shows the current range from
 * AppConfig's body-composition limits as "min~max". showWarningDialog opens a WarningValueDialog
 * whose WarningRangeCallback receives the chosen values. saveWarningValue sends a range through
 * WarningSetAdapter and reports the outcome to WarningUploadCallback.
 */
package com.ralvalix.jkezt.health.human;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetAdapter;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningValueDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

/**
 * 体重设置警告值的页面
 * 
 */
public class HumanWarningSetView extends Activity {

	private TextView titleView, unitView;
	TextView contentView;
	WarningSetAdapter warningService;

	void showWarningDialog(int maxValue, int minValue,
			WarningSetListData.WARNINGSETTYPE warningSetType) {
		WarningValueDialog dialog = new WarningValueDialog(this, maxValue,
				minValue);
		// The dialog's maximum is then set to 149, whatever maxValue was passed in.
		dialog.setMaxValue(149);
		if (!dialog.isShowing()) {
			dialog.show();
			// The labels and listener are applied after show().
			dialog.setLabels("体重预警设置", "kg", "体重预警值");
			dialog.setOnValueSetListener(new WarningRangeCallback(this,
					warningSetType));
		}
	}

	void saveWarningValue(int maxValue, int minValue,
			WarningSetListData.WARNINGSETTYPE warningSetType) {
		// With no network, only a toast is shown and nothing is saved.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			// The adapter is created on first save and reused after that.
			if (warningService == null) {
				warningService = new WarningSetAdapter();
			}
			warningService.save(this, String.valueOf(maxValue),
					String.valueOf(minValue), warningSetType,
					new WarningUploadCallback(this, minValue, maxValue));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_warnsetview);
		((TextView) this.findViewById(R.id.back_text)).setText("体重预警");
		titleView = (TextView) this.findViewById(R.id.tv_title);
		contentView = (TextView) this.findViewById(R.id.tv_content);
		unitView = (TextView) this.findViewById(R.id.tv_unit);
		titleView.setText("体重");
		unitView.setText("kg");

		findViewById(R.id.back_text).setOnClickListener(
				new WarningSetCancelListener(this));
		findViewById(R.id.ll_jkez_warn1).setVisibility(View.GONE);
		findViewById(R.id.ll_jkez_warn).setOnClickListener(
				new WeightWarningClickListener(HumanWarningSetView.this));
		// The int casts truncate, so a limit of 45.9 shows as 45.
		int lower = (int) AppConfig.AppThresholds.BodyCompositionLimits
				.getMinWeight();
		int upper = (int) AppConfig.AppThresholds.BodyCompositionLimits
				.getMaxWeight();
		contentView.setText(lower + "~" + upper);
	}

}
