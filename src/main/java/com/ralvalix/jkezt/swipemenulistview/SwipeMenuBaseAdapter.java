package com.ralvalix.jkezt.swipemenulistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

// list adapter whose rows are SwipeLayouts: subclasses create and fill the rows
public abstract class SwipeMenuBaseAdapter extends BaseAdapter {

    protected final SwipeItemMangerImpl itemManager = new SwipeItemMangerImpl();

    public abstract View createItemView();

    public abstract void bindView(int position, View view);

    public abstract int getSwipeViewId();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? createItemView() : convertView;
        SwipeLayout swipe = (SwipeLayout) view.findViewById(getSwipeViewId());
        if (swipe != null) new SwipeStateApplier(itemManager, position).applyState(swipe);
        bindView(position, view);
        return view;
    }
}
