/*
 * Shows a map fragment with one of two modes, chosen from the saved user profile. For the user
 * themselves, a location client reports a fix every 5000 ms; each fix updates the location layer
 * and address text, and the first fix after start or a re-locate press also moves the marker and
 * camera. Otherwise a handler message triggers a server request for the parent's location. The
 * first request runs 5 s after setup, and each successful reply places a marker, recentres the
 * map, reverse-geocodes the point into the address text and schedules the next request 15 s later.
 * Buttons toggle traffic and satellite layers and zoom, and onDestroy cancels pending requests and
 * releases the map, location client and geocoder.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fendavan.tongle.Bean.ParentLocations;
import com.fendavan.tongle.Bean.ServiceItem;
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

public class HomeMyLocationActivity extends Fragment implements
		OnGetGeoCoderResultListener {
	

	private static final String TAG = "HomeMyLocationActivity";
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.tv_des)
	TextView tv_des;
	@Bind(R.id.tv_Address)
	TextView tv_Address;
	@Bind(R.id.mMapView)
	MapView mMapView;
	@Bind(R.id.title)
	TextView title;

	@Bind(R.id.btn_location)
	Button btn_location;
	@Bind(R.id.btn_MapType)
	Button btn_MapType;
	@Bind(R.id.btn_ZoomIn)
	Button btn_ZoomIn;
	@Bind(R.id.btn_ZoomOut)
	Button btn_ZoomOut;
	@Bind(R.id.btn_RoadCondition)
	Button btn_RoadCondition;

	/**
	 * Parsed in initView from the saved "user" preference; the handler reads the parent's phone
	 * from it on every poll.
	 */
	private Users mUsers;
	private BaiduMap mBaiduMap;
	private ServiceItem serviceItem;
	BitmapDescriptor location_icon;
	private Context mContext;

	/**
	 * Used for the starting camera and for every recentre, so zooming with the buttons is undone
	 * at the next recentre.
	 */
	private int zoomLevel = 15;

	private LocationClient mLocClient;
	/**
	 * Registered with the location client in initLocation and unregistered in onDestroy.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();

	/**
	 * Only a fix that arrives while this is true moves the marker and camera; it starts true and
	 * is set back to true by Location().
	 */
	private boolean isFirstLoc = true;

	/**
	 * Stays null if GeoCoder creation throws, so reverse geocoding is skipped on each poll.
	 */
	private GeoCoder mSearch = null;

	LatLng parentLatLng;

	/**
	 * Each is removed before its replacement is added, so the map shows at most one own-location
	 * marker and one parent marker.
	 */
	private Marker mMarker, mParentMarker;
	public MarkerOptions myMarkerOptions;
	private MarkerOptions parentMarkerOptions;

	/**
	 * Created without a Looper, so it runs on the thread that built the fragment; message 1 is the
	 * only one handled and starts one parent-location request.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 1) {
				getParentLocation(mUsers.getResult().getPhone());
			}

			super.handleMessage(msg);
		}
	};


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // attachToRoot is false because the fragment manager attaches the returned view itself.
		 View view = inflater.inflate(R.layout.actvity_home_location, container, false);
		 // Must run before initTitle and initView, which write to the bound fields.
		 ButterKnife.bind(this, view);
		// The host activity is kept because the request task later casts mContext to Activity for
		// its wait dialog.
		mContext = this.getActivity();
		initTitle();
		initView();
		
		return view;
	}

	private void initTitle() {

		title.setText("我的位置");

	}

	private void initView() {

		tv_des.setText("说明：查询自己位置，或查询其他位置可联系客服处理");

		// With the empty-string default, a missing preference leaves mUsers unset, yet the mode
		// check below still reads it.
		String usersInfo = SharePrefUtil.getString(mContext, "user", "");
		if (usersInfo != "") {
			mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
		}

		location_icon = BitmapDescriptorFactory
				.fromResource(R.drawable.map_schoolboy_2);

		mBaiduMap = mMapView.getMap();

		mMapView.showZoomControls(false);

		// Fixed starting camera: that coordinate, a -20 degree overlook and zoom 15. The first
		// real fix or parent reply then moves the camera away.
		MapStatus ms = new MapStatus.Builder()
		.target(new LatLng(23.136903, 113.346107))
				.overlook(-20f).zoom(zoomLevel).build();

		BaiduMapOptions mapOptions = new BaiduMapOptions();
		mapOptions.mapStatus(ms);
		mapOptions.compassEnabled(false);
		// 关闭缩放控件
		mapOptions.zoomControlsEnabled(false);

		mMapView.showZoomControls(false);

		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);

		// 移动到某经纬度
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));

		// A profile marked "本人" (the user themselves) uses live device location; any other value
		// switches to polling the server for the parent's location.
		if(mUsers.getResult().getIsOneself().equals("本人")){
			// 定位初始化
			initLocation();

		}else{
			//发送获取父母位置的命令
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, 5 * 1000);
			
			LogUtil.e(TAG, "开始发送获取数据：");
		}
		

		// The handler cannot run before initView returns, so mSearch is already set, or null, when
		// the first reply needs it.
		try {
			mSearch = GeoCoder.newInstance();
			mSearch.setOnGetGeoCodeResultListener(this);
		} catch (Exception e) {

		}

	}

	/**
	 * 获取父母位置
	 */
	private void getParentLocation(final String parentPhone) {
		// Passed to executeProxy and received as doInBackground's varargs, so params[0] is the
		// parent's phone.
		String[] params = new String[] { parentPhone };
		new MyHttpTask<String, String>(mContext) {
			protected void onPreExecute() {
				// Shown before the request and hidden at the start of onPostExecute, whatever the
				// outcome.
				UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
			};

			protected String doInBackground(String... params) {

				String response = null;
				// Any exception is only printed, and null is returned to onPostExecute.
				try {
					response = HttpEngine.getParentLocation(mContext,
							params[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			};

			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();

				// A reply is used only when CodeUtils accepts it and mMapView is still set;
				// onDestroy sets mMapView to null, so late replies are ignored.
				boolean res = CodeUtils.ResultIsCommen(mContext, result);

				if (res && mMapView != null) {
					LogUtil.e("ryan", ">>>>获取父母位置数据：" + result);
					ParentLocations parentLocations = GsonTools
							.changeGsonToBean(result, ParentLocations.class);

					// The options are built once and reused, with only the position changing on
					// each reply.
					if (parentMarkerOptions == null) {

						parentMarkerOptions = new MarkerOptions()
								.icon(location_icon)
								.zIndex(10);

					}

					// Only the first entry of the result list is used; its coordinate strings go
					// through Double.valueOf, which throws NumberFormatException for non-numeric
					// text.
					Double Latitude = Double
							.valueOf(parentLocations.getResult().get(0)
									.getLatitude());
					Double Longitude = Double
							.valueOf(parentLocations.getResult().get(0)
									.getLongitude());

					parentLatLng = new LatLng(Latitude, Longitude);

					parentMarkerOptions.position(parentLatLng);

					if (mParentMarker != null)
						mParentMarker.remove();
					mParentMarker = (Marker) (mBaiduMap.addOverlay(parentMarkerOptions));

					MapStatus.Builder builder = new MapStatus.Builder();
					builder.target(parentLatLng).zoom(zoomLevel);
					mBaiduMap.animateMapStatus(MapStatusUpdateFactory
							.newMapStatus(builder.build()));

					// The next poll is scheduled only on this success path, so a rejected or null
					// reply ends polling until the view is recreated.
					handler.sendEmptyMessageDelayed(1, 15 * 1000);

					// 反Geo搜索
					if (mSearch != null) {
						// The answer arrives asynchronously in onGetReverseGeoCodeResult, which
						// writes the parent's address text.
						mSearch.reverseGeoCode(new ReverseGeoCodeOption()
								.location(parentLatLng));

					}
				}

			};
		}.executeProxy(params);

	}

	/**
	 * 定位初始化
	 */
	private void initLocation() {
		mLocClient = new LocationClient(getActivity());
		mLocClient.registerLocationListener(myListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// A scan span of 5000 ms makes the client deliver a fix to myListener repeatedly, not just
		// once.
		option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setAddrType("all");
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	/**
	 * 返回按钮
	 */
	@OnClick(R.id.rl_back)
	public void back() {
		MainActivity.backToFragment();
	}

	/**
	 * 联系客服
	 */
	@OnClick(R.id.tv_contact_service)
	public void contact_service() {
		// ACTION_CALL places the call directly without the dialer, so the host app needs the
		// CALL_PHONE permission.
		Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "5550100"));
		mContext.startActivity(i);
	}

	/**
	 * Tracks whether the traffic layer is on; each press flips it and swaps the button icon to
	 * match.
	 */
	private boolean trafficShown = false;

	/**
	 * 路况
	 */
	@OnClick(R.id.btn_RoadCondition)
	public void roadCondition() {

		if (!trafficShown) {
			mBaiduMap.setTrafficEnabled(true);
			btn_RoadCondition
					.setBackgroundResource(R.drawable.main_icon_lukuang_on);

			trafficShown = true;
		} else {
			mBaiduMap.setTrafficEnabled(false);
			btn_RoadCondition
					.setBackgroundResource(R.drawable.main_icon_lukuang_off);
			trafficShown = false;
		}

	}



	/**
	 * Tracks whether the satellite map is shown; each press flips it between satellite and normal,
	 * with the matching icon.
	 */
	boolean satellite = false;

	/**
	 * 地图类型
	 */
	@OnClick(R.id.btn_MapType)
	public void MapType() {

		if (!satellite) {
			//改为卫星
			mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
			btn_MapType
					.setBackgroundResource(R.drawable.main_icon_map_weixing);

			satellite = true;
		} else {
			//改为普通
			mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
			btn_MapType
					.setBackgroundResource(R.drawable.main_icon_map);
			
			satellite=false;
		}

	}

	/**
	 * 重新定位
	 */
	@OnClick(R.id.btn_location)
	public void Location() {
		// Resetting the flag makes the next fix move the marker and camera again; in parent mode
		// mLocClient is null and only the flag changes.
		isFirstLoc = true;// 重新开启定位模式
		// 只有查看本人位置时才初始化了定位客户端
		if (mLocClient != null) {
			mLocClient.requestLocation();
		}
	}

	/**
	 * 放大
	 */
	@OnClick(R.id.btn_ZoomIn)
	public void zoomIn() {
		// 放大地图
		MapStatusUpdate update = MapStatusUpdateFactory.zoomIn();
		// Animates one zoom step without changing zoomLevel, so the next recentre returns to level
		// 15.
		mBaiduMap.animateMapStatus(update);

	}

	/**
	 * 缩小
	 */
	@OnClick(R.id.btn_ZoomOut)
	public void ZoomOut() {
		MapStatusUpdate update = MapStatusUpdateFactory.zoomOut();
		mBaiduMap.animateMapStatus(update);
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;

			// Accuracy comes from the fix radius, but direction is always 100 degrees, whatever
			// the device heading.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);

			// The address text is refreshed on every fix, not only the first.
			tv_Address.setText("当前位置：" + location.getAddrStr());

			// For example, fixes at 0 s, 5 s and 10 s update the location data each time, but only
			// the 0 s fix moves the marker and camera.
			if (isFirstLoc) {
				isFirstLoc = false;

				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());

				if (myMarkerOptions == null) {

					myMarkerOptions = new MarkerOptions()
							.icon(location_icon)
							.zIndex(10);

				}

				// 移动到某经纬度
				myMarkerOptions.position(ll);
				if (mMarker != null)
					mMarker.remove();
				mMarker = (Marker) (mBaiduMap.addOverlay(myMarkerOptions));

				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(ll).zoom(zoomLevel);
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory
						.newMapStatus(builder.build()));

			}

		}

		/**
		 * Left empty, so POI results from the location SDK are ignored.
		 */
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * No forward geocode is ever requested here, so this callback has nothing to handle.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

		// A null result or any error code shows a toast and a not-found message in place of the
		// address.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {

			Toast.makeText(mContext, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();

			tv_Address.setText("地址：" + "抱歉，未能找到结果。");

		} else if (result != null) {

			// An address containing one fixed street string is taken to mean the parent has not
			// uploaded a location.
			if (result.getAddress().contains("北京市东城区王府井大街")) {
				tv_Address.setText("没有上传位置");
			}else {
				tv_Address.setText("父母位置：" + result.getAddress());
			}

		}

	}

	/**
	 * Pending polls are removed first so no request starts after teardown; the location client is
	 * stopped before the map view is destroyed, and mMapView is nulled last so late callbacks see
	 * null and return.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeMessages(1);
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(myListener);
			mLocClient.stop();
		}
		if (mMapView != null)
			mMapView.onDestroy();
		// 释放资源
		if (mSearch != null)
			mSearch.destroy();

		mBaiduMap.setMyLocationEnabled(false);
		mMapView = null;
	}



}
