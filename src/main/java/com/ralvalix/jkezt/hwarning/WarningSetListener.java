/*
 * Receives the outcome of one WarningSetAdapter save: a connection state or an error.
 */
package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * 网络连接结果管理器
 */
public interface WarningSetListener
{
	/**
	 * 连接结果返回
	 */
	public void onResult(CONNECTSTATE result);

	public void onError();
}
