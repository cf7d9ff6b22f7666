package com.ralvalix.jkezt.health;

import android.view.View;

/**
 * 点击事件回调接口
 */
public abstract interface OnItemClickListener {

    /**
     * 点击事件回调方法
     * @param position 被点击项的位置
     * @param view 被点击的视图
     */
    public abstract void onItemClick(int position, View view);
}
