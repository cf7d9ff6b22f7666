/*
 * Screen for viewing and editing the high and low uric acid warning limits. onCreate labels a
 * shared warning layout and shows both stored limits as formatted text. The two row listeners call
 * showEditDialog with 0 for the high limit or 1 for the low one. The dialog's listener writes the
 * new value back, and uploadWarningSet sends whatever text the two value views show.
 */
package com.ralvalix.jkezt.health.ua;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetAdapter;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningValueDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

public class UaWarningSetView extends Activity {
	private TextView maxTitleView;
	private TextView maxUnitView;
	TextView maxValueView;
	private TextView minTitleView;
	private TextView minUnitView;
	TextView minValueView;
	WarningSetAdapter warningRequest;

	void showEditDialog(int which) {
		UaWarningSetView view = this;
		// Both limits are formatted even though only one is edited, because the dialog opens only
		// when both fit in four characters.
		char[] highDigits = NumberUtils.format(AppConfig.AppThresholds.UricAcidLimits.getMaxUa()).toCharArray();
		char[] lowDigits = NumberUtils.format(AppConfig.AppThresholds.UricAcidLimits.getMinUa()).toCharArray();
		WarningValueDialog dialog = new WarningValueDialog(view);
		dialog.setDecimalCount(2);
		if (highDigits.length <= 4 && lowDigits.length <= 4) {
			// the value is shown as "X.YZ": take the digits around the point
			if (which == 0 && highDigits.length == 4) {
				// Subtracting 48, the code of '0', turns a digit character into its value: "0.42"
				// gives 0, 4 and 2; index 1 is the point and is skipped.
				dialog.setIntegerValue(highDigits[0] - 48);
				dialog.setFirstDecimal(highDigits[2] - 48);
				dialog.setSecondDecimal(highDigits[3] - 48);
			} else if (which == 1 && lowDigits.length == 4) {
				dialog.setIntegerValue(lowDigits[0] - 48);
				dialog.setFirstDecimal(lowDigits[2] - 48);
				dialog.setSecondDecimal(lowDigits[3] - 48);
			}
			// Labels and listener are set only on a dialog that was not already showing, after
			// show() has run.
			if (!dialog.isShowing()) {
				dialog.show();
				dialog.setLabels("尿酸", "mmol/L", "尿酸");
				dialog.setOnValueSetListener(new UaWarningSetValueListener(view, which));
			}
		}
	}

	void uploadWarningSet(WarningSetListData.WARNINGSETTYPE warningSetType) {
		UaWarningSetView view = this;
		// Without a network a toast is shown and nothing is sent.
		if (!NetworkUtils.isNetworkAvailable(view)) {
			Toast.makeText(view, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			// The request helper is created on first upload and reused afterwards.
			if (view.warningRequest == null) {
				view.warningRequest = new WarningSetAdapter();
			}
			// The sent limits come from the displayed text, so the views must already hold the
			// edited values.
			view.warningRequest.save(view, view.maxValueView.getText().toString(),
					view.minValueView.getText().toString(), warningSetType,
					new UaWarningSetUploadListener(view));
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ls_jkez_warnsetview);
		((TextView) findViewById(R.id.back_text)).setText("尿酸预警");
		maxValueView = (TextView) findViewById(R.id.tv_content);
		maxUnitView = (TextView) findViewById(R.id.tv_unit);
		maxTitleView = (TextView) findViewById(R.id.tv_title);
		maxTitleView.setText("尿酸（最高）");
		maxUnitView.setText("mmol/L");
		minValueView = (TextView) findViewById(R.id.tv_content1);
		minUnitView = (TextView) findViewById(R.id.tv_unit1);
		minTitleView = (TextView) findViewById(R.id.tv_title1);
		minTitleView.setText("尿酸（最低）");
		minUnitView.setText("mmol/L");
		findViewById(R.id.back_text).setOnClickListener(
				new UaBackClickListener(this));
		findViewById(R.id.ll_jkez_warn).setOnClickListener(
				new UaWarningSetMaxClickListener(this));
		findViewById(R.id.ll_jkez_warn1).setOnClickListener(
				new UaWarningSetMinClickListener(this));
		// The same formatting as showEditDialog, so the shown text matches the digits the dialog
		// starts from.
		String valueHigh = NumberUtils.format(AppConfig.AppThresholds.UricAcidLimits.getMaxUa());
		String valueLow = NumberUtils.format(AppConfig.AppThresholds.UricAcidLimits.getMinUa());
		maxValueView.setText(valueHigh);
		minValueView.setText(valueLow);
	}

}
