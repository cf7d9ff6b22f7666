/*
 * Handles the confirm button of BsInputValue: empty or out-of-range text gets a toast, otherwise
 * the text is returned to the caller and the screen closes.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

final class BsInputConfirmListener implements View.OnClickListener {
	final BsInputValue activity;

	@Override
	public final void onClick(View v) {
		String sugar = activity.valueInput.getText().toString();
		// 空值校验
		if (NumberUtils.isEmpty(sugar)) {
			Toast.makeText(activity, "请输入有效值", Toast.LENGTH_SHORT).show();

		} else {
			// 值范围校验
			float value = NumberUtils.toFloat(sugar);
			// The accepted range is 1.1 to 33.3 inclusive; for example, 33.3 passes and 33.4 is
			// rejected.
			if (value < 1.1 || value > 33.3) {
				Toast.makeText(activity, "请输入有效值", Toast.LENGTH_SHORT).show();
			} else {
				Bundle bundle = new Bundle();
				// The raw input string is returned rather than the parsed float, so the caller
				// receives exactly what was typed.
				bundle.putString(BsInputValue.RESULT_KEY, sugar);
				activity.setResult(BsInputValue.RESULT_CODE, activity.getIntent()
						.putExtras(bundle));
				// setResult is called before finish so the result goes back with the closing
				// activity.
				activity.finish();
				ActivityUtils.closeTransition(activity);
			}
		}
	}

	BsInputConfirmListener(BsInputValue activity2) {
		this.activity = activity2;
	}
}
