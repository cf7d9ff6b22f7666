/*
 * Guide-page activity. onCreate builds one full-screen image page per wallpapers entry and a row
 * of dot indicators of the same count. It then sets up the pager with a depth transform, a
 * ViewPagerShowAdapter over pages, and two listeners. ViewPagerPageChangeListener updates
 * currentPage and the dots. ViewPagerTouchListener uses touchStartX and currentPage to close the
 * guide.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.view.DepthPageTransformer;
import com.ralvalix.jkezt.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerShow extends Activity {

    private ViewPagerCompat pager;

    ImageView[] indicators;

    /**
     * The number of entries sets both the page count and the indicator count, and the touch
     * listener uses its length to find the last page.
     */
    int[] wallpapers = new int[]{R.drawable.ls_jkez_wallpaper1,R.drawable.ls_jkez_wallpaper2,
            R.drawable.ls_jkez_wallpaper3,R.drawable.ls_jkez_wallpaper4};

    List pages = new ArrayList();

    /**
     * Written on touch-down and read on touch-up by ViewPagerTouchListener.
     */
    int touchStartX = 0;
    /**
     * Starts at 0 to match the pager's first page until the page change listener updates it.
     */
    int currentPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_view_pager);
        for(final int wallpaper : wallpapers){
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(wallpaper);
            pages.add(imageView);
        }

        //获取ViewGroup用来装标题指示器
        ViewGroup group = (ViewGroup)findViewById(R.id.title_viewGroup);
        //创建标题指示图标元素
        indicators = new ImageView[pages.size()];
        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(this);
            //设置大小
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10,10));
            indicators[i] = imageView;
            // Page 0 starts focused because the pager opens on the first page.
            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.ls_jkez_page_indicator_focused);
            }else{
                indicators[i].setBackgroundResource(R.drawable.ls_jkez_page_indicator);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 5;
            params.rightMargin = 5;
            group.addView(imageView,params);
        }
        pager = (ViewPagerCompat)findViewById(R.id.id_viewpager);

        pager.setPageTransformer(true, new DepthPageTransformer());
        // The adapter is built from pages, so the loop above must run before this line.
        pager.setAdapter(new ViewPagerShowAdapter(this));

        pager.setOnPageChangeListener(new ViewPagerPageChangeListener(this));
        pager.setOnTouchListener(new ViewPagerTouchListener(this));
    }

}
