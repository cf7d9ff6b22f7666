/*
 * Lets the user pick one hospital, department or area from a list fetched from the server, and
 * returns the choice to the caller through setResult. The HD extra selects the mode in initTitle,
 * which stores it in RESULTCODE. initView then starts one asynchronous request for that mode. Its
 * callback parses the JSON into the matching bean and hands the names to initListview. A tap on a
 * row looks the entry up by position in that bean and finishes with the chosen name, plus an ID
 * for hospitals and areas.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.Departments;
import com.fendavan.tongle.Bean.HostpitalAreas;
import com.fendavan.tongle.Bean.Hostpitals;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院/科室/区域的Activity
 */
public class HospitalAndDepartmentActivity extends Activity{
	@Bind(R.id.title)
	TextView title;                          //标题

	@Bind(R.id.lv_serviceRecord)
	ListView lv_serviceRecord;               //列表视图

	@Bind(R.id.rl_back)
	RelativeLayout rl_back;                  //返回按钮

	@Bind(R.id.tv_nodata)
	TextView tv_nodata;                      //无数据提示

	/**
	 * These hold the parsed responses. Row positions index directly into their getResult() lists,
	 * so each list keeps the order in which its names were added.
	 */
	protected Hostpitals mHostpitals;
	protected Departments mDepartments;
	protected HostpitalAreas mHostpitalAreas;

	/**
	 * This field is static, so it is shared by every instance of this activity and keeps its last
	 * value between launches. initTitle reassigns it on each onCreate. It serves both as the mode
	 * switch and as the result code sent back.
	 */
	private static int RESULTCODE = 1;

