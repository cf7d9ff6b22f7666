/*
 * Reports the outcome of uploading one warning range. On CONNECT_200, the owner's label for the
 * stored type shows the range as min~max. CONNECT_600 or onError shows an upload-failed toast.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.hwarning.WarningSetListener;
import com.ralvalix.jkezt.utils.ConnectUtils;

final class WarningUploadCallback implements WarningSetListener {
	final BsWarningSetView owner;
	private final WARNINGSETTYPE type;
	private final float min;
	private final float max;

	WarningUploadCallback(BsWarningSetView bsWarningSetView,
			WARNINGSETTYPE type, float min, float max) {
		owner = bsWarningSetView;
		this.type = type;
		this.min = min;
		this.max = max;
	}

	@Override
	public final void onError() {
		Toast.makeText(owner, "上传失败", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public final void onResult(ConnectUtils.CONNECTSTATE state) {
		// TYPE_BSBM fills beforeMealView, TYPE_BSAM afterMealView, TYPE_BSBS beforeSleepView and
		// TYPE_BSEM afterSleepView. For example, min 4.4 and max 7.0 display "4.4~7.0".
		if (state == ConnectUtils.CONNECTSTATE.CONNECT_200) {
			if (type == WARNINGSETTYPE.TYPE_BSBM) {
				owner.beforeMealView.setText(min + "~" + max);
				return;
			}
			if (type == WARNINGSETTYPE.TYPE_BSAM) {
				owner.afterMealView.setText(min + "~" + max);
				return;
			}
			if (type == WARNINGSETTYPE.TYPE_BSBS) {
				owner.beforeSleepView.setText(min + "~" + max);
				return;
			}
			if (type == WARNINGSETTYPE.TYPE_BSEM) {
				owner.afterSleepView.setText(min + "~" + max);
				return;
			}
			return;
		}

		// States other than CONNECT_200 and CONNECT_600 give no feedback.
		if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) {
			Toast.makeText(owner, "上传失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
