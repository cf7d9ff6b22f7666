/*
 * Fills a set of views with one temperature reading. It sets the measurement time, and if an arrow
 * view is given and the temperature text is not empty, it also sets a color, a level label, an
 * arrow angle and a comparison with the previous reading.
 */
package com.ralvalix.jkezt.health.tpt;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

public final class TptResultDisplay
{
    public static void showTemperature(TptData tptData, TptData lastData, TextView tvTemperature, TextView tvUnit, TextView tvTime, ImageView ivArrow, TextView tvCompare, TextView tvLevel)
    {
        String timeText = DateUtils.formatDate(DateUtils.parseDate(tptData.getCreateTime()));
        String temperature = tptData.getTemperature();
        float current = NumberUtils.toFloat(temperature);
        // With no previous record the baseline is 0, so the comparison reports a rise equal to the
        // whole reading; for example, 37.2 reports a rise of 37.2.
        float previous = 0.0F;
        if(lastData != null)
            previous = NumberUtils.toFloat(lastData.getTemperature());
        tvTime.setText((new StringBuilder("测量时间：")).append(timeText).toString());
        // Without an arrow view or with an empty temperature, only the time label is updated.
        if(ivArrow != null && !NumberUtils.isEmpty(temperature))
        {
            float value = NumberUtils.toFloat(temperature);
            int color;
            // The band limits are float against double. 37.4f widens to slightly more than 37.4,
            // so a reading of 37.4 falls into the first fever band rather than normal. Readings of
            // 0 or below match no inner branch, so their color, label and arrow stay unchanged.
            if(!(value > 0.0F && value < 37.4))
            {
				if (value >= 37.4 && value < 38f) {
					color = Color.parseColor("#FED400");
					tvLevel.setTextColor(color);
					tvLevel.setText("低烧");
					tvTemperature.setTextColor(color);
					tvUnit.setTextColor(color);
					ActivityUtils.rotate(ivArrow, 120F);
				} else if (value >= 38f && value < 39f) {
					color = Color.parseColor("#F18D00");
					tvLevel.setTextColor(color);
					tvLevel.setText("中度发烧");
					tvTemperature.setTextColor(color);
					tvUnit.setTextColor(color);
					ActivityUtils.rotate(ivArrow, 179F);
				} else if (value >= 39f && value < 41f) {
					color = Color.parseColor("#E60643");
					tvLevel.setTextColor(color);
					tvLevel.setText("高烧");
					tvTemperature.setTextColor(color);
					tvUnit.setTextColor(color);
					ActivityUtils.rotate(ivArrow, -120F);
				} else if (value >= 41f) {
					color = Color.parseColor("#D10E90");
					tvLevel.setTextColor(color);
					tvLevel.setText("重度高烧");
					tvTemperature.setTextColor(color);
					tvUnit.setTextColor(color);
					ActivityUtils.rotate(ivArrow, -67F);
				}
            } else
            {
                int normalColor = Color.parseColor("#2CAD39");
                tvLevel.setTextColor(normalColor);
                tvLevel.setText("正常");
                tvTemperature.setTextColor(normalColor);
                tvUnit.setTextColor(normalColor);
                ActivityUtils.rotate(ivArrow, 67F);
            }
            tvTemperature.setText(temperature);
            tvTemperature.setTextSize(40F);
            tvUnit.setText("℃");
            // The difference is formatted with NumberUtils.format and a unit suffix, and equal
            // readings get a fixed no-change message.
            if(current > previous)
            {
                tvCompare.setText((new StringBuilder("与上次测量相比上升")).append(NumberUtils.format(current - previous)).append("\u2103").toString());
            } else
            if(current < previous)
            {
                tvCompare.setText((new StringBuilder("与上次测量相比下降")).append(NumberUtils.format(previous - current)).append("\u2103").toString());
            } else
            if(current == previous)
                tvCompare.setText("与上次测量相比无变化");
        }
    }
}
