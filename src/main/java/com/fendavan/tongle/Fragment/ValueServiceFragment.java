/*
 * Shows a grid of value-added services with an advertising carousel above it. Service data comes
 * from shared preferences under "services" when cached; otherwise loadServices fetches it with the
 * saved user's PSID, caches it and hands it to showServices. showServices picks a subset, stores
 * the help item on AppContext and calls initTitle and initView. initView starts loadAdImages,
 * which fills the static ad lists from cached and then fetched data and rebuilds the carousel, and
 * binds the filtered list to the grid, whose clicks open a screen chosen by item name.
 */
package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Activity.AppContext;
import com.fendavan.tongle.Activity.HomeChargeActivity;
import com.fendavan.tongle.Activity.HomeChargeHealthActivity;
import com.fendavan.tongle.Activity.HomeFreeActivity;
import com.fendavan.tongle.Activity.HouseKeepingListActvity;
import com.fendavan.tongle.Activity.WebViewDescActivity;
import com.fendavan.tongle.Adapter.HomeMoreGridAdapter;
import com.fendavan.tongle.Bean.AdImage;
import com.fendavan.tongle.Bean.AdImageResult;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.ServiceItems;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.RollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ValueServiceFragment extends Fragment {
	private View view;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;

	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.gv_service)
	GridView gv_service;

	private Context mContext;
	private ArrayList<View> dotList;
	private LinearLayout mViewPagerLay, dotLl;
	private RollViewPager mViewPager;
	/**
	 * Static, so these lists are shared by every instance; each ad load clears and refills all
	 * three together, keeping index i on the same ad.
	 */
	private static ArrayList<String> mUrls = new ArrayList<String>();
	private static ArrayList<String> mTitles = new ArrayList<String>();
	private static ArrayList<String> mTarges = new ArrayList<String>();
	private HomeMoreGridAdapter gridAdapter;
	protected HomeMoreGridAdapter gridAdapter2;
	Bundle bundle;
	private String page;
	ServiceItem serviceItem;
	String activityChineseNameString="桐乐养老";
