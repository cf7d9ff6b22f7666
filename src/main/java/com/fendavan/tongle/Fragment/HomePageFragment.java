package com.fendavan.tongle.Fragment;

import android.support.v4.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Activity.AppContext;
import com.fendavan.tongle.Activity.HomeAppointmentActivity;
import com.fendavan.tongle.Activity.HomeChargeActivity;
import com.fendavan.tongle.Activity.HomeChargeHealthActivity;
import com.fendavan.tongle.Activity.HomeFreeActivity;
import com.fendavan.tongle.Activity.HomeHealthSearchActivity;
import com.fendavan.tongle.Activity.HomeInstrumentActivity;
import com.fendavan.tongle.Activity.HomeIntegrationActivity;
import com.fendavan.tongle.Activity.HomeLinkBusActivity;
import com.fendavan.tongle.Activity.HomeMoreActivity;
import com.fendavan.tongle.Activity.HomeMyLocationActivity;
import com.fendavan.tongle.Activity.HomeSOSActivity;
import com.fendavan.tongle.Activity.HomeTogetherActivity;
import com.fendavan.tongle.Activity.HouseKeepingListActvity;
import com.fendavan.tongle.Activity.MessageListActivity;
import com.fendavan.tongle.Activity.WebViewDescActivity;
import com.fendavan.tongle.Bean.AdImage;
import com.fendavan.tongle.Bean.AdImageResult;
import com.fendavan.tongle.Bean.Name;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Widget.RollViewPager;
import com.zhy.view.CircleMenuLayout;
import com.zhy.view.CustomImgContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends Fragment {
	private View view;
	private RelativeLayout rl_right;
	private TextView title;
	private RelativeLayout rl_back;
	private Context mContext;
	private RollViewPager mViewPager;
	private static ArrayList<String> mUrls = new ArrayList<String>();
	private static ArrayList<String> mTitles = new ArrayList<String>();
	private static ArrayList<String> mTarges = new ArrayList<String>();
	private LinearLayout mViewPagerLay;
	private TextView top_news_title;
	private LinearLayout dotLl;
	private ArrayList<View> dotList;
	// 服务内容
	private List<ServiceItem> mServiceItems;
	// 区分会员服务、增值服务、和付费服务
	private String page;
	private Users mUsers;
	private TextView tv_circleTitle,tv_circleDesc;
	private CircleMenuLayout mCircleMenuLayout;
	private boolean isFirst = true;
	private String[] mItemTexts;
	private int[] mItemImgs;
	private MessageBroadcastReceiver countReceiver;
	private TextView tv_count;
	private Bundle bundle;
	private ImageView iv_center;
	private ImageView iv_image;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_home_page, container, false);
		ButterKnife.bind(this,view);
		mContext = getActivity();
		isFirst = true;
		bundle = getArguments();
		mServiceItems = (List<ServiceItem>) bundle.getSerializable("service");
		page = bundle.getString("page");
		bindView();initTitleView();initView();
		registerCountBroadcast();
		if (mUsers != null) {
			CodeUtils.getcountOfMessage(mContext, mUsers.getResult().getID());
		}
		return view;
	}

	/**
	 * 绑定控件
	 */
	private void bindView() {
		title = (TextView) view.findViewById(R.id.title);
		rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
		rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
		tv_circleTitle = (TextView) view.findViewById(R.id.tv_circleTitle);
		tv_circleDesc = (TextView) view.findViewById(R.id.tv_circleDesc);
		iv_center = (ImageView) view.findViewById(R.id.iv_center);
		iv_image = (ImageView) view.findViewById(R.id.iv_image);
		CustomImgContainer rl_bg_s = (CustomImgContainer) view.findViewById(R.id.cic);
		  WindowManager wm = getActivity().getWindowManager();
		  wm.getDefaultDisplay().getHeight();
		  ViewGroup.LayoutParams pp = rl_bg_s.getLayoutParams();
		  pp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		  rl_bg_s.setLayoutParams(pp);
		getImageDate();
	}

	private void initTitleView() {
		if (page.equals("会员服务")) {
			title.setText("基础服务");
			iv_center.setImageResource(R.drawable.home_center_recle);
			iv_image.setBackgroundResource(R.drawable.home_more_service1);
		} else {
			title.setText("增值服务");
			iv_center.setImageResource(R.drawable.home_center_recle2);
			iv_image.setBackgroundResource(R.drawable.home_more_service2);
		}
		rl_back.setVisibility(View.GONE);
		rl_right.setVisibility(View.VISIBLE);
		tv_count = (TextView) view.findViewById(R.id.tv_count);
		tv_count.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		String usersInfo = SharePrefUtil.getString(mContext, "user", "");
		Log.v("JJ", "用户信息："+usersInfo);
		if (usersInfo != "") {
			mUsers = GsonTools.changeGsonToBean(usersInfo,
					Users.class);
		
			mCircleMenuLayout = (CircleMenuLayout) view
					.findViewById(R.id.id_menulayout);
			initCenterView();
		}else{
			Toast.makeText(mContext, "请重新登录", Toast.LENGTH_SHORT).show();
		}
		RelativeLayout rl_sos = (RelativeLayout) view.findViewById(R.id.rl_sos);
		rl_sos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				ServiceItem item=AppContext.getInstance().sosServiceItem;
				if (item!=null) {
					if (!CodeUtils.IsHuiyuan(mUsers)) {
						Toast.makeText(mContext, "您不是会员，不能开启进入服务，请移步注册成为会员。", Toast.LENGTH_SHORT).show();
					} else {
						intentToActivity(HomeSOSActivity.class,  item);
						Log.v("JJ", "一键求助");
					}
				}
				
			}
		});
		RelativeLayout rl_help = (RelativeLayout) view.findViewById(R.id.rl_help);
		rl_help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_CALL,Uri.parse("tel:55501234"));
				startActivity(i);
			}
		});
	}

	protected void initCenterView() {
		for (int i = 0; i < mServiceItems.size(); i++) {
			if (mServiceItems.get(i).getName().equals("活动") || mServiceItems.get(i).getName().equals("一键求助")) {
				if (mServiceItems.get(i).getName().equals("一键求助")) AppContext.getInstance().sosServiceItem = mServiceItems.get(i); // for the 一键求助 button, also when opened first
				mServiceItems.remove(i);
				i--;
			}
		}
		int size = mServiceItems.size();
		Log.v("GPS", "mServiceItems.size:"+size);
		for (int i = 0; i < mServiceItems.size(); i++) {
			Log.v("GPS", "mServiceItems名字:"+mServiceItems.get(i).getName());
		}
		if (page.equals("会员服务")) {
			size = 8;
		} else {
			size = 8;
		}

		count = 0;

		mItemTexts = new String[size];
		mItemImgs = new int[size];
		if (page.equals("会员服务")) {
			mItemTexts[0] = "天天积分";
			mItemImgs[0] = R.drawable.home_select_tiantianjifen;
			mItemTexts[6] = "联系客服";
			mItemImgs[6] = R.drawable.home_select_lianxikefu;
			tv_circleTitle.setText("天天积分");
			tv_circleDesc.setText("签到的次数越多，分数就越多，奖品也就越多。");
			count = count + 2;
			for (int i = 0; i < mServiceItems.size(); i++) {
				Log.v("JJ", "名字："+mServiceItems.get(i).getName());
				if(mServiceItems.get(i).getName()!=null&&mServiceItems.get(i).getName()!=""){
				if (mServiceItems.get(i).getName().contains("查车问路")) {
					mItemTexts[4] = mServiceItems.get(i).getName();
					mItemImgs[4] = R.drawable.home_select_gongjiachaxun;
				}else if (mServiceItems.get(i).getName().equals("居家安全")) {
					mItemTexts[1] = mServiceItems.get(i).getName();
					mItemImgs[1] = R.drawable.home_select_jujiaanquan;
				}else if (mServiceItems.get(i).getName().equals("预约挂号")) {
					mItemTexts[2] = mServiceItems.get(i).getName();
					mItemImgs[2] = R.drawable.home_select_yuyueguahao;
				}else if (mServiceItems.get(i).getName().equals("综合咨询")) {
					mItemTexts[3] = mServiceItems.get(i).getName();
					mItemImgs[3] = R.drawable.home_select_zonghezhixun;
				}else if (mServiceItems.get(i).getName().equals("健康查询")) {
					mItemTexts[5] = mServiceItems.get(i).getName();
					mItemImgs[5] = R.drawable.home_select_jiankangtijian;
				}else if (mServiceItems.get(i).getName().equals("我的位置")) {
					mItemTexts[7] = mServiceItems.get(i).getName();
					mItemImgs[7] = R.drawable.home_select_wodeweizhi;
				}
				}
			}

		} else if (page.equals("付费服务")) {
			mItemTexts[0] = "商城";
			mItemImgs[0] = R.drawable.home_select_shangcheng;
			mItemTexts[1] = "联系客服";
			mItemImgs[1] = R.drawable.home_select_lianxikefu;

			count = count + 2;
			tv_circleTitle.setText("商城");
			tv_circleDesc.setText("购买你想购买的");
			for (int i = 0; i < mServiceItems.size(); i++) {
				Log.v("JJ", "付费服务名字:"+mServiceItems.get(i).getName());
				if (!mServiceItems.get(i).getName().equals("") && !mServiceItems.get(i).getIconURL().equals("") && mServiceItems.get(i).getIconURL().length()>5 &&count<8) {
					Log.v("JJ", "图片的路径："+mServiceItems.get(i).getIconURL());
					
					if (mServiceItems.get(i).getName().contains("家政服务")) {
						mItemTexts[count] = mServiceItems.get(i).getName();
						mItemImgs[count] = R.drawable.home_select_jiazhengfuwu;
					}else if (mServiceItems.get(i).getName().equals("陪同就医")) {
						mItemTexts[count] = mServiceItems.get(i).getName();
						mItemImgs[count] = R.drawable.home_select_peitongjiuyi;
					}else if (mServiceItems.get(i).getName().equals("康复理疗")) {
						mItemTexts[count] = mServiceItems.get(i).getName();
						mItemImgs[count] = R.drawable.home_select_kangfuliliao;
					}else if (mServiceItems.get(i).getName().equals("日间托老")) {
						mItemTexts[count] = mServiceItems.get(i).getName();
						mItemImgs[count] = R.drawable.home_select_rijiantuolao;
					} else if (mServiceItems.get(i).getName().equals("休闲旅游")) {
						mItemTexts[count] = mServiceItems.get(i).getName();
						mItemImgs[count] = R.drawable.home_select_xiuxianlvyou;
					}else if (mServiceItems.get(i).getName().equals("跑腿服务")) {
						mItemTexts[count] = "跑腿服务";
						mItemImgs[count] = R.drawable.home_select_paotuifuwu;
					}
					count++;
				}
			}
		}

		mCircleMenuLayout.setMenuItemIconsAndTexts(mContext, mItemImgs,
				mItemTexts);
		names = new ArrayList<Name>();
		names.clear();
		for (int i = 0; i < mItemTexts.length; i++) {
			Log.v("vv", "名字："+mItemTexts[i]+",角标："+i);
			Name name = new Name();
			name.name = mItemTexts[i];
			name.angle = 360/mItemTexts.length*i;
			names.add(name);
		}
		
		mCircleMenuLayout.autoFlying(360);
		mCircleMenuLayout
				.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {

					@Override
					public void itemClick(View view, int pos) {
						Log.v("JJ", "点："+mItemTexts[pos]);
						ServiceItem item=null;
						for (int i = 0; i < mServiceItems.size(); i++) {
							if (mItemTexts[pos].equals(mServiceItems.get(i).getName()) ) {
								item=mServiceItems.get(i);
							} 
						}

						if (mItemTexts[pos].equals("一键求助") ) {
							intentToActivity(HomeSOSActivity.class,  item);
						}else if (mItemTexts[pos].equals("我的位置") ) {
							intentToActivity(HomeMyLocationActivity.class,  item);
						} else if (mItemTexts[pos].equals("预约挂号")) { // 旧版医院列表（预约表单在基础服务和全部服务中）
							intentToActivity(HomeAppointmentActivity.class,
									 item);
						}else if (mItemTexts[pos].equals("综合咨询")) {
							intentToActivity(HomeTogetherActivity.class,
									 item);
						}else if (mItemTexts[pos].equals("健康查询"))  {
							intentToActivity(HomeHealthSearchActivity.class,
									 item);
						}else if (mItemTexts[pos].equals("查车问路"))  {
							MainActivity.intentToFragment(new HomeLinkBusActivity(), null, null);
						}else if (mItemTexts[pos].equals("联系客服"))  {
							Intent i = new Intent(Intent.ACTION_CALL,Uri.parse("tel:55501234"));
							startActivity(i);
						}else if (mItemTexts[pos].equals("天天积分"))  {
							if (!CodeUtils.IsHuiyuan(mUsers)) {
								Toast.makeText(mContext,
										"您不是会员，不能开启进入服务，请移步注册成为会员。",
										Toast.LENGTH_SHORT).show();
							} else {
								MainActivity.intentToFragment(new HomeIntegrationActivity(), item, null);
							getActivity().	overridePendingTransition(R.anim.push_left_in,
										R.anim.push_left_out);
							}
						}else if (mItemTexts[pos].equals("商城")) {
							Toast.makeText(mContext, "该模块尚未开通，敬请留本公司最新消息",
									Toast.LENGTH_SHORT).show();
						}else if (mItemTexts[pos].equals("康复体检")) {
							intentToActivity(HomeChargeActivity.class,
									 item);
						} else if (mItemTexts[pos].equals("家政服务")) {
							intentToActivity(HouseKeepingListActvity.class,
									 item);
						}else if (mItemTexts[pos].equals("日间托老")) {
							intentToActivity(HomeChargeActivity.class,
									 item);
						}else if (mItemTexts[pos].equals("康复理疗")) {
							intentToActivity(HomeChargeHealthActivity.class,
									 item);
						}else if (mItemTexts[pos].equals("休闲旅游")) {
							intentToActivity(TravelListActvity.class,
									 item);
						}else if (mItemTexts[pos].equals("陪同就医")) {
							intentToActivity(HomeChargeActivity.class,
									 item);
						}else if (mItemTexts[pos].equals("跑腿服务")) {
							intentToActivity(HomeChargeActivity.class,
									 item);
						}else if (mItemTexts[pos].equals("康复器械")){
							intentToActivity(HomeInstrumentActivity.class,
									 item);
						}else {
							intentToActivity(HomeFreeActivity.class, item
									);
						}
					}

					@Override
					public void itemCenterClick(View view) {
						if (mServiceItems.size()>0) {
						
						if (page.equals("付费服务")) {
							ServiceItem item = new ServiceItem();
							item.setIsPaidService(true);
							item.setName("商城");
							item.setIconURL("R.drawable.home_select_shangcheng");
							mServiceItems.add(item);
						}
						Intent intent = new Intent(mContext, HomeMoreActivity.class);
						// 传递数据 到 moreservice 。
						bundle.putSerializable("moreservice", (Serializable) mServiceItems);
						intent.putExtras(bundle);
						startActivity(intent);
						} else {
							Toast.makeText(mContext, "没有更多服务！", Toast.LENGTH_SHORT).show();
						}
					}

					/**
					 * 根据转动的角度找出当前位于顶部的菜单项，并显示其标题和描述
					 */
					@Override 
					public void itemAngleChange(float touchAngle,float moveAngle, int mMenuItemCount) {
						if (!isFirst) {
						Log.v("JJ", "touchAngle："+touchAngle+";moveAngle："+moveAngle);
						float perAngle = 360.0f/mMenuItemCount;
						float angle = 0f;
						if (moveAngle ==0) {
							angle = touchAngle%360;
						}else{
							angle =(touchAngle+moveAngle)%360;
						}
						Log.v("vv", "转的角度："+angle);
						if (angle<0) {
							angle = 360+angle; //这下角度就变成正的了。
						}
						Log.v("vv", "正的角度："+angle);
						for (int i = 0; i < names.size(); i++) {
							names.get(i).angle+=angle;
							names.get(i).angle=names.get(i).angle%360;
						}
						for (int i = 0; i < names.size(); i++) {
							Log.v("vv", "名字："+names.get(i).name+",角度："+names.get(i).angle);
						}
						String name = "";
						for (int i = 0; i < names.size(); i++) {

							if ((names.get(i).angle < perAngle / 2 && names.get(i).angle >= 0) || (names.get(i).angle > (360-perAngle/2) && names.get(i).angle <= 360)) {
								name = names.get(i).name;
							}
						}
						Log.v("vv", "最后得到的名字："+name);
						

						for (int i = 0; i < mServiceItems.size(); i++) {
							if (mServiceItems.get(i).getName().equals(name)) {
								tv_circleTitle.setText(mServiceItems.get(i).getName());
								if (mServiceItems.get(i).getDes().contains("*")) {
									String des = mServiceItems.get(i).getDes().split("\\*")[0];
									tv_circleDesc.setText(des);
								} else {
									tv_circleDesc.setText(mServiceItems.get(i).getDes());
								}
							}
						}
						if (name.equals("商城")) {
							tv_circleTitle.setText("商城");
							tv_circleDesc.setText("购买你想购买的。");
						}else if (name.equals("天天积分")) {
							tv_circleTitle.setText("签到积分");
							tv_circleDesc.setText("签到的次数越多，分数就越多，奖品也就越多。");
						}
						} else {
							isFirst = false;
						}
						
						
					}
				});
	}
	private ArrayList<Name> names;
	int count = 0;
	private void intentToActivity(Class<?> clazz, ServiceItem serviceItem) {
		if (!serviceItem.isIsPaidService() && !CodeUtils.IsHuiyuan(mUsers)) {
			Toast.makeText(mContext,
					"您不是会员，不能开启进入服务，请移步注册成为会员。",
					Toast.LENGTH_SHORT).show();
		} else if (Fragment.class.isAssignableFrom(clazz)) { // 页面（Fragment）在主界面中显示
			try {
				MainActivity.intentToFragment((Fragment) clazz.newInstance(), serviceItem, null);
			} catch (Exception e) {
				Log.v("JJ", "intentToActivity:" + e.toString());
			}
		} else {
			Intent i = new Intent(mContext, clazz);
			Bundle b = new Bundle();
			b.putParcelable("serviceItem", serviceItem);
			i.putExtras(b);
			startActivity(i);
		getActivity().	overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}
	
	@OnClick(R.id.rl_right)
	public void right(){
		MainActivity.intentToFragment(new MessageListActivity(), null, null);
	getActivity().	overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	/**
	 * 获得图片和链接的方法，并且填充到界面上去
	 */
	private void getImageDate() {
		top_news_title = (TextView) view.findViewById(R.id.top_news_title);
		mViewPagerLay = (LinearLayout) view.findViewById(R.id.top_news_viewpager);
		dotLl = (LinearLayout) view.findViewById(R.id.dots_ll);
		// 获得缓存
		String cachedAds = SharePrefUtil.getString(mContext, "AdImages", "");
		if(!cachedAds.equals("")){
			AdImageResult res = GsonTools.changeGsonToBean(cachedAds, AdImageResult.class);
			// 清空原来的数据
			mUrls.clear();
			mTitles.clear();
			mTarges.clear();
			List<AdImage> ads = res.getResult();
			if (page.equals("会员服务")) {
				ads = CodeUtils.RankList(ads);
			}
			for(int i=0;i<ads.size();i++){
				mUrls.add(ads.get(i).getImageURL());
				mTitles.add(ads.get(i).getName());
				mTarges.add(ads.get(i).getTargetURL());	
			}

			initTopGuideView(mUrls,mTitles,mTarges);
		}

		// 从服务器获取广告图片
		String[] params = {};
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {
				String res = null;
				try {
					res = HttpEngine.getADImages(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return res;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// 比对缓存和原来的数据
				String cachedAds = SharePrefUtil.getString(mContext, "AdImages", "");
				if(result != null && !cachedAds.equals(result)){
					AdImageResult res = GsonTools.changeGsonToBean(result, AdImageResult.class);
					// 清空原来的数据
					mUrls.clear();
					mTitles.clear();
					mTarges.clear();
					List<AdImage> ads = res.getResult();
					if (page.equals("会员服务")) {
						ads = CodeUtils.RankList(ads);
					}
					for(int i=0;i<ads.size();i++){
						mUrls.add(ads.get(i).getImageURL());
						mTitles.add(ads.get(i).getName());
						mTarges.add(ads.get(i).getTargetURL());	
					}

				    initTopGuideView(mUrls,mTitles,mTarges);
					
					// 保存数据
					SharePrefUtil.saveString(mContext, "AdImages", result);
				}

			}
		}.executeProxy(params);
	}
	
	/**
	 * 滚动图片设置
	 */
	private void initTopGuideView(ArrayList<String>urls, ArrayList<String>titleList,final ArrayList<String>targes) {
		initDot(urls.size());
		mViewPager = new RollViewPager(mContext, dotList,
				R.drawable.point_focuse,
				R.drawable.point_unfocuse,
				new RollViewPager.OnPagerClickCallback() {
					@Override
					public void onPagerClick(int position) {
						String targe = targes.get(position);
						Log.e("dev", targe);
						Bundle bundle = new Bundle();
						bundle.putString("url", targe);
						MainActivity
						.changeFragment(new WebViewDescActivity(),bundle);
					}
				});
		mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mViewPager.setUriList(urls);
		mViewPager.setTitle(top_news_title, titleList);
		mViewPager.startRoll();
		mViewPagerLay.removeAllViews();
		mViewPagerLay.addView(mViewPager);
	}
	
	private void initDot(int size) {
		dotList = new ArrayList<View>();
		dotLl.removeAllViews();
		for (int i = 0; i < size; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					CodeUtils.dip2px(mContext, 6), CodeUtils.dip2px(mContext, 6));
			params.setMargins(5, 0, 5, 0);
			View m = new View(mContext);
			if (i == 0) {
				m.setBackgroundResource(R.drawable.point_focuse);
			} else {
				m.setBackgroundResource(R.drawable.point_unfocuse);
			}
			m.setLayoutParams(params);
			dotLl.addView(m);
			dotList.add(m);
		}
	
	}
	
	public class MessageBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.fendavan.ACTION-COUNT".equals(action)) {
				int count = intent.getExtras().getInt("count");
				Log.v("JJ", "收到需要改变条数的广播！count="+count);
				if (count>0) {
				tv_count.setText(count+"");
				} else {
					tv_count.setVisibility(View.GONE);
				}
			}

		}

	}
	/**
	 * 注册接收未读消息条数的广播
	 */
	private void registerCountBroadcast() {
		if (countReceiver == null) {
			countReceiver = new MessageBroadcastReceiver();
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.fendavan.ACTION-COUNT");
		mContext.registerReceiver(countReceiver, filter);

	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mContext.unregisterReceiver(countReceiver);
		countReceiver = null;
	}
}
