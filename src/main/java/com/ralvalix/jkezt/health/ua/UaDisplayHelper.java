/*
 * Renders uric acid results onto views that the caller supplies. showError replaces the result
 * with an error label and toasts the message. showUaResult writes the time, the value with its
 * unit and the change from the previous reading. When an arrow view is given, it also sorts the
 * value into low, normal or high, tints the label, result and unit, and passes an angle to
 * ActivityUtils.rotate.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

/** Ua结果及错误显示工具类 */
public final class UaDisplayHelper {
    
    private static Toast toast;

    /** 显示错误 */
    public static void showError(Context context, String msg, TextView resultText, TextView unitText) {

        if (toast == null) toast = new Toast(context.getApplicationContext());
        // 测量结果显示错误
        resultText.setText("错误");
        resultText.setTextSize(26);
        // 单位显示
        unitText.setText(" ");

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示Ua测量结果
     * 
     * @param data
     *            本次测量数据
     * @param lastData
     *            上次测量数据
     * @param resultText
     *            测量结果文本控件
     * @param unitText
     *            单位文本控件
     */
    public static void showUaResult(UaData data, UaData lastData, TextView resultText,
            TextView unitText, TextView differenceText, TextView timeText, ImageView stateArrow,
            TextView stateLabel) {

        String measureTime = DateUtils.format(DateUtils.parseDate(data.getCreateTime()));
        String measureValue = NumberUtils.format(NumberUtils.toFloat(data.getValue()));
        // The value is parsed back from the formatted text, so the comparison with the last
        // reading uses the number as displayed rather than the raw stored string.
        float value = NumberUtils.toFloat(measureValue);
        // With no previous record, last is 0 and any positive value reads as a rise; e.g. value
        // 0.5 with lastData null gives a rise of 0.5, and value 1.25 against 1.0 gives a rise of
        // format(0.25).
        float last = (lastData != null) ? NumberUtils.toFloat(lastData.getValue()) : 0;
        
        
        timeText.setText("测量时间：" + measureTime);
        
        // Label, colours and arrow change only when an arrow view is passed and the value text is
        // not empty; a negative value matches no range and leaves them as they were.
        if (stateArrow != null && !NumberUtils.isEmpty(measureValue)) {
            float bsValueFloat = NumberUtils.toFloat(measureValue);
            // Ranges are half-open: [0, 0.18) is low, [0.18, 1.19) is normal, and 1.19 or more is
            // high. So 0.18 counts as normal and turns the arrow by 60, while 1.19 counts as high
            // and turns it by 180.
            if (bsValueFloat >= 0 && bsValueFloat < 0.18) { //偏低
                int color = Color.parseColor("#7BC8B9");
                stateLabel.setTextColor(color);
                stateLabel.setText("偏低");
                resultText.setTextColor(color);
                unitText.setTextColor(color);
                
                ActivityUtils.rotate(stateArrow, -60);
            } else if (bsValueFloat >= 0.18 && bsValueFloat < 1.19) { //正常
                int color = Color.parseColor("#01CC18");
                stateLabel.setTextColor(color);
                stateLabel.setText("正常");
                resultText.setTextColor(color);
                unitText.setTextColor(color);
                
                ActivityUtils.rotate(stateArrow, 60);
            } else if (bsValueFloat >= 1.19) { //偏高
                int color = Color.parseColor("#FED400");
                stateLabel.setTextColor(color);
                stateLabel.setText("偏高");
                resultText.setTextColor(color);
                unitText.setTextColor(color);
                
                ActivityUtils.rotate(stateArrow, 180);
            } 
        }

        // 数值结果
        resultText.setText(measureValue);
        resultText.setTextSize(40);
        // 单位显示
        unitText.setText("mmol/L");
        // 比较上次测量数据
        if (value > last)
            differenceText.setText("与上次测量相比上升" + NumberUtils.format(value - last) + "mmol/L");
        else if (last > value)
            differenceText.setText("与上次测量相比下降" + NumberUtils.format(last - value) + "mmol/L");
        else if (value == last) differenceText.setText("与上次测量相比无变化");
    }
}
