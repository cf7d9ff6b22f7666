package com.fendavan.tongle.PullableView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的 ListView（放在 Widget.PullToRefreshLayout 中）
 */
public class PullableListView extends ListView implements Pullable {

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canPullDown() {
		// 空列表或第一项完全显示在顶部时可以下拉
		return getCount() == 0 || (getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= 0));
	}

	@Override
	public boolean canPullUp() {
		// 最后一项完全显示在底部时可以上拉
		if (getCount() == 0)
			return false;
		View last = getChildAt(getChildCount() - 1);
		return getLastVisiblePosition() == getCount() - 1 && last != null
				&& last.getBottom() <= getMeasuredHeight();
	}
}
