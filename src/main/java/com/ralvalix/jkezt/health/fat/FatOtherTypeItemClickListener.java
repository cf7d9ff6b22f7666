/*
 * Sends the clicked row back to the calling screen. The position becomes the activity's result
 * code, the activity's own intent carries an "item" extra of "0", and the screen then finishes
 * with the closing transition.
 */
package com.ralvalix.jkezt.health.fat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Class com.ralvalix.jkezt.health.fat.FatOtherTypeItemClickListener
 *
 */
final class FatOtherTypeItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 其他数值界面
	 */
	final FatOtherType activity;

	/**
	 * 构造函数：Creates a new instance of FatOtherTypeItemClickListener.
	 *
	 * @param fatOtherType
	 */
	FatOtherTypeItemClickListener(FatOtherType fatOtherType) {
		this.activity = fatOtherType;
	}

	@Override
	/**
	 * 此方法描述的是：返回所选位置并关闭界面
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.d(activity.pageName, "click..position:" + position);

		Bundle bundle = new Bundle();
		bundle.putString("item", "0");
		// The position is the result code, so the third row returns 2, and the caller tells rows
		// apart by that code.
		activity.setResult(position, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}
