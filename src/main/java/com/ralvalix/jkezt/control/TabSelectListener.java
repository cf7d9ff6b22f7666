package com.ralvalix.jkezt.control;

/**
 * A tab listener told the index of the tab shown (UserCenter's title follows it).
 */
public abstract class TabSelectListener implements TabFragmentController.OnTabChangedListener {

	public abstract void onTabSelected(int index);

	@Override
	public void onTabChanged(int index) {
		onTabSelected(index);
	}
}
