/*
 * Fills a measurement screen from one FatData. The stored strings go straight into their text
 * views, the BMI string picks a category text and a coloured background, the weight turns a dial
 * image (65 kg gives -130 degrees), and the createTime is re-formatted.
 */
package com.ralvalix.jkezt.health.fat;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

public final class FatViewBinder {
    public static void bindFatView(FatData fatData, TextView weightTv, ImageView dialImg, TextView timeTv, TextView moistureTv, TextView muscleTv, TextView skeletonTv, TextView fatTv, TextView bmrTv, TextView bmiTv, TextView visceralTv, TextView bmiLabel, TextView bmiCircle) {
        float bmi;
        weightTv.setText(fatData.getWeight());
        moistureTv.setText(fatData.getMoisture());
        muscleTv.setText(fatData.getMuscle());
        skeletonTv.setText(fatData.getSkeleton());
        fatTv.setText(fatData.getFat());
        bmrTv.setText(fatData.getBmr());
        visceralTv.setText(fatData.getVisceralFat());
        bmiTv.setText(fatData.getBmi());
        bmi = NumberUtils.toFloat(fatData.getBmi());
        // The bands are below 18.5 blue, 18.5 to under 24 green, 24 to under 28 yellow, and 28 and
        // up red, so 22.49 shows green. The text goes to bmiCircle and the colour to bmiLabel.
        if (bmi < 18.5d) {
            bmiCircle.setText("偏瘦");
            bmiLabel.setBackgroundResource(R.drawable.ls_jkez_scale_circle_blue);
        } else if (bmi >= 18.5d && bmi < 24.0f) {
            bmiCircle.setText("健康");
            bmiLabel.setBackgroundResource(R.drawable.ls_jkez_scale_circle_green);
        } else if (bmi >= 24.0f && bmi < 28.0f) {
            bmiCircle.setText("偏胖");
            bmiLabel.setBackgroundResource(R.drawable.ls_jkez_scale_circle_yellow);
        } else if (bmi >= 28.0f) {
            bmiCircle.setText("超重");
            bmiLabel.setBackgroundResource(R.drawable.ls_jkez_scale_circle_red);
        }

        // The dial turns a full circle per 180 kg
        FatAnimationUtils.rotateImage(-(360.0f * NumberUtils.toFloat(fatData.getWeight()) / 180.0f), dialImg);
        // The time string is parsed and re-formatted by DateUtils before the prefix is added.
        timeTv.setText("测量时间：" + DateUtils.formatDate(DateUtils.parseDate(fatData.getCreateTime())));
    }
}
