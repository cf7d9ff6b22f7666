package com.ralvalix.jkezt.user;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.utils.LogUtils;

final class UserinfoItemClickListener implements AdapterView.OnItemClickListener {

	final Userinfo userinfo;

	UserinfoItemClickListener(Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		LogUtils.d("Userinfo", "listview click...");
		// The index is stored before openItemEditor, so it is already set while the edit starts and when
		// its result returns.
		userinfo.selectedIndex = position;
		userinfo.openItemEditor(position);
	}
}
