package com.ralvalix.jkezt.health.fat;

import android.os.Handler;
import android.os.Message;

/**
 * Class com.ralvalix.jkezt.health.fat.FatMainHandler
 *
 */
final class FatMainHandler extends Handler {

	/**
	 * 主Activity
	 */
	final FatMain activity;

	/**
	 * 构造函数：Creates a new instance of FatMainHandler.
	 *
	 * @param fatMainActivity
	 */
	FatMainHandler(FatMain fatMainActivity) {
		this.activity = fatMainActivity;
	}

	@Override
	/**
	 * 此方法描述的是：切换到消息中指定的页
	 */
	public void handleMessage(Message msg) {
		activity.viewPager.setCurrentItem(msg.what,true);
		super.handleMessage(msg);
	}

}
