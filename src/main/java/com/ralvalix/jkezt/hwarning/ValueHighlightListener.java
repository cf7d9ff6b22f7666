package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class ValueHighlightListener implements com.ralvalix.jkezt.wheel.widget.views.c
{
    final HeartRateDialog owner;

    ValueHighlightListener(HeartRateDialog heartRateDialog){
    	owner=heartRateDialog;
    };

    // 高亮滚轮当前项
    @Override
    public final void a(WheelView wheelView)
    {
      // Only changes text sizes; unlike ValueScrollListener, it stores no value.
      owner.highlightSelected((String)owner.minAdapter.a(wheelView.d()), owner.minAdapter);
    }
}
