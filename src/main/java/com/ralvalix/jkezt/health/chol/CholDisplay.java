/*
 * Renders one cholesterol reading onto the caller's text views and an animated gauge, with a line
 * comparing it to the previous reading. All state is static and shared by every caller.
 * setScreenSize must run first: each gauge is built from the stored width and height, which stay 0
 * until then. Each showResult or animateGauge call replaces the public gauge and starts its
 * animator.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

public final class CholDisplay {
	private static CholView view;
	public static CholGauge gauge;

	private static float currentValue;
	private static float lastValue;

	private static float screenWidth;
	private static float screenHeight;

	private static Toast toast;

	public static void setScreenSize(final float w, final float h) {
		screenWidth = w;
		screenHeight = h;
	}

	public static void showError(final Context context,
			final String msgError, final TextView cholView, final TextView unitView) {
		// Shows a fixed error label in place of the value and blanks the unit; the message itself
		// goes out as a short toast.
		cholView.setText("错误");
		cholView.setTextSize(26.0f);
		unitView.setText(" ");

		if (toast == null) {
			toast = new Toast(context.getApplicationContext());
		}
		Toast.makeText(context, msgError, Toast.LENGTH_SHORT).show();
	}

	public static void showResult(final CholData current, final CholData previous,
			final TextView cholView, final TextView unitView,
			final TextView targetView, final TextView timeView, final CholView cholGaugeView, final TextView stateView) {

		final String dateTime = DateUtils.format(DateUtils.parseDate(current.getMeasureTime()));
		view = cholGaugeView;

		// A missing result shows as 0, and a null previous reading also counts as 0. So a first
		// reading of 5.2 is reported as a rise of its full value.
		if (current.getResult() == null) {
			currentValue = 0;
		} else {
			currentValue = NumberUtils.toFloat(current.getResult());
		}

		if (previous == null) {
			lastValue = 0;
		} else {
			lastValue = NumberUtils.toFloat(previous.getResult());
		}

		gauge = new CholGauge(view, currentValue, screenWidth, screenHeight);
		final int color = gauge.getStatusColor();

		timeView.setText("测量时间：" + dateTime);

		cholView.setTextColor(color);
		cholView.setText(NumberUtils.format(currentValue));
		cholView.setTextSize(40.0f);

		unitView.setTextColor(color);
		unitView.setText("mmol/L");

		stateView.setTextColor(gauge.getStatusColor());
		stateView.setText(gauge.getStatusText());

		// For current 5.2 and last 4.8, this reports a rise of the formatted 0.4 mmol/L. If either
		// value is NaN, none of the three branches match and the view keeps its old text.
		if (currentValue > lastValue) {
			targetView.setText("与上次测量相比上升"
					+ NumberUtils.format(currentValue - lastValue) + "mmol/L");
		} else if (currentValue < lastValue) {
			targetView.setText("与上次测量相比下降"
					+ NumberUtils.format(lastValue - currentValue) + "mmol/L");
		} else if (currentValue == lastValue) {
			targetView.setText("与上次测量相比无变化");
		}

		gauge.animator.start();
	}

	public static void animateGauge(final CholView view) {
		gauge = new CholGauge(view, 0, screenWidth, screenHeight);
		gauge.animator.start();
	}
}
