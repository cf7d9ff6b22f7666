/*
 * Activity listing four alarm ranges, for weight, body fat, visceral fat and water, taken from the
 * limits in AppConfig. Clicking a row opens a range dialog through that row's listener. The
 * dialog's confirmation goes to FatWarningRangeCallback. Saving goes through saveWarningRange,
 * which needs the network and passes the result to FatWarningUploadCallback along with the type
 * and both values.
 */
package com.ralvalix.jkezt.health.fat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningRangeDialog;
import com.ralvalix.jkezt.hwarning.WarningSetAdapter;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.utils.NetworkUtils;

public class FatWarningSetView
        extends Activity {
    TextView weightText;
    TextView fatText;
    TextView infatText;
    TextView waterText;

    /**
     * Created on the first save and reused after that.
     */
    WarningSetAdapter warningSetRequester;

    /**
     * Saving needs a network connection. Without one, a short toast is shown and nothing is sent.
     * The requester is created once and reused.
     */
    static void saveWarningRange(FatWarningSetView view, int maxValue, int minValue,
            WarningSetListData.WARNINGSETTYPE warningSetType) {
        if (!NetworkUtils.isNetworkAvailable(view)) {
            Toast.makeText(view, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
        } else {
            if (view.warningSetRequester == null) {
                view.warningSetRequester = new WarningSetAdapter();
            }
            // Both values are sent as decimal strings, the maximum before the minimum.
            view.warningSetRequester.save(view, String.valueOf(maxValue),
                    String.valueOf(minValue), warningSetType,
                    new FatWarningUploadCallback(view, warningSetType, minValue, maxValue));
        }
    }

    /**
     * The dialog starts with the given values. For fat, visceral fat and water its maximum and
     * minimum are then replaced with fixed pairs: 4 to 45, 1 to 50, and 37 to 67. Weight keeps the
     * values passed in.
     */
    static void showRangePicker(FatWarningSetView view, int maxValue, int minValue,
            WarningSetListData.WARNINGSETTYPE warningSetType, String name, String unit, String title) {
        WarningRangeDialog rangeDialog = new WarningRangeDialog(view, maxValue, minValue);
        WarningSetListData.WARNINGSETTYPE defaultType = WarningSetListData.WARNINGSETTYPE.TYPE_WEIGHT;
        if (warningSetType == WarningSetListData.WARNINGSETTYPE.TYPE_FAT) {
            rangeDialog.setMaxValue(45);
            rangeDialog.setMinValue(4);
        }
        if (warningSetType == WarningSetListData.WARNINGSETTYPE.TYPE_INFAT) {
            rangeDialog.setMaxValue(50);
            rangeDialog.setMinValue(1);
        }
        if (warningSetType == WarningSetListData.WARNINGSETTYPE.TYPE_WATER) {
            rangeDialog.setMaxValue(67);
            rangeDialog.setMinValue(37);
        }
        if (!rangeDialog.isShowing()) {
            rangeDialog.show();
            // Texts and the confirm listener are set only after the dialog is shown.
            rangeDialog.setTexts(name, unit, title);
            rangeDialog.setOnConfirmListener(new FatWarningRangeCallback(view, warningSetType));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_fatwarnsetview);
        this.weightText = ((TextView) findViewById(R.id.tv_weight_content));
        this.fatText = ((TextView) findViewById(R.id.tv_fat_content));
        this.infatText = ((TextView) findViewById(R.id.tv_infat_content));
        this.waterText = ((TextView) findViewById(R.id.tv_water_content));
        // Weight limits are cast to int, so a fractional limit such as 55.8 shows as 55. The other
        // limits are shown exactly as returned.
        this.weightText.setText(new StringBuilder()
                .append((int) AppConfig.AppThresholds.BodyCompositionLimits.getMinWeight())
                .append("~").append((int) AppConfig.AppThresholds.BodyCompositionLimits.getMaxWeight()).toString());
        this.fatText.setText(new StringBuilder()
                .append(AppConfig.AppThresholds.BodyCompositionLimits.getFatMin())
                .append("~").append(AppConfig.AppThresholds.BodyCompositionLimits.getFatMax()).toString());
        this.infatText.setText(new StringBuilder()
                .append(AppConfig.AppThresholds.BodyCompositionLimits.getVisceralFatMin())
                .append("~").append(AppConfig.AppThresholds.BodyCompositionLimits.getVisceralFatMax()).toString());
        this.waterText.setText(new StringBuilder()
                .append(AppConfig.AppThresholds.BodyCompositionLimits.getMoistureMin())
                .append("~").append(AppConfig.AppThresholds.BodyCompositionLimits.getMoistureMax()).toString());
        findViewById(R.id.back_text).setOnClickListener(new FatWarningCloseListener(this));
        findViewById(R.id.ll_jkez_weight_warn).setOnClickListener(new FatWeightWarningClickListener(this));
        findViewById(R.id.ll_jkez_fat_warn).setOnClickListener(new FatPercentWarningClickListener(this));
        findViewById(R.id.ll_jkez_infat_warn).setOnClickListener(new FatVisceralWarningClickListener(this));
        findViewById(R.id.ll_jkez_water_warn).setOnClickListener(new FatWaterWarningClickListener(this));
    }
}
