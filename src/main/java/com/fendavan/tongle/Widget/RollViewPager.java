package com.fendavan.tongle.Widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的广告图：圆点指示当前页，标题随页变化，点击回调页码
 */
public class RollViewPager extends ViewPager {

	public interface OnPagerClickCallback {
		void onPagerClick(int position);
	}

	private static final long ROLL_DELAY = 4000;

	private final List<View> dots;
	private final int focusedRes, normalRes;
	private final OnPagerClickCallback callback;
	private final Handler handler = new Handler();
	private ArrayList<String> uriList = new ArrayList<String>();
	private ArrayList<String> titleList;
	private TextView titleView;
	private boolean rolling;

	private final Runnable roll = new Runnable() {
		@Override
		public void run() {
			if (!rolling || uriList.size() < 2)
				return;
			setCurrentItem((getCurrentItem() + 1) % uriList.size());
			handler.postDelayed(this, ROLL_DELAY);
		}
	};

	public RollViewPager(Context context, List<View> dots, int focusedRes, int normalRes,
			OnPagerClickCallback callback) {
		super(context);
		this.dots = dots;
		this.focusedRes = focusedRes;
		this.normalRes = normalRes;
		this.callback = callback;
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
	}

	public void setUriList(ArrayList<String> uriList) {
		this.uriList = new ArrayList<String>(uriList);
		setAdapter(new RollAdapter());
	}

	public void setTitle(TextView titleView, ArrayList<String> titleList) {
		this.titleView = titleView;
		this.titleList = new ArrayList<String>(titleList);
		showPage(getCurrentItem());
	}

	public void startRoll() {
		rolling = true;
		handler.removeCallbacks(roll);
		handler.postDelayed(roll, ROLL_DELAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 宽占满，高按 2:1
		int width = MeasureSpec.getSize(widthMeasureSpec);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDetachedFromWindow() {
		rolling = false;
		handler.removeCallbacks(roll);
		super.onDetachedFromWindow();
	}

	private void showPage(int position) {
		for (int i = 0; dots != null && i < dots.size(); i++)
			dots.get(i).setBackgroundResource(i == position ? focusedRes : normalRes);
		if (titleView != null && titleList != null && position < titleList.size())
			titleView.setText(titleList.get(position));
	}

	private class RollAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return uriList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView iv = new ImageView(getContext());
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			String uri = uriList.get(position);
			if (uri != null && !uri.equals(""))
				Picasso.with(getContext()).load(uri).into(iv);
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callback != null)
						callback.onPagerClick(position);
				}
			});
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
