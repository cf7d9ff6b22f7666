/*
 * Shows the three blood pressure alarm ranges (systolic, diastolic and pulse) as min~max text,
 * read from AppConfig.AppThresholds.BloodPressureLimits when the screen is created. Each row has
 * its own click listener. showWarningDialog opens a BpRangeDialog for one WARNINGSETTYPE and hands
 * its values to BpWarningRangeCallback. submitWarning sends a range through WarningSetAdapter with
 * BpWarningUploadCallback.
 */
package com.ralvalix.jkezt.health.bp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetAdapter;
import com.ralvalix.jkezt.hwarning.BpRangeDialog;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.utils.NetworkUtils;

/**
 * 血压预警设置
 */
public class BpWarningSetView extends Activity {
    TextView maxValueView;
    TextView minValueView;
    WarningSetAdapter warningRequester;
    TextView pulseValueView;

    /**
     * A new dialog is built on each call. Its value listener is attached right after show() and is
     * given the same range type the dialog was opened with.
     */
    void showWarningDialog(int maxValue, int minValue, WarningSetListData.WARNINGSETTYPE type) {
        BpRangeDialog dialog = new BpRangeDialog(this, maxValue, minValue, type);
        if (!dialog.isShowing()) {
            dialog.show();
            dialog.setValueListener(new BpWarningRangeCallback(this, type));
        }
    }

    /**
     * Nothing is sent without a network connection; the user is told to retry. The requester is
     * created once and reused.
     */
    void submitWarning(String maxValue, String minValue, WarningSetListData.WARNINGSETTYPE type) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
        } else {
            if (warningRequester == null) {
                warningRequester = new WarningSetAdapter();
            }
            // The upload callback receives minValue before maxValue, the reverse of the order
            // passed to save.
            warningRequester.save(this, maxValue, minValue, type,
                    new BpWarningUploadCallback(this, type, minValue, maxValue));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bpwarnsetview);
        maxValueView = (TextView) findViewById(R.id.tv_max_content);
        minValueView = (TextView) findViewById(R.id.tv_min_content);
        // The pulse range is shown in tv_min_content1.
        pulseValueView = (TextView) findViewById(R.id.tv_min_content1);
        View close = findViewById(R.id.back_text);
        close.setOnClickListener(new BpWarningSetCloseListener(this));
        View maxview = findViewById(R.id.ll_jkez_bpmaxwarn);
        maxview.setOnClickListener(new MaxBpWarningClickListener(this));
        View minview = findViewById(R.id.ll_jkez_bpminwarn);
        minview.setOnClickListener(new MinBpWarningClickListener(this));
        View pulseView = findViewById(R.id.ll_jkez_bpminwarn1);
        pulseView.setOnClickListener(new HeartWarningClickListener(this));

        // Each range reads as min~max, for example 90~140. The values are read once here, when the
        // screen is created.
        maxValueView.setText(AppConfig.AppThresholds.BloodPressureLimits.getMinSystolic() + "~"
                + AppConfig.AppThresholds.BloodPressureLimits.getMaxSystolic());
        minValueView.setText(AppConfig.AppThresholds.BloodPressureLimits.getMinDiastolic() + "~"
                + AppConfig.AppThresholds.BloodPressureLimits.getMaxDiastolic());
        pulseValueView.setText(AppConfig.AppThresholds.BloodPressureLimits.getMinPulse() + "~"
                + AppConfig.AppThresholds.BloodPressureLimits.getMaxPulse());
    }
}
