/*
 * Fragment that shows the signed-in user's relative numbers (亲情号) in a list, deletes one after a
 * confirm dialog, and opens an add screen. onCreateView binds the views and sets up the title bar.
 * Every onResume reloads the list through getDataFromService, which parses the cached user JSON
 * from shared preferences into mUsers and requests the list in a background task. A successful
 * reply goes to initView, which fills the list or shows the empty-text view. deleteOffspring
 * reuses mUsers from the last load and on success calls getDataFromService again, so the list is
 * rebuilt from the server rather than edited in place.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.OffSpringAdapter;
import com.fendavan.tongle.Bean.Offsprings;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.SuccessDialog;

/**
 * 我的亲情号
 */

public class MyRelativePhoneActivity extends Fragment {

	/**
	 * Set in onCreateView to the hosting activity. It is cast to Activity when the wait dialog is
	 * shown.
	 */
	private Context mContext;
	private Users mUsers;
	private OffSpringAdapter adapter;
	/**
	 * Last parsed list reply, replaced on each successful load.
	 */
	protected Offsprings mOffsprings;

	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.tv_details_info)
	TextView tv_details_info;
	@Bind(R.id.lv_msg)
	ListView lv_msg;
	@Bind(R.id.tv_nodata)
	TextView tv_nodata;

	protected SuccessDialog myDialog;// 删除情亲号议

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the fragment manager, which adds the returned
		// view itself.
		View view = inflater.inflate(R.layout.actvity_my_relative_phone,
				container, false);
		ButterKnife.bind(this, view); // ButterKnife注解

		mContext = getActivity();

		initTitle();
		return view;
	}

	/**
	 * Loading here rather than in onCreateView refreshes the list every time the fragment resumes.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// 调用接口，获取数据
		getDataFromService();
	}

	private void initTitle() {
		title.setText("我的亲情号");
		// The title bar's right-hand text is reused as the "添加" button that add() handles.
		tv_details_info.setVisibility(View.VISIBLE);
		tv_details_info.setText("添加");
		tv_details_info.setTextColor(getResources().getColor(R.color.white));
	}

	// 请求成功，初始化界面
	private void initView(final Offsprings mOSs) {
		// An empty result falls to the else branch, which hides the list and shows tv_nodata.
		if (mOSs.getResult().size() > 0) {
			tv_nodata.setVisibility(View.GONE);
			lv_msg.setVisibility(View.VISIBLE);
			// A new adapter is built on every load, so no adapter state carries over between
			// refreshes.
			adapter = new OffSpringAdapter(mContext, mOSs.getResult());
			lv_msg.setAdapter(adapter);

			// 点击条目
			lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {
					Log.v("JJ", "点击条目：" + position);

					// A new dialog is built on each tap and kept in myDialog so both callbacks can
					// hide it.
					myDialog = new SuccessDialog(mContext);
					myDialog.setDialogCallback(new SuccessDialog.Dialogcallback() {
						@Override
						public void onConfirm(LinearLayout container) {
							myDialog.hide();

							// Concatenating with "" turns the numeric ID into the String that
							// deleteOffspring takes.
							deleteOffspring(mOSs.getResult().get(position)
									.getID()
									+ "");
						}

						@Override
						public void onCancel() {
							myDialog.hide();
						}
					});
					myDialog.setContent("您是否要删除该情亲号？");
					myDialog.setCanceledOnTouchOutside(false);
					myDialog.show();

				}
			});
		} else {
			// 最后一个亲情号被删除后，不再显示旧的列表
			lv_msg.setVisibility(View.GONE);
			tv_nodata.setVisibility(View.VISIBLE);
		}
	}

	// 删除情亲号，调用接口
	private void deleteOffspring(String offspringId) {
		// The user ID comes first and the entry ID second, matching values[0] and values[1] in
		// doInBackground.
		String[] params = { mUsers.getResult().getID() + "", offspringId };

		new MyHttpTask<String, String>(mContext) {
			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在删除情亲号...");
			}

			@Override
			protected String doInBackground(String... values) {
				String response = null;
				// A thrown exception leaves response null, and onPostExecute hands it to
				// ResultIsCommen like any other reply.
				try {
					response = HttpEngine.DeleteOffsprings(mContext, values[0],
							values[1]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();

				// Only a reply that ResultIsCommen accepts shows the toast and triggers a reload.
				// Otherwise the list stays unchanged.
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				if (res) {
					Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
					getDataFromService();
				}
			}
		}.executeProxy(params);
	}

	// 获取我的亲情号，调用接口
	private void getDataFromService() {
		// The empty-string default marks "no cached user". In that case mUsers keeps whatever
		// value it already had.
		String usersInfo = SharePrefUtil.getString(mContext, "user", "");
		if (!"".equals(usersInfo)) {
			mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
		}

		String[] params = { mUsers.getResult().getID() + "" };

		// Runs off the UI thread. onPreExecute and onPostExecute show and hide the wait dialog
		// around the request.
		new MyHttpTask<String, String>(mContext) {
			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在获取情亲号...");
			}

			@Override
			protected String doInBackground(String... values) {
				String response = null;
				try {
					response = HttpEngine.GetOffsprings(mContext, values[0]);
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
				// Parsing happens only after ResultIsCommen accepts the reply.
				if (res) {
					mOffsprings = GsonTools.changeGsonToBean(result,
							Offsprings.class);
					initView(mOffsprings);
				}
			}
		}.executeProxy(params);
	}

	@OnClick(R.id.tv_details_info)
	public void add() {
		// Opens the add screen through MainActivity's fragment switching. The list reloads when
		// this fragment resumes.
		MainActivity.intentToFragment(new AddOffspringActivity(), null, null);
	}

	@OnClick(R.id.rl_back)
	public void back() {
		MainActivity.backToFragment();
	}
}
