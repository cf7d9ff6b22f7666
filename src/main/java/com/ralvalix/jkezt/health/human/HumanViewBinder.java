/*
 * Fills one record's views: weight with a kg unit, an arrow rotated by weight, the formatted
 * measurement time, the BMI indicator position and the change from the previous weight, all drawn
 * through IndicatorAnimator.
 */
package com.ralvalix.jkezt.health.human;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

public final class HumanViewBinder {

	public static void bindViews(HumanData data, HumanData previousData, TextView value, TextView unit, ImageView rotate, TextView timeView, ImageView indicatorPointer, ImageView weightDiffArrow, TextView weightDiffValue) {
		value.setText(data.getWeight());
		unit.setText("kg");
		// The angle is weight × 2 degrees, negated; 65 kg rotates the arrow by -130.
		IndicatorAnimator.rotateArrow((360F * NumberUtils.toFloat(data.getWeight()) / 180F) * -1F, rotate);
		timeView.setText((new StringBuilder("测量时间：")).append(DateUtils.formatDate(DateUtils.parseDate(data.getCreateTime()))).toString());
		IndicatorAnimator.layoutIndicator(indicatorPointer, NumberUtils.toFloat(data.getBmi()));
		// Without previousData, the difference is measured against 0.
		float previousWeight = previousData == null ? 0F : NumberUtils.toFloat(previousData.getWeight());
		IndicatorAnimator.showWeightDiff(NumberUtils.toFloat(data.getWeight()), previousWeight, weightDiffArrow, weightDiffValue);
	}
}