private Users mUsers;
	/**
	 * The adapter and the click listener index this same list, so grid positions line up with it
	 * after initView's filtering.
	 */
	private List<ServiceItem> mServiceItems;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	view = inflater.inflate(R.layout.actvity_home_more, container, false);
	ButterKnife.bind(this, view);
	mContext = getActivity();
	loadServices("非会员服务");
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// This is the second loadServices call after onCreateView, with the same flag; when
		// services are cached it rebuilds the title, carousel and grid from the cache.
		loadServices("非会员服务");
	}
	
	protected ServiceItems serviceItems = null;

	
	private void loadServices(final String flag) {
		// The cache is written only after a response passes CodeUtils.ResultIsCommen, so a
		// rejected fetch leaves it empty and the next call requests again.
		String res = SharePrefUtil.getString(mContext, "services", "");
		if (!res.equals("")) {

			
			showServices(flag, res);
		} else {
		String usersInfo = SharePrefUtil.getString(mContext, "user", "");
		if (usersInfo != "") {
			mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
		// The request needs the saved user's PSID; with no saved user nothing is sent and a
		// re-login toast is shown.
		String[] params = { mUsers.getResult().getPSID() + "" };
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {

				// mContext was set from getActivity in onCreateView, which is why it can be cast
				// for the wait dialog.
				UIHelper.showWaitDialog((Activity) mContext, "正在获取数据，请耐心等候");
			}

			@Override
			protected String doInBackground(String... params) {
				String response = null;
				try {
					// An exception is only printed, so a null response still reaches onPostExecute
					// and CodeUtils.ResultIsCommen.
					response = HttpEngine.getServicesByPackageId(mContext,params[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// Hiding before the check closes the dialog whether or not the response is
				// accepted.
				UIHelper.hideWaitDialog();
				boolean res=CodeUtils.ResultIsCommen(mContext,result);
				if(res)
				{
				SharePrefUtil.saveString(mContext, "services", result);
				
				showServices(flag, result);
				}
			}

		}.executeProxy(params);
		} else {
			Toast.makeText(mContext, "请重新登录", Toast.LENGTH_SHORT).show();

		}
		}
	}

	private void showServices(String flag, String result) {
		serviceItems = GsonTools.changeGsonToBean(result, ServiceItems.class);
		if (serviceItems != null) {

			// 筛选出sos求助模块设置到集中管理
			for (int i = 0; i < serviceItems.getResult().size(); i++) {
				if (serviceItems.getResult().get(i).getName().equals("一键求助"))
				AppContext.getInstance().sosServiceItem=serviceItems.getResult().get(i);
			}
			// Both callers in this class pass 非会员服务, so this comparison fails and the
			// getFeiHuiyuanService branch is the one taken.
			if (flag
					.equals("会员服务")) {

				mServiceItems = CodeUtils.getHuiyuanService(serviceItems);
			} else {

				mServiceItems = CodeUtils
						.getFeiHuiyuanService(serviceItems);
			}

			// A null subset returns here, leaving title, carousel and grid untouched.
			if (mServiceItems == null) {
				LogUtil.e("ryan", "mServiceItems空");
				return;
			}
			for (int i = 0; i < mServiceItems.size(); i++) {
				LogUtil.v("ryan", "名字："+mServiceItems.get(i).getName());
			}
			String usersInfo = SharePrefUtil.getString(mContext, "user", "");
			if (usersInfo != "") {
				mUsers = GsonTools
						.changeGsonToBean(
								usersInfo, Users.class);
			}
			// initView repoints the title field to the carousel caption, so initTitle looks the
			// header up by its id.
			initTitle();
			initView();
		} else {
			Log.v("JJ","serviceItems为空："+serviceItems);
		}
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	private void initTitle() {

			((TextView) view.findViewById(R.id.title)).setText("增值服务");

	}
	public View initView() {

		
		// 获取图片集
		loadAdImages();

		
		// For [A, 活动, 活动, B], the match at i=1 is removed and i steps back to 0, so the next pass
		// finds the second 活动 now at index 1, ending with [A, B].
		for (int i = 0; i < mServiceItems.size(); i++) {
			if (mServiceItems.get(i).getName()
					.equals("活动")
					 || mServiceItems.get(i).getName().equals("")
					 || mServiceItems.get(i).getName().equals("一键求助")
					 || mServiceItems.get(i).getName().equals("我的位置")) {
				mServiceItems.remove(i);
				// 删除后下一项移到当前位置，需要重新检查
				i--;
			}

		}

		
		
		gridAdapter = new HomeMoreGridAdapter(mContext, mServiceItems);
		gv_service.setAdapter(gridAdapter);
		gv_service.setOnItemClickListener(new GridItemClientListenner());
		return view;
	}

	// 获取广告图片
	private void loadAdImages() {
		// From here on the title field is the carousel caption rather than the header;
		// initTopGuideView hands it to the pager's setTitle.
		title = (TextView) view.findViewById(R.id.top_news_title);
		mViewPagerLay = (LinearLayout) view.findViewById(R.id.top_news_viewpager);
		dotLl = (LinearLayout) view.findViewById(R.id.dots_ll);
		String mHistory = SharePrefUtil.getString(mContext, "AdImages", "");
		// Cached ads are shown at once, so the carousel appears before the network answers.
		if (!mHistory.equals("")) {
			AdImageResult res = GsonTools.changeGsonToBean(mHistory,
					AdImageResult.class);
			mUrls.clear();
			mTarges.clear();
			mTitles.clear();
			List<AdImage> ads = res.getResult();
			for (int i = 0; i < ads.size(); i++) {
				mUrls.add(ads.get(i).getImageURL());
				mTitles.add(ads.get(i).getName());
				mTarges.add(ads.get(i).getTargetURL());
			}
			initTopGuideView(mUrls, mTitles, mTarges);
		}
		String[] params = {};
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected String doInBackground(String... params) {
				String response = null;
				try {
					response = HttpEngine.getADImages(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (result == null) {
					return;
				}
				LogUtil.e("ryan", result);
				String history = SharePrefUtil.getString(mContext,
						"AdImages", "");
				// The pager is rebuilt and the cache rewritten only when the response text differs
				// from the cached text, so an identical response leaves the running carousel
				// alone.
				if (!history.equals(result)) {
				AdImageResult res = GsonTools.changeGsonToBean(result,
						AdImageResult.class);
				mUrls.clear();
				mTarges.clear();
				mTitles.clear();
				List<AdImage> ads = res.getResult();
				for (int i = 0; i < ads.size(); i++) {
					mUrls.add(ads.get(i).getImageURL());
					mTitles.add(ads.get(i).getName());
					mTarges.add(ads.get(i).getTargetURL());
				}
				
					initTopGuideView(mUrls, mTitles, mTarges);
					SharePrefUtil.saveString(mContext, "AdImages", result);
				}
			}

		}.executeProxy(params);
	}

	private void initTopGuideView(ArrayList<String> urls,
			ArrayList<String> titleList,final ArrayList<String> targes) {
		initDot(urls.size());
		mViewPager = new RollViewPager(mContext, dotList,
				R.drawable.point_focuse, R.drawable.point_unfocuse,
				new RollViewPager.OnPagerClickCallback() {
					@Override
					public void onPagerClick(int position) {
						// targes is one of the static lists, so a click reads whatever target the
						// latest load placed at that page index.
						String targe = targes.get(position);
						Log.e("ryan", targe);
						Bundle bundle=new Bundle();
						bundle.putString("url", targe);
						MainActivity.changeFragment(
								new WebViewDescActivity(), bundle);

					}
				});
		mViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		mViewPager.setUriList(urls);
		mViewPager.setTitle(title, titleList);
		mViewPager.startRoll();
		// Emptying the container first makes a rebuild from fresh ads replace the pager built from
		// cached ads instead of adding a second one.
		mViewPagerLay.removeAllViews();
		mViewPagerLay.addView(mViewPager);
	}

	private void initDot(int size) {
		// A new dot list is made on each call because each new RollViewPager takes its own;
		// removing the old dots keeps the dot count equal to urls.size().
		dotList = new ArrayList<View>();
		dotLl.removeAllViews();

		for (int i = 0; i < size; i++) {
			// Each dot is 6 dp square via CodeUtils.dip2px, with 5 px side margins; the first
			// starts focused to mark the first page.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CodeUtils.dip2px(mContext,6), CodeUtils.dip2px(
					mContext, 6));
			params.setMargins(5, 0, 5, 0);
			View dot = new View(mContext);
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.point_focuse);
			} else {
				dot.setBackgroundResource(R.drawable.point_unfocuse);
			}

			dot.setLayoutParams(params);

			dotLl.addView(dot);
			dotList.add(dot);
		}
	}
	@OnClick(R.id.rl_back)
	public void back() {

		MainActivity.backToFragment();

	}
	class GridItemClientListenner implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Log.v("JJ","item被点击："+position+",那么："+mServiceItems.get(position).getName());
			// Routing is by exact name: 日间托老, 陪同就医 and 跑腿服务 all open HomeChargeActivity with the
			// clicked item, 商城 only shows a toast, and any unlisted name goes to HomeFreeActivity.
			if (mServiceItems.get(position).getName().equals("家政服务")) {
				MainActivity.intentToFragment(new HouseKeepingListActvity(),
						mServiceItems.get(position), null);
			} else if (mServiceItems.get(position).getName().equals("日间托老")) {
				MainActivity.intentToFragment(new HomeChargeActivity(),
						mServiceItems.get(position), null);
			} else if (mServiceItems.get(position).getName().equals("康复理疗")) {
				MainActivity.intentToFragment(new HomeChargeHealthActivity(),
						mServiceItems.get(position), null);
			} else if (mServiceItems.get(position).getName().equals("休闲旅游")) {
				MainActivity.intentToFragment(new TravelListActvity(),
						mServiceItems.get(position), null);
			} else if (mServiceItems.get(position).getName().equals("陪同就医")) {
				MainActivity.intentToFragment(new HomeChargeActivity(),
						mServiceItems.get(position), null);
			} else if (mServiceItems.get(position).getName().equals("跑腿服务")) {
				MainActivity.intentToFragment(new HomeChargeActivity(),
						mServiceItems.get(position), null);
			}  else if (mServiceItems.get(position).getName().equals("商城")){
				Toast.makeText(mContext, "该模块尚未开通，敬请留本公司最新消息", Toast.LENGTH_SHORT).show();
			} 
				else {
				MainActivity.intentToFragment(new HomeFreeActivity(),
						mServiceItems.get(position), null);
			}
		}
	}
}
