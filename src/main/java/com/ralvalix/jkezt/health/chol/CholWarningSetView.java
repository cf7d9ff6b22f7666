/*
 * Activity for editing the upper and lower total cholesterol warning values. onCreate shows the
 * current limits from AppConfig. Tapping either row opens a WarningValueDialog pre-filled from
 * that limit, and its result returns through CholWarningValueCallback. submitWarningSet then sends
 * the two displayed values through WarningSetAdapter and passes the outcome to
 * CholWarningUploadCallback.
 */
package com.ralvalix.jkezt.health.chol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningValueDialog;
import com.ralvalix.jkezt.hwarning.WarningSetAdapter;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

public class CholWarningSetView extends Activity {
	WarningSetAdapter warningRequest;
	TextView valueView;
	private TextView unitView;
	private TextView titleView;
	TextView lowValueView;
	private TextView lowTitleView;
	private TextView lowUnitView;

	/**
	 * which selects the limit to edit: 0 for the maximum and 1 for the minimum.
	 */
	static void showValuePicker(CholWarningSetView view, int which) {
		char[] maxChars = NumberUtils.format(AppConfig.AppThresholds.CholesterolLimits.getMaxTc()).toCharArray();
		char[] minChars = NumberUtils.format(AppConfig.AppThresholds.CholesterolLimits.getMinTc()).toCharArray();
		WarningValueDialog dialog = new WarningValueDialog(view);
		// These defaults remain when the formatted limit has a length that is not split below.
		dialog.setIntegerValue(2);
		dialog.setDecimalCount(2);
		// The dialog opens only when both formatted limits have at most five characters; otherwise
		// the tap does nothing.
		if (maxChars.length <= 5 && minChars.length <= 5) {
			// "x.yz" gives the integer digit directly, "10.yz" means an integer part of 10
			if (which == 0 && maxChars.length == 4) {
				// Subtracting 48, the code of '0', turns a digit character into its value: "5.20"
				// gives 5, 2 and 0, while "10.35" gives a fixed 10 with decimals 3 and 5.
				dialog.setIntegerValue(maxChars[0] - 48);
				dialog.setFirstDecimal(maxChars[2] - 48);
				dialog.setSecondDecimal(maxChars[3] - 48);
			} else if (which == 0 && maxChars.length == 5) {
				dialog.setIntegerValue(10);
				dialog.setFirstDecimal(maxChars[3] - 48);
				dialog.setSecondDecimal(maxChars[4] - 48);
			} else if (which == 1 && minChars.length == 4) {
				dialog.setIntegerValue(minChars[0] - 48);
				dialog.setFirstDecimal(minChars[2] - 48);
				dialog.setSecondDecimal(minChars[3] - 48);
			} else if (which == 1 && minChars.length == 5) {
				dialog.setIntegerValue(10);
				dialog.setFirstDecimal(minChars[3] - 48);
				dialog.setSecondDecimal(minChars[4] - 48);
			}
			dialog.setMaxValue(10);
			if (!dialog.isShowing()) {
				dialog.show();
				dialog.setLabels("总胆固醇", "mmol/L", "总胆固醇");
				dialog.setOnValueSetListener(new CholWarningValueCallback(view, which));
			}
		}
	}

	static void submitWarningSet(CholWarningSetView view, WarningSetListData.WARNINGSETTYPE type) {
		// When offline only a toast is shown and nothing is sent.
		if (!NetworkUtils.isNetworkAvailable(view)) {
			Toast.makeText(view, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			// The WarningSetAdapter is created on the first submit and reused after that.
			if (view.warningRequest == null) {
				view.warningRequest = new WarningSetAdapter();
			}
			// Sends whatever text the two value views hold, maximum first and then minimum, so
			// they must already show the chosen values.
			view.warningRequest.save(view, view.valueView.getText().toString(), view.lowValueView.getText().toString(), type, new CholWarningUploadCallback(view));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_warnsetview);
		valueView=(TextView)findViewById(R.id.tv_content);
		unitView=(TextView)findViewById(R.id.tv_unit);
		titleView=(TextView)findViewById(R.id.tv_title);
		titleView.setText("总胆固醇（最高）");
		unitView.setText("mmol/L");
		lowValueView=(TextView)findViewById(R.id.tv_content1);
		lowUnitView=(TextView)findViewById(R.id.tv_unit1);
		lowTitleView=(TextView)findViewById(R.id.tv_title1);
		lowTitleView.setText("总胆固醇（最低）");
		lowUnitView.setText("mmol/L");
		
	
		findViewById(R.id.back_text).setOnClickListener(new CholWarningSetCloseClick(this));
		findViewById(R.id.ll_jkez_warn).setOnClickListener(new CholWarningSetMaxClick(this));
		findViewById(R.id.ll_jkez_warn1).setOnClickListener(new CholWarningSetMinClick(this));
		 // These strings are formatted the same way as the ones showValuePicker splits into
		 // digits.
		 String max=NumberUtils.format(AppConfig.AppThresholds.CholesterolLimits.getMaxTc());
		 String min=NumberUtils.format(AppConfig.AppThresholds.CholesterolLimits.getMinTc());
		 valueView.setText(max);
		 lowValueView.setText(min);
	}
}
