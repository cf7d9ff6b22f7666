/*
 * Handles an upload started from CholMain: on failure and on success alike the record is added to
 * main.records, the list is re-sorted and the latest record is selected, so only the toast shows
 * the outcome.
 */
package com.ralvalix.jkezt.health.chol;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class UploadCallback implements CholUploadCallback {
	final CholMain main;
	private final CholData data;

	UploadCallback(CholMain main, CholData data) {
		this.main = main;
		this.data = data;
	}

	@Override
	public final void onUploadFailed(CONNECTSTATE state) {
		Toast.makeText(main, "数据上传失败", Toast.LENGTH_SHORT).show();
		main.records.add(data);
		Collections.sort(main.records, main.recordComparator);
		CholMain.selectLatestRecord(main);
	}

	@Override
	public final void onUploadSucceeded(List records, CholData data) {
		Toast.makeText(main, "数据上传成功", Toast.LENGTH_SHORT).show();
		// On success the record passed back with the reply is added, not the one stored at
		// construction.
		main.records.add(data);
		Collections.sort(main.records, main.recordComparator);
		CholMain.selectLatestRecord(main);
	}
	
}
