/*
 * When a HeartRateDialog wheel stops, reads the text of its current row from minAdapter,
 * highlights that row and stores the number as the dialog's minValue.
 */
package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class ValueScrollListener implements com.ralvalix.jkezt.wheel.widget.views.OnWheelScrollListener {
	final HeartRateDialog owner;

	ValueScrollListener(HeartRateDialog dialog) {
		this.owner = dialog;
	}

	// 取滚轮当前项的值，高亮并记下
	@Override
	public final void onScrollingFinished(WheelView wheelView) {
		String str = (String)owner.minAdapter.getItemText(wheelView.getCurrentItem());
		owner.highlightSelected(str, owner.minAdapter);
		// Row text such as "72" becomes the int 72.
		owner.minValue = NumberUtils.toInt(str);
	}
}
