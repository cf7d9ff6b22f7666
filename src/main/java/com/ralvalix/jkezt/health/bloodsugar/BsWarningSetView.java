/*
 * Shows the four blood sugar warning ranges held in AppConfig thresholds and lets the user choose
 * and save new ones. showRangePicker opens a WarningValueDialog for one range type, whose chosen
 * values go to WarningRangeCallback. uploadWarningRange saves a range through WarningSetAdapter
 * and passes the type and both bounds to WarningUploadCallback, which handles the outcome.
 */
package com.ralvalix.jkezt.health.bloodsugar;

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

public class BsWarningSetView extends Activity {

	/**
	 * Created on the first upload and reused afterwards.
	 */
	WarningSetAdapter warningSetHelper;
	TextView beforeMealView, afterMealView, beforeSleepView, afterSleepView;

	/**
	 * Takes the maximum before the minimum but passes the minimum first to the dialog; the value
	 * listener is attached after the dialog is shown.
	 */
	void showRangePicker(float maxValue, float minValue, WarningSetListData.WARNINGSETTYPE type) {
		WarningValueDialog dialog = new WarningValueDialog(this, minValue, maxValue, type);
		if (!dialog.isShowing()) {
			dialog.show();
			dialog.setOnValueSetListener(new WarningRangeCallback(this, type));
		}
	}

	void uploadWarningRange(float maxValue, float minValue, WarningSetListData.WARNINGSETTYPE type) {
		// Without a network connection, a toast is shown and nothing is saved.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			if (warningSetHelper == null) {
				warningSetHelper = new WarningSetAdapter();
			}
			// Values are sent as float strings, so 7 becomes "7.0".
			warningSetHelper.save(this, String.valueOf(maxValue), String.valueOf(minValue), type,
					new WarningUploadCallback(this, type, minValue, maxValue));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_bswarnsetview);
		beforeMealView = (TextView) findViewById(R.id.tv_b_meal_content);
		afterMealView = (TextView) findViewById(R.id.tv_a_meal_content);
		beforeSleepView = (TextView) findViewById(R.id.tv_b_sleep_content);
		afterSleepView = (TextView) findViewById(R.id.tv_a_sleep_content);

		findViewById(R.id.back_text).setOnClickListener(new BsWarningSetCloseListener(this));
		findViewById(R.id.ll_jkez_bs_beforemealwarn).setOnClickListener(new BsBmWarningClickListener(this));
		findViewById(R.id.ll_jkez_aftermealwarn).setOnClickListener(new BsAmWarningClickListener(this));
		findViewById(R.id.ll_jkez_bs_beforesleepwarn).setOnClickListener(new BsBsWarningClickListener(this));
		findViewById(R.id.ll_jkez_aftersleepwarn).setOnClickListener(new BsEmWarningClickListener(this));

		// Each row shows its limits as "min~max", read from AppConfig once when the screen is
		// created; the rows use the Ac, Pbg, Qn and Morning limits in that order.
		beforeMealView.setText(AppConfig.AppThresholds.BloodSugarLimits.getAcMin() + "~" + AppConfig.AppThresholds.BloodSugarLimits.getAcMax());
		afterMealView.setText(AppConfig.AppThresholds.BloodSugarLimits.getPbgMin() + "~" + AppConfig.AppThresholds.BloodSugarLimits.getPbgMax());
		beforeSleepView.setText(AppConfig.AppThresholds.BloodSugarLimits.getQnMin() + "~" + AppConfig.AppThresholds.BloodSugarLimits.getQnMax());
		afterSleepView.setText(AppConfig.AppThresholds.BloodSugarLimits.getMorningMin() + "~" + AppConfig.AppThresholds.BloodSugarLimits.getMorningMax());
	}
	
}
