/*
 * Handles the server reply to one WarningSetAdapter.save request, and carries the sent values and
 * setting type so they can be applied locally afterwards. A reply code of "200" makes employ write
 * the values, and then CONNECT_200 is reported. A null code or "600" reports CONNECT_600, and any
 * other code or a transport error calls onError. The listener may be null, in which case only the
 * local write on success still happens.
 */
package com.ralvalix.jkezt.hwarning;

import android.content.Context;

import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;

final class SaveResultCallback implements HttpCallback
{
	final WarningSetAdapter saver;
	private final Context context;
	private final WarningSetListener listener;
	private final String value;
	private final String minValue;
	private final WARNINGSETTYPE settingType;

	SaveResultCallback(WarningSetAdapter saver, WarningSetListener listener, Context context, String value, String minValue, WARNINGSETTYPE settingType)
	{
		this.saver = saver;
		this.listener = listener;
		this.context = context;
		this.value = value;
		this.minValue = minValue;
		this.settingType = settingType;
	}

	@Override
	public final void onError()
	{
		LogUtils.d("WarningSetAdapter", "error..");
		if (listener != null)
		{
			listener.onError();
		}
	}

	@Override
	public final void onResponse(ResponseData response)
	{
		String code = response.getCode();
		if (code == null)
		{
			if (listener != null)
			{
				listener.onResult(CONNECTSTATE.CONNECT_600);
			}
		}
		else if (code.equals("200"))
		{
			// 保存成功后同步到本地配置
			saver.employ(context, value, minValue, settingType);
			// The local write has already finished above, so a listener that reads AppConfig in
			// onResult sees the new values.
			if (listener != null)
			{
				listener.onResult(CONNECTSTATE.CONNECT_200);
			}
		}
		else if (code.equals("600"))
		{
			if (listener != null)
			{
				listener.onResult(CONNECTSTATE.CONNECT_600);
			}
		}
		else
		{
			if (listener != null)
			{
				listener.onError();
			}
		}
	}
}
