package com.ralvalix.jkezt.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

// the ViewPager used with page transformers
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
