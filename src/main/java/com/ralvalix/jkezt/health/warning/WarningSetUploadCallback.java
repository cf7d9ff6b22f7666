/*
 * Reports the outcome of a guardian-number upload as toasts on the WarningSetNumber screen: a
 * failed request and a CONNECT_600 state each show an error message, while a null state,
 * CONNECT_200 and any other state show nothing.
 */
package com.ralvalix.jkezt.health.warning;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListener;
import com.ralvalix.jkezt.utils.ConnectUtils;

final class WarningSetUploadCallback implements WarningSetListener {
	final WarningSetNumber activity;

	WarningSetUploadCallback(final WarningSetNumber activity) {
		this.activity = activity;
	}
	@Override
	public final void onError() {
		Toast.makeText(activity, "数据上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}
	@Override
	public final void onResult(final ConnectUtils.CONNECTSTATE state)
	{
		if(state == null)
			return;
		switch(state)
		{
			case CONNECT_200:
	  				break;
			case CONNECT_600:
					Toast.makeText(activity, "数据修改失败", Toast.LENGTH_SHORT).show();
	    			break;
			default:
	  				break;
		}
	}
}
