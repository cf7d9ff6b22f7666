/*
 * Handles the version-check reply for VersionInfo, and each callback closes the progress dialog
 * first. Update data may launch CheckVersion, while a connection state only leads to a toast.
 */
package com.ralvalix.jkezt.user;

import android.widget.Toast;

import com.ralvalix.jkezt.CheckVersion;
import com.ralvalix.jkezt.adapter.VersionUpdateListener;
import com.ralvalix.jkezt.model.VersionData;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class VersionCheckCallback implements VersionUpdateListener {

	final VersionInfo info;

	VersionCheckCallback(VersionInfo info) {
		this.info=info;
	}

	@Override
	public final void onVersionData(final VersionData versionData) {
		// 数据返回，关闭加载进度
		info.progressDialog.dismiss();
		// 更新类型为空时设为"0"
		if (versionData.getUpdateState() == null)
		{
			versionData.setUpdateState("0");
		}
		// A null state counts as "0". Any value other than "1" starts CheckVersion, while "1" only
		// clears the update flag.
		if (!"1".equals(versionData.getUpdateState()))
		{
			CheckVersion.start(info.getActivity(), versionData);
		}
		else
		{
			info.updater.setUpdateFlag(info.getActivity(), false);
		}
	}

	@Override
	public final void onConnectState(final CONNECTSTATE state) {
		// 连接服务器返回，关闭加载进度
		info.progressDialog.dismiss();
		// 连接返回状态为600，表示已经最新版本
		if (CONNECTSTATE.CONNECT_600 == state)
		{
			Toast.makeText(info.getActivity(), "已经是最新版本", Toast.LENGTH_SHORT)
					.show();
			// CONNECT_600 also clears the update flag, while any other state only shows a failure
			// toast.
			info.updater.setUpdateFlag(info.getActivity(), false);
		}
		// 连接返回状态为其他，表示获取失败
		else
		{
			// 连接服务器不成功给出相应提示
			Toast.makeText(info.getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
		}
	}
}
