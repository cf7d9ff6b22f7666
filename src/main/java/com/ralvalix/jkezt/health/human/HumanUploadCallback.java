/*
 * HumanDataCallback used for uploads from HumanMain. It shows a toast with the result, adds a
 * record to main.measureList and re-sorts that list with main.dateComparator. On failure the local
 * data is added so it still appears; on success the HumanData returned by the server is added
 * instead.
 */
package com.ralvalix.jkezt.health.human;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

/**
 * 数据上传的回调处理
 * 
 */
final class HumanUploadCallback implements HumanDataCallback {

	final HumanMain main;
	private final HumanData data;

	HumanUploadCallback(HumanMain main, HumanData data) {
		this.main = main;
		this.data = data;
	}

	@Override
	public final void onLoadError(CONNECTSTATE connectState) {
		Toast.makeText(main, "数据上传失败", Toast.LENGTH_SHORT).show();
		main.measureList.add(data);
		Collections.sort(main.measureList, main.dateComparator);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onDataLoaded(List list, HumanData uploaded) {
		Toast.makeText(main, "数据上传成功", Toast.LENGTH_SHORT).show();
		main.measureList.add(uploaded);
		Collections.sort(main.measureList, main.dateComparator);
	}
}
