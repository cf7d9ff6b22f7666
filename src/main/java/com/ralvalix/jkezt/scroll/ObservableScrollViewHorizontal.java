/*
 * A HorizontalScrollView that wraps its content in a horizontal LinearLayout whose first child is
 * a pull-to-refresh header. The header is inflated and measured in every constructor, then shifted
 * left by its own width with negative padding so it starts out of view. A footer from the same
 * layout is also inflated and measured, and its size is kept in fields. onMeasure records the
 * sizes passed in by the parent, and setters store a bounds listener and two refresh listeners.
 */
package com.ralvalix.jkezt.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.widget.FooterHorizontalRefreshListener;
import com.ralvalix.jkezt.widget.HorizontalRefreshListener;

public class ObservableScrollViewHorizontal extends HorizontalScrollView {
    private FooterHorizontalRefreshListener footerRefreshListener;
    private BoundsListener scrollViewListener = null;
    private HorizontalRefreshListener refreshListener;

    private int headerHeight;
    private int headerWidth;
    private int footerHeight;
    private int footerWidth;
    /**
     * Set to 3 at the end of initViews; no other value is assigned to it in this class.
     */
    private int pullState;


    // 横向容器
    private LinearLayout container;

    // 头
    private LinearLayout header;

    // 尾
    private LinearLayout footer;
    // 头部进度条
    private ProgressBar progressBar;

    /**
     * Taken from the parent's measure specs in onMeasure, not from this view's own measured
     * result.
     */
    private int measuredHeight;
    private int measuredWidth;

    public ObservableScrollViewHorizontal(Context context) {
        super(context);
        initViews(context);
    }



    public ObservableScrollViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ObservableScrollViewHorizontal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the container and header exist before any layout pass.
     */
    private void initViews(Context context) {
        LayoutInflater inflater =LayoutInflater.from(context);
        container=new LinearLayout(context);
        // -2 is WRAP_CONTENT width and -1 is MATCH_PARENT height, so the row grows with its
        // children while filling the scroll view's height.
        container.setLayoutParams(new LinearLayout.LayoutParams(-2,-1));
        // 0 is LinearLayout.HORIZONTAL, which lines the children up left to right.
        container.setOrientation(0);
        // Inflating with a null root leaves the view without layout params, so measureView falls
        // back to its default params.
        header=(LinearLayout)inflater.inflate
                (R.layout.ls_jkez_pull_to_refresh_vertical, null);
        footer=(LinearLayout)inflater.inflate
                (R.layout.ls_jkez_pull_to_refresh_vertical, null);
        progressBar=(ProgressBar)header.findViewById(R.id.head_progressBar);

		// Measuring must come before the sizes are read. Without it, getMeasuredWidth returns 0
		// and the header would not be hidden.
		measureView(header);
		measureView(footer);
        headerHeight=header.getMeasuredHeight();
        // The header width drives the hiding offset below. For example, a 200 px wide header gets
        // left padding -200, which pushes its content fully past the left edge.
        headerWidth=header.getMeasuredWidth();
        footerHeight = footer.getMeasuredHeight();
        footerWidth=footer.getMeasuredWidth();
        // 将头部移出可见区域
        header.setPadding(headerWidth * (-1), 0, 0, 0);
        header.invalidate();

        Log.i("size","width:"+headerWidth+" height:"+headerHeight);
        Log.i("size","footerwidth:"+footerWidth+" footerheight:"+footerHeight);

        container.addView(header);
        // The scroll view holds only the container, since HorizontalScrollView accepts a single
        // direct child.
        addView(container);
        pullState=3;
    }


    /**
     * 测量视图大小
     * @param view
     */
    private static void measureView(View view) {
        ViewGroup.LayoutParams p =view.getLayoutParams();
        if(p==null){
            p=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 makes the width spec UNSPECIFIED, so the view measures at its natural
        // width even when its params ask for FILL_PARENT.
        int width=ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height=p.height;
        int childHeightSpec;
        // A positive height is forced exactly. WRAP_CONTENT or FILL_PARENT, both negative, leave
        // the height unconstrained.
        if(height>0){
            //	照 MeasureSpec.EXACTLY 模式创建参数
            childHeightSpec= MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }else{
            childHeightSpec=MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, childHeightSpec);
    }

    // 重写测量值
    protected void onMeasure(final int widthMeasureSpec,final int heightMeasureSpec){
        // super must run first, because onMeasure has to end with setMeasuredDimension, which the
        // parent implementation performs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取测量高度
        measuredHeight=MeasureSpec.getSize(heightMeasureSpec);
        // 获取测量长度
        measuredWidth=MeasureSpec.getSize(widthMeasureSpec);
        Log.i("ObservableScrollViewHorizontal","height "+measuredHeight);
        Log.i("ObservableScrollViewHorizontal","width "+measuredWidth);



    }


    // 重写滑动
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollViewListener != null) {
            BoundsListener scrollViewListener = this.scrollViewListener;
        }
    }

    /**
     * Passing null clears the listener, and onScrollChanged checks for null before touching it.
     */
    public void setScrollViewListener(BoundsListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setonRefreshListenerFooterHorizontal(FooterHorizontalRefreshListener footerRefreshListener) {
        this.footerRefreshListener=footerRefreshListener;
    }

    public void setonRefreshListenerHorizontal(HorizontalRefreshListener refreshListener) {
        this.refreshListener=refreshListener;
    }




}