	private Context mContext;
	private HDAdapter adapter;
	private String HD;                      //表示是医院、区域还是科室
	private Users users;
	private int cityID = 0;                 //城市ID
	private int hospitalID = 0;             //医院ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_message_record);
		ButterKnife.bind(this);
		mContext = this;
		// getExtras() is read without a null check, so the launching intent needs extras that
		// include "HD". A missing cityID or hospitalID falls back to 0.
		Bundle bundle = getIntent().getExtras();
		HD = bundle.getString("HD");
		cityID = bundle.getInt("cityID", 0);
		hospitalID = bundle.getInt("hospitalID", 0);
		// initTitle has to run first, because initView branches on the RESULTCODE that it sets.
		initTitle();
		initView();
	}

	private void initTitle() {
		// Only "Hospital" and "Area" are matched exactly. Any other HD value, for example
		// "Department", selects department mode with code 2.
		if (HD.equals("Hospital")) {
			title.setText("请选择医院");
			RESULTCODE = 1;
		} else if (HD.equals("Area")){
			title.setText("请选择区域");
			RESULTCODE = 3;
		} else {
			title.setText("请选择科室");
			RESULTCODE = 2;
		}
	}

	@OnClick(R.id.rl_back)
	public void back() {
		// The launching intent is reused as the result. Its original extras go back alongside an
		// empty "result" string, which tells the caller that nothing was chosen.
		Intent intent = getIntent();
		Bundle b = new Bundle();
		b.putString("result", "");
		intent.putExtras(b);
		setResult(RESULTCODE, intent);
		finish();
	}

	private void initView() {
		// No request is made when no "user" JSON is stored, and the list then stays in its layout
		// state.
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		if (!userStr.equals("")) {
			users = GsonTools.changeGsonToBean(userStr, Users.class);
			String userID = users.getResult().getID() + "";
			// Mode 1 sends cityID as text (for example "0" when the extra was absent) and lists
			// that city's hospitals.
			if (RESULTCODE == 1) {
				//根据城市ID获取医院列表
				MyHttpTask<String, String> mp = new MyHttpTask<String, String>(mContext) {
					@Override
					protected void onPreExecute() {
						UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
					}

					@Override
					protected String doInBackground(String... params) {
						// A failed request leaves json null, and that null is still passed on to
						// onPostExecute.
						String json = null;
						try {
							json = HttpEngine.getHospitalByCity(mContext, params[0]);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return json;
					}

					@Override
					protected void onPostExecute(String s) {
						super.onPostExecute(s);
						UIHelper.hideWaitDialog();
						// Only a response accepted by CodeUtils.ResultIsCommen is parsed.
						// Otherwise nothing is listed, and the wait dialog has already been
						// hidden.
						boolean result = CodeUtils.ResultIsCommen(mContext, s);
						if (result) {
							LogUtil.v("JJ", "根据城市获取医院：" + s);
							mHostpitals = GsonTools.changeGsonToBean(s, Hostpitals.class);
							List<String> list = new ArrayList<String>();
							list.clear();
							// Names are added in response order, so a list position matches the
							// same index in mHostpitals.
							for (int i = 0; i < mHostpitals.getResult().size(); i++) {
								String name = mHostpitals.getResult().get(i).getName();
								list.add(name);
							}
							initListview(list);
						} else {
							return;
						}
					}
				};
				String cityIdText = String.valueOf(cityID);
				mp.executeProxy(cityIdText);
			} else if (RESULTCODE == 2) {
				// Mode 2 sends hospitalID as text and lists that hospital's departments.
				MyHttpTask<String, String> current = new MyHttpTask<String, String>(mContext) {
					@Override
					protected void onPreExecute() {
						UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
					}

					@Override
					protected String doInBackground(String... params) {
						String json = null;
						try {
							json = HttpEngine.getDepartmentByHostpitalID(mContext, params[0]);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return json;
					}

					@Override
					protected void onPostExecute(String s) {
						super.onPostExecute(s);
						UIHelper.hideWaitDialog();
						boolean result = CodeUtils.ResultIsCommen(mContext, s);
						if (result) {
							if (RESULTCODE == 1) {
								mHostpitals = GsonTools.changeGsonToBean(s, Hostpitals.class);
								List<String> list = new ArrayList<String>();
								list.clear();
								for (int i = 0; i < mHostpitals.getResult().size(); i++) {
									String name = mHostpitals.getResult().get(i).getName();
									list.add(name);
								}
								initListview(list);
							} else if (RESULTCODE == 2) {
								// Department names are collected in response order to match
								// indexes in mDepartments, which the click handler reads.
								mDepartments = GsonTools.changeGsonToBean(s, Departments.class);
								List<String> list = new ArrayList<String>();
								list.clear();
								for (int i = 0; i < mDepartments.getResult().size(); i++) {
									String name = mDepartments.getResult().get(i).getName();
									list.add(name);
								}
								initListview(list);
							}
						} else {
							return;
						}
					}
				};
				String hospitalIdText = String.valueOf(hospitalID);
				current.executeProxy(hospitalIdText);
			} else if (RESULTCODE == 3) {
				//获取省市列表
				MyHttpTask<String, String> hostpitalAreas = new MyHttpTask<String, String>(mContext) {
					@Override
					protected void onPreExecute() {
						UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
					}

					@Override
					protected String doInBackground(String... params) {
						String json = null;
						try {
							json = HttpEngine.getCity(mContext);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return json;
					}

					@Override
					protected void onPostExecute(String s) {
						super.onPostExecute(s);
						UIHelper.hideWaitDialog();
						boolean result = CodeUtils.ResultIsCommen(mContext, s);
						if (result) {
							LogUtil.e("dev", "获取区域数据成功：" + s);
							mHostpitalAreas = GsonTools.changeGsonToBean(s, HostpitalAreas.class);
							List<String> list = new ArrayList<String>();
							list.clear();
							for (int i = 0; i < mHostpitalAreas.getResult().size(); i++) {
								String name = mHostpitalAreas.getResult().get(i).getName();
								list.add(name);
							}
							initListview(list);
						} else {
							return;
						}
					}
				};
				hostpitalAreas.executeProxy();
			}
		}
	}

	/**
	 * Shows the names and installs the row click handler. Each mode's onPostExecute calls this
	 * after parsing its bean.
	 */
	protected void initListview(List<String> list) {
		// An empty list leaves the list view and its visibility unchanged and only sets the
		// no-data text.
		if (list.size() > 0) {
			tv_nodata.setVisibility(View.GONE);					//隐藏无数据提示
			lv_serviceRecord.setVisibility(View.VISIBLE);
			Log.v("vv", "服务的条数：" + list.size());
			// The adapter is created once. Later lists replace its data instead of creating a new
			// adapter.
			if (adapter == null) {
				adapter = new HDAdapter(mContext, list);
				lv_serviceRecord.setAdapter(adapter);
			} else {
				adapter.notifice(list);
			}
			lv_serviceRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (RESULTCODE == 1) {
						String result = mHostpitals.getResult().get(position).getName();
						int hospitalID = mHostpitals.getResult().get(position).getID();
						// putExtras merges into the launching intent. The new "hospitalID"
						// replaces the one passed in, while "HD" and "cityID" are returned
						// unchanged.
						Intent data = getIntent();
						Bundle b = new Bundle();
						b.putString("result", result);
						b.putInt("hospitalID", hospitalID);
						data.putExtras(b);
						setResult(RESULTCODE, data);
						finish();
					} else if (RESULTCODE == 2) {
						// Departments return only the name. The intent still carries the
						// hospitalID it was launched with.
						String result = mDepartments.getResult().get(position).getName();
						Intent data = getIntent();
						Bundle b = new Bundle();
						b.putString("result", result);
						data.putExtras(b);
						setResult(RESULTCODE, data);
						finish();
					} else if (RESULTCODE == 3) {
						String result = mHostpitalAreas.getResult().get(position).getName();
						// Area mode returns the picked city's ID under "cityID", which replaces
						// the incoming value.
						int cityID = mHostpitalAreas.getResult().get(position).getID();
						Intent data = getIntent();
						Bundle b = new Bundle();
						b.putString("result", result);
						b.putInt("cityID", cityID);
						data.putExtras(b);
						setResult(RESULTCODE, data);
						finish();
					}
				}
			});
		} else {
			tv_nodata.setText("对不起，没有数据！");
		}

	}

	/**
	 * This adapter works over plain name strings. getItem and getItemId return placeholders, so
	 * the click handler reads the selected entry from the beans by position.
	 */
	class HDAdapter extends BaseAdapter {
		private Context context;
		private List<String> strs;

		public HDAdapter(Context context, List<String> strs) {
			this.context = context;
			this.strs = strs;
		}

		/**
		 * Swaps in a new list and refreshes the rows while keeping the same adapter.
		 */
		public void notifice(List<String> strs) {
			this.strs = strs;
			notifyDataSetChanged();// 不再重新new对象
		}

		@Override
		public int getCount() {
			return strs.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			ViewHolder holder = null;
			// Rows are recycled. A new view is inflated only when none is offered, and its
			// ViewHolder is kept in the tag so that reuse skips the view lookup.
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.item_login_type, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			String str = strs.get(position);
			holder.item_text.setText(str);
			return view;
		}

		/**
		 * Binds the row's text view once for each inflated row.
		 */
		class ViewHolder {
			@Bind(R.id.item_text)
			TextView item_text;

			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

}
