/*
 * Lets the user view and change the upper and lower body temperature warning limits. onCreate
 * shows the current limits from AppConfig.AppThresholds.EtgLimits, with getEtgw as the maximum and
 * getEtg as the minimum, and wires the two rows to listeners. showValuePicker opens a
 * ValuePickerDialog covering 32 to 42 ℃, preset from the chosen limit. saveWarningSet sends both
 * values as currently displayed through WarningSetAdapter.save, but only when the network is
 * available.
 */
package com.ralvalix.jkezt.health.tpt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.ValuePickerDialog;
import com.ralvalix.jkezt.hwarning.WarningSetAdapter;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

import com.ralvalix.jkezt.utils.NetworkUtils;

public class TptWarningSetView extends Activity
{
    TextView maxValueView;
    TextView minValueView;
    private TextView maxUnitView;
    private TextView maxTitleView;
    private TextView minUnitView;
    private TextView minTitleView;
    /**
     * Created on the first save and reused after that.
     */
    WarningSetAdapter adapter;

    /**
     * 弹出数值选择框，which 为 0 时设置最高值，为 1 时设置最低值
     */
    static void showValuePicker(TptWarningSetView view, int which)
    {
        // The limits are formatted with NumberUtils.format and split into characters so their
        // digits can be read one by one.
        char[] maxChars = NumberUtils.format(AppConfig.AppThresholds.EtgLimits.getEtgw()).toCharArray();
        char[] minChars = NumberUtils.format(AppConfig.AppThresholds.EtgLimits.getEtg()).toCharArray();
        ValuePickerDialog dialog = new ValuePickerDialog(view);
        dialog.setHourValue(32);
        dialog.setEndValue(42);
        dialog.setStartValue(32);
        // The dialog opens only when both formatted limits are at most 4 characters long. A
        // 4-character value such as "38.5" presets the whole part (3 × 10 + 8 = 38) and the tenth
        // (5); a shorter value keeps the default whole value of 32.
        if (maxChars.length <= 4 && minChars.length <= 4)
        {
            if (which == 0 && maxChars.length == 4)
            {
                dialog.setHourValue((maxChars[0] - '0') * 10 + (maxChars[1] - '0'));
                dialog.setMinuteValue(maxChars[3] - '0');
            } else if (which == 1 && minChars.length == 4)
            {
                dialog.setHourValue((minChars[0] - '0') * 10 + (minChars[1] - '0'));
                dialog.setMinuteValue(minChars[3] - '0');
            }
            // Unit, title and the TptWarningValueCallback carrying which are set after show, and
            // only if the dialog was not already showing.
            if (!dialog.isShowing())
            {
                dialog.show();
                dialog.setUnitAndTitle("℃", "体温预警设置");
                dialog.setValueSelectedListener(new TptWarningValueCallback(view, which));
            }
        }
    }

    static void saveWarningSet(TptWarningSetView view, WarningSetListData.WARNINGSETTYPE type)
    {
        // Offline, only a toast appears and nothing is saved.
        if (!NetworkUtils.isNetworkAvailable(view))
        {
            Toast.makeText(view, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
        } else
        {
            if (view.adapter == null)
            {
                view.adapter = new WarningSetAdapter();
            }
            // Both texts are read straight from the TextViews, so whatever they show is what gets
            // saved, together with the type and a TptUploadCallback for this view.
            view.adapter.save(view, view.maxValueView.getText().toString(), view.minValueView.getText().toString(), type, new TptUploadCallback(view));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_tpt_warnsetview);
        maxValueView = (TextView) this.findViewById(R.id.tv_content);
        maxUnitView = (TextView) this.findViewById(R.id.tv_unit);
        maxTitleView = (TextView) this.findViewById(R.id.tv_title);
        maxTitleView.setText("体温（最高）");
        maxUnitView.setText("℃");
        minValueView = (TextView) this.findViewById(R.id.tv_content1);
        minUnitView = (TextView) this.findViewById(R.id.tv_unit1);
        minTitleView = (TextView) this.findViewById(R.id.tv_title1);
        minTitleView.setText("体温（最低）");
        minUnitView.setText("℃");

        findViewById(R.id.back_text).setOnClickListener(new WarningBackClickListener(this));
        findViewById(R.id.ll_jkez_warn1).setOnClickListener(new TptWarningSetUpClickListener(this));
        findViewById(R.id.ll_jkez_warn).setOnClickListener(new TptWarningSetDownClickListener(this));

        // The initial texts come from string concatenation of the stored limits, not from
        // NumberUtils.format.
        String maxValue = ""+ AppConfig.AppThresholds.EtgLimits.getEtgw();
        String minValue =  ""+AppConfig.AppThresholds.EtgLimits.getEtg();
        maxValueView.setText(maxValue);
        minValueView.setText(minValue);
    }
}
