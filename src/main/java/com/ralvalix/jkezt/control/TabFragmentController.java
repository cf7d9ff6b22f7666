package com.ralvalix.jkezt.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Tabs made of a RadioGroup over fragments: the n-th radio button shows the n-th fragment in the
 * container (the first one at the start); the others are hidden, not destroyed.
 */
public class TabFragmentController implements RadioGroup.OnCheckedChangeListener {

	/** Told which tab is shown. */
	public interface OnTabChangedListener {
		void onTabChanged(int index);
	}

	private final FragmentActivity activity;
	private final List fragments;
	private final int containerId;
	private final RadioGroup tabGroup;
	private int current = -1;
	private OnTabChangedListener listener;

	public TabFragmentController(FragmentActivity activity, List fragments, int containerId, RadioGroup tabGroup) {
		this.activity = activity;
		this.fragments = fragments;
		this.containerId = containerId;
		this.tabGroup = tabGroup;
		tabGroup.setOnCheckedChangeListener(this);
		if (tabGroup.getChildCount() > 0) {
			tabGroup.check(tabGroup.getChildAt(0).getId());
		}
		show(0);
	}

	public void setOnTabChangedListener(OnTabChangedListener listener) {
		this.listener = listener;
	}

	public int getCurrentTab() {
		return current;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i).getId() == checkedId) {
				show(i);
				if (listener != null) listener.onTabChanged(i);
				return;
			}
		}
	}

	private void show(int index) {
		if (index == current || index >= fragments.size()) return;
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment f = (Fragment) fragments.get(i);
			if (i == index) {
				if (f.isAdded()) ft.show(f);
				else ft.add(containerId, f);
			} else if (f.isAdded()) {
				ft.hide(f);
			}
		}
		ft.commitAllowingStateLoss();
		current = index;
	}
}
