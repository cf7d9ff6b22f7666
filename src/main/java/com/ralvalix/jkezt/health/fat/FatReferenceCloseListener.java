package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

/**
 * Class com.ralvalix.jkezt.health.fat.FatReferenceCloseListener
 *
 */
final class FatReferenceCloseListener implements View.OnClickListener {

	/**
	 * 引用类对象为参考界面
	 */
	final FatReference reference;

	/**
	 * 构造函数：Creates a new instance of FatReferenceCloseListener.
	 *
	 * @param fatReference
	 */
	FatReferenceCloseListener(FatReference fatReference) {
		this.reference = fatReference;
	}

	@Override
	/**
	 * 此方法描述的是：点击关闭参考界面
	 */
	public void onClick(View v) {
		// afterClose runs after finish, on the same reference screen.
		reference.finish();
		ActivityUtils.closeTransition(reference);
	}
}
