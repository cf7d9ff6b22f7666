/*
 * Shows the services in the logged-in user's package as a list, under a header with the package
 * name and its start and end dates. onCreateView binds the views, sets the title and calls
 * initView. initView reads the stored user JSON and requests the package's services in the
 * background with the package id and user id. On a usable response it parses the result, drops
 * some services and passes the rest to initListview. If the list is not empty, initListview shows
 * it and adds the header through addTitleView, which uses the users and packageServices fields
 * that initView set earlier.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.fendavan.tongle.Adapter.PackageAdapter;
import com.fendavan.tongle.Bean.PackageServices;
import com.fendavan.tongle.Bean.ServiceItem;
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

public class MyComboActivity extends Fragment {

	private Context mContext;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.lv_combo)
	ListView lv_combo;
	@Bind(R.id.tv_nodata)
	TextView tv_nodata;
	private PackageAdapter adapter;
	private Users users;
	private PackageServices packageServices;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_my_combo, container, false);
		ButterKnife.bind(this, view);
		
		mContext=getActivity();
        initTitle();
        initView();
        return view;
    }
	private void initTitle() {
		title.setText("我的套餐");
	}

	private void initView() {
	
		// With no stored "user" string no request is made, and the list and no-data text keep the
		// visibility the layout gives them.
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		if (!userStr.equals("")) {
			users = GsonTools.changeGsonToBean(userStr, Users.class);	
			// Both ids are turned into strings so they fit the String varargs of the task; index 0
			// is the package id and index 1 the user id.
			String packageId = users.getResult().getPSID()+"";
			String userId = users.getResult().getID()+"";
			String[] param = new String[]{packageId,userId};
			
			new MyHttpTask<String, String>(mContext){
				@Override
				protected void onPreExecute() {
					UIHelper.showWaitDialog((Activity)mContext, "正在获取数据......");
				}

				@Override
				protected String doInBackground(String... params) {
					String response = null;
					try {
						// On any exception response stays null and is handed on to onPostExecute
						// like any other result.
						response = HttpEngine.GetPackageServiceByPackageID(mContext, params[0], params[1]);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return response;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					UIHelper.hideWaitDialog();
					// The response is parsed only when ResultIsCommen returns true; otherwise the
					// waiting dialog closes and nothing else changes.
					boolean res = CodeUtils.ResultIsCommen(mContext,result);
					if(res){
						packageServices = GsonTools.changeGsonToBean(result, PackageServices.class);
						//去除付费服务、“活动”及名称为空格的服务
						for (int i = 0;i<packageServices.getResult().getServices().size();i++) {
							if (packageServices.getResult().getServices().get(i).isIsPaidService()||packageServices.getResult().getServices().get(i).getName().equals("活动")||packageServices.getResult().getServices().get(i).getName().equals(" ")) {
								packageServices.getResult().getServices().remove(i);
								// Stepping i back rechecks the item that moved into this slot:
								// with [paid A, paid B, C], removing A at 0 shifts B to 0, and i--
								// makes the loop test B next instead of skipping to C.
								i--;
							}
						}
						initListview(packageServices.getResult().getServices());
					}
				}
			}.executeProxy(param);		
		}										
	}
	private void initListview(List<ServiceItem> list) {
		if (list.size()>0) {
			tv_nodata.setVisibility(View.GONE);
			lv_combo.setVisibility(View.VISIBLE);
			// The adapter is made once and reused later through notifice with the new list.
			if (adapter==null) {
				adapter = new PackageAdapter(mContext, list);
				lv_combo.setAdapter(adapter);
			}else{
				adapter.notifice(list);			
			}
			lv_combo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
				}
			});
			
			// The header is added only on this non-empty branch.
			addTitleView(list);
		}
	}
	private void addTitleView(List<ServiceItem> list) {
		View header;
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		header = inflater.inflate(R.layout.head_pacg_service, null);
		TextView tv_Pacgname = (TextView) header.findViewById(R.id.tv_name);
		tv_Pacgname.setText(packageServices.getResult().getName());
		
		
		TextView tv_begin = (TextView) header.findViewById(R.id.tv_begin);
		String beginDate="";
		// Slashes become dashes and everything from the first space on is dropped, so "a/b/c
		// hh:mm" shows as "a-b-c"; an empty time leaves the date blank after the label.
		if (!users.getResult().getPSBeginTime().equals("")) {
			beginDate = users.getResult().getPSBeginTime().replace("/", "-");
			String[] beginParts = beginDate.split(" ");
			beginDate = beginParts[0];
		}
		tv_begin.setText("套餐开始："+beginDate);
		
		TextView tv_end = (TextView) header.findViewById(R.id.tv_end);
		String endDate="";
		if (!users.getResult().getPSEndTime().equals("")) {
			endDate = users.getResult().getPSEndTime().replace("/", "-");
			String[] endParts = endDate.split(" ");
			endDate = endParts[0];
		}
		tv_end.setText("套餐结束："+endDate);
		
		lv_combo.addHeaderView(header);
	}
	@OnClick(R.id.rl_back)
	  public void back() {
		// Navigation back is handled by the static MainActivity.backToFragment, not by finishing
		// this fragment.
		MainActivity.backToFragment();
	}
}
