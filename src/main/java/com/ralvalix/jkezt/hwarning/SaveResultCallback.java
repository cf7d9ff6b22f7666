package com.ralvalix.jkezt.hwarning;

import android.content.Context;

import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;

final class SaveResultCallback implements HttpCallback
{
	final WarningSetAdapter adapter;
	private final Context context;
	private final WarningSetListener listener;
	private final String value1;
	private final String value2;
	private final WARNINGSETTYPE settingType;

	SaveResultCallback(WarningSetAdapter adapter, WarningSetListener listener, Context context, String value1, String value2, WARNINGSETTYPE settingType)
	{
		this.adapter = adapter;
		this.listener = listener;
		this.context = context;
		this.value1 = value1;
		this.value2 = value2;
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
			adapter.employ(context, value1, value2, settingType);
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
