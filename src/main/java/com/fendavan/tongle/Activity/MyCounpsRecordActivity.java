/*
 * Lists the logged-in user's coupons, using the list layout that also carries the lv_serviceRecord
 * id. onCreateView binds the views, sets the title and no-data text, then calls initView. initView
 * reads the stored user JSON and requests that user's coupons in a background task. On a usable
 * response the result is parsed into Coupons and handed to initListview. That method shows the
 * list only when it has items, and reuses the adapter when one exists.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.CounpsAdapter;
import com.fendavan.tongle.Bean.Coupon;
import com.fendavan.tongle.Bean.Coupons;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.List;

public class MyCounpsRecordActivity extends Fragment{

	private Context mContext;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.lv_serviceRecord)
	ListView lv_serviceRecord;
	@Bind(R.id.tv_nodata)
	TextView tv_nodata;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	private Users users;
	private CounpsAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_message_record, container, false);
		ButterKnife.bind(this, view);
		
		mContext=getActivity();
        initTitle();
        initView();
        return view;
    }
	
	private void initTitle() {
		title.setText("我的卡券");
		// This message stays visible when no coupons come back, because initListview hides it only
		// for a non-empty list.
		tv_nodata.setText("您还没有任何卡券信息哦！");
	}
	@OnClick(R.id.rl_back)
	  public void back() {
		MainActivity.backToFragment();
	}

	private void initView() {
		// With no stored "user" nothing is fetched and the screen keeps the layout's own
		// visibility.
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		if (!userStr.equals("")) {
			users = GsonTools.changeGsonToBean(userStr, Users.class);		
			String userId = users.getResult().getID()+"";
			String[] param = new String[]{userId};
			
			new MyHttpTask<String, String>(mContext){
				@Override
				protected void onPreExecute() {
					UIHelper.showWaitDialog((Activity)mContext, "正在获取卡券数据......");
				}

				@Override
				protected String doInBackground(String... params) {
					// Any exception leaves response null, and that null is still passed to
					// onPostExecute and ResultIsCommen.
					String response = null;
					try {
						response = HttpEngine.getCouponsByUserID(mContext, params[0]);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return response;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					UIHelper.hideWaitDialog();
					boolean res = CodeUtils.ResultIsCommen(mContext,result);
					// Only a result that ResultIsCommen accepts is parsed; otherwise the dialog
					// just closes.
					if(res){
						Coupons mCoupons = GsonTools.changeGsonToBean(result, Coupons.class);
						initListview(mCoupons.getResult());
						
					}
				}
			}.executeProxy(param);		
		}
	}
	protected void initListview(List<Coupon> list) {
		// An empty list changes nothing, so the no-data message set in initTitle stays shown.
		if (list.size()>0) {
			tv_nodata.setVisibility(View.GONE);
			lv_serviceRecord.setVisibility(View.VISIBLE);
			Log.v("vv", "服务的条数："+list.size());
			// The first call creates and attaches the adapter; later calls pass the new list to
			// notifice.
			if (adapter ==null) {
				adapter = new CounpsAdapter(mContext, list);
				lv_serviceRecord.setAdapter(adapter);		
			}else{
				adapter.notifice(list);
			}
			
			lv_serviceRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
				}
			});
		}
	}
	

	
}
