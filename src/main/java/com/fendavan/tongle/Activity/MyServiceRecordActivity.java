/*
 * Fragment with a ViewPager of service-record tabs and a cursor image that slides under the tab
 * headers. onCreateView binds the views and computes the cursor's start offset. Each onResume
 * reloads the records for the cached user, resets currIndex to 0 and clears the cursor animation.
 * When the request succeeds and the fragment is still attached, InitViewPager splits the records
 * into three AllServiceRecordFragment pages, filtered by CodeUtils.RankServiceRecord with "未付款",
 * "已付款" and "all", and installs a fresh adapter. MyOnPageChangeListener then slides the cursor
 * from the previous page to the selected one, using offset and bmpW, and stores the new page in
 * currIndex.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.MyPagerAdapter;
import com.fendavan.tongle.Bean.ServiceRecord;
import com.fendavan.tongle.Bean.ServiceRecords;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Fragment.AllServiceRecordFragment;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务记录
 */

public class MyServiceRecordActivity extends Fragment {
	private Context mContext;
	/**
	 * Left margin that centres the cursor inside one third of the screen width. It is set in
	 * InitImageView.
	 */
	private int offset = 0; // 动画图片偏移量
	/**
	 * Shared between onResume, which resets it, and onPageSelected, which reads it as the previous
	 * page before overwriting it.
	 */
	private int currIndex = 0; // 当前页卡编号
	private int bmpW; // 动画图片宽度
	private boolean isRestart = false;
	/**
	 * The same list is reused across loads and cleared at the start of InitViewPager.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private MyPagerAdapter adapter = null;

	@Bind(R.id.tv_details_info)
	TextView tv_details_info;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.im_bottonImage)
	ImageView cursor;
	@Bind(R.id.tv_tab1)
	TextView tv_tab1;
	@Bind(R.id.vp_Pager)
	ViewPager mPager;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;

	private Users users;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_my_service_record,
				container, false);
		ButterKnife.bind(this, view); // ButterKnife注解

		mContext = getActivity();
		initTitle();
		initView();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		getData();

		// Resetting to page 0 and clearing the animation puts the cursor back at its matrix start
		// position, matching currIndex 0.
		currIndex = 0;
		mPager.setCurrentItem(currIndex);
		cursor.clearAnimation();
	}

	private void initTitle() {
		title.setText("我的服务记录");
	}

	private void initView() {
		InitImageView();
	}

	/**
	 * 初始化动画
	 */
	private void InitImageView() {
		// Width in pixels of the fls drawable, which the cursor displays.
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.fls)
				.getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// With a 1080 px wide screen and a 60 px image: (1080/3 - 60)/2 = 150, so the image sits
		// centred in the first 360 px.
		offset = ((screenW / 3) - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		// The start offset goes into the image matrix, so each animation's X values are measured
		// from this position.
		cursor.setImageMatrix(matrix); // 设置动画初始位置
	}

	/**
	 * 头标点击监听
	 */
	@OnClick(R.id.tv_tab0)
	public void tab0() {
		// setCurrentItem fires onPageSelected when the page changes, and that moves the cursor.
		mPager.setCurrentItem(0);
	}

	@OnClick(R.id.tv_tab1)
	public void tab1() {
		mPager.setCurrentItem(1);
	}

	@OnClick(R.id.tv_tab2)
	public void tab2() {
		mPager.setCurrentItem(2);
	}

	@OnClick(R.id.tv_tab3)
	public void tab3() {
		mPager.setCurrentItem(3);
	}

	/**
	 * 获取服务记录，成功后初始化ViewPager
	 */
	public void getData() {
		String userStr = SharePrefUtil.getString(mContext, "user", "");

		// With no cached user, no request is made and the pager keeps its previous pages.
		if (!userStr.equals("")) {
			users = GsonTools.changeGsonToBean(userStr, Users.class);

			String userID = users.getResult().getID() + "";
			String[] params = { userID };
			new MyHttpTask<String, String>(mContext) {
				@Override
				protected void onPreExecute() {
					UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
				}

				@Override
				protected String doInBackground(String... values) {
					String response = null;
					try {
						response = HttpEngine.getServiceRecordByUserID(
								mContext, values[0]);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return response;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					UIHelper.hideWaitDialog();
					boolean res = CodeUtils.ResultIsCommen(mContext, result);
					// isAdded guards against a reply arriving after the fragment has been
					// detached, since InitViewPager needs getChildFragmentManager.
					if (res && isAdded()) {
						ServiceRecords mServiceRecords = GsonTools
								.changeGsonToBean(result, ServiceRecords.class);
						InitViewPager(mServiceRecords.getResult());
					}
				}
			}.executeProxy(params);
		}
	}

	private void InitViewPager(List<ServiceRecord> mServiceRecords) {

		// Clearing first stops repeated onResume loads from stacking duplicate pages.
		fragments.clear(); // 先清空再添加

		fragments.add(new AllServiceRecordFragment(CodeUtils.RankServiceRecord(
				mServiceRecords, "未付款"),
				"未付款"));

		fragments.add(new AllServiceRecordFragment(CodeUtils.RankServiceRecord(
				mServiceRecords, "已付款"), "已付款"));

		fragments.add(new AllServiceRecordFragment(CodeUtils.RankServiceRecord(
				mServiceRecords, "all"), "all"));

		// The child manager is used because the pages are nested inside this fragment.
		FragmentManager fm = getChildFragmentManager();
		adapter = new MyPagerAdapter(fm, fragments);
		mPager.setAdapter(adapter);
		mPager.setCurrentItem(0);
		// The listener is set after the adapter, so the setCurrentItem(0) call just above it does
		// not animate the cursor.
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 为选项卡设置监听器
	 * 
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			Log.v("JJ", "当前的index :" + currIndex + ",position:" + position);
			Animation animation = null;
			// One tab step is the margin on both sides plus the image width. With offset 150 and
			// bmpW 60, one = 360, which is a third of a 1080 px screen.
			int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
			int two = one * 2;// 页卡1 -> 页卡3 偏移量
			int three = one * 3;// 页卡1 -> 页卡4 偏移量
			int four = one * 4;// 页卡1 -> 页卡5 偏移量
			Log.v("JJ", "------offset :" + offset + ",one:" + one + ",bmpW:"
					+ bmpW);

			// The switch reads the previous page before currIndex is updated below. Each animation
			// moves the cursor from currIndex * one to position * one.
			switch (currIndex) {
			case 0:
				if (position == 1) {
					animation = new TranslateAnimation(0, one, 0, 0);
				} else if (position == 2) {
					animation = new TranslateAnimation(0, two, 0, 0);
				} else {
					animation = new TranslateAnimation(0, 0, 0, 0);
				}
				break;
			case 1:
				if (position == 0) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (position == 2) {
					animation = new TranslateAnimation(one, two, 0, 0);
				} else {
					animation = new TranslateAnimation(one, one, 0, 0);
				}
				break;
			case 2:
				if (position == 1) {
					animation = new TranslateAnimation(two, one, 0, 0);
				} else if (position == 0) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				} else {
					animation = new TranslateAnimation(two, two, 0, 0);
				}
				break;
			}
			currIndex = position;
			// Keeping the end position matters because the next animation's fromX assumes the
			// cursor sits at currIndex * one.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			// The duration is given in milliseconds.
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	}

	@OnClick(R.id.rl_back)
	public void back() {
		// Returns through MainActivity's fragment back navigation.
		MainActivity.backToFragment();
	}
}
