/*
 * Click handler for one row's swipe menu: it reports that row's position to the adapter's listener
 * for removal, then closes the row's swipe layout.
 */
package com.ralvalix.jkezt.accoutlist;

import android.view.View;

import com.ralvalix.jkezt.swipemenulistview.SwipeLayout;

final class MenuClickListener implements View.OnClickListener {

	private int position;
	private SwipeLayout swipeLayout;
	final AccountListAdapter	adapter;

	public MenuClickListener(AccountListAdapter adapter2, int position, SwipeLayout swipeLayout) {
		this.adapter = adapter2;
		this.position = position;
		this.swipeLayout = swipeLayout;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.removeAccount(position);
		}

		swipeLayout.close();
	}
}
