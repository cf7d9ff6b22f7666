package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.fendavan.tongle.Adapter.MessagesAdapter;
import com.fendavan.tongle.Bean.Message;
import com.fendavan.tongle.Bean.Messages;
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

/**
 * Fragment that lists the user's push messages. It refetches them on every resume, so the list and
 * the unread count follow the server.
 */
public class MessageListActivity extends Fragment{
	private View view;
	private Context mContext;
	@Bind(R.id.tv_nodata)
	TextView tv_nodata;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.lv_serviceRecord)
	ListView lv_serviceRecord;
	private MessagesAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.actvity_message_record, container, false);
		ButterKnife.bind(this, view);
		
		mContext=getActivity();
		initTitle();
		initView();
		
		return view;
	}
	private void initTitle() {
		title.setText("消息");
		tv_nodata.setText("您还没有消息内容哦！");
	}
	private void initView() {
		 
	}
	@Override
	public void onResume() {
		super.onResume();
		Log.v("JJ", "调起来OnResume");
		// This runs on every resume, not only on first creation, so coming back from the detail
		// screen reloads the list and the unread count.
		loadMessages();
	}
	@OnClick(R.id.rl_back)
	  public void back() {
		MainActivity.backToFragment();
	    }
	public void loadMessages() {
		//获取用户表连
		Users users = null;
		// This is the stored user as JSON. An empty string means no saved user, and no request is
		// made.
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		if (!userStr.equals("")) {
			users = GsonTools.changeGsonToBean(userStr, Users.class);	
		}
		if (users == null) {
			return;
		}
		// The numeric user ID is turned into a string and sent as the only task parameter.
		String userId = users.getResult().getID()+"";
		String[] param = new String[]{userId};
		
		new MyHttpTask<String, String>(mContext){
			@Override
			protected void onPreExecute() {
				// The cast relies on mContext being set from getActivity() in onCreateView.
				UIHelper.showWaitDialog((Activity)mContext, "正在获取消息数据......");
			}

			@Override
			protected String doInBackground(String... params) {
				String response = null;
				try {
					response = HttpEngine.getNewsOfPushByUserID(mContext, params[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				// A result is parsed only if CodeUtils.ResultIsCommen accepts it. Otherwise the
				// list stays as it was and no broadcast is sent.
				boolean res = CodeUtils.ResultIsCommen(mContext,result);
				if(res){
					Messages mMessages = GsonTools.changeGsonToBean(result, Messages.class);
					initListview(mMessages.getResult());
					//发送广播通知未读消息数量
					int count = CodeUtils.getNotReadOfMessage(mMessages.getResult());		
					
					// Receivers must match both the action "com.fendavan.ACTION-COUNT" and the
					// extra key "count".
					Intent intent = new Intent();
					Bundle bundle  = new Bundle();
					bundle.putInt("count", count);
					intent.putExtras(bundle);
					intent.setAction("com.fendavan.ACTION-COUNT");
					mContext.sendBroadcast(intent);
				}
			}
		}.executeProxy(param);					
	}
	protected void initListview(final List<Message> list) {
		// With an empty list nothing changes, so the no-data text stays visible.
		if (list.size()>0) {
			tv_nodata.setVisibility(View.GONE);
			lv_serviceRecord.setVisibility(View.VISIBLE);
			Log.v("vv", "服务的条数："+list.size());
			// Each load replaces the previous adapter with a new one.
			adapter = new MessagesAdapter(mContext, list);
			lv_serviceRecord.setAdapter(adapter);
			lv_serviceRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The listener captures this list, so a position always maps to the list from
					// the latest load.
					Message msg = list.get(position);
					Bundle bundle = new Bundle();
					bundle.putSerializable("Message", msg);
					MainActivity.changeFragment(new MessageDetailActivity(), bundle);		
				}
			});
		}
	}
}
