/*
 * Stand-in for com.zhy.view.CustomImgContainer (stubs/): the container around the circle menu and
 * its background picture; a plain RelativeLayout here.
 */
package com.zhy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomImgContainer extends RelativeLayout {

    public CustomImgContainer(Context context) {
        super(context);
    }

    public CustomImgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
