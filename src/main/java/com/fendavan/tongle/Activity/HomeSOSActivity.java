/*
 * Shows the one-touch help screen, whose starting intent must carry a Parcelable "serviceItem"
 * extra. Pressing SOS loads the saved user and, if its PSID is above zero, launches a separate
 * help app. When there is no network, it also queues a handler message that places an emergency
 * call.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

public class HomeSOSActivity extends Activity {

	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.tv_text1)
	TextView tv_text1;
	@Bind(R.id.tv_text2)
	TextView tv_text2;

	private Users mUsers;
	private ServiceItem serviceItem;
	private Context mContext;

	/**
	 * Every message first hides the wait dialog; message 1 does nothing more, and message 2 starts
	 * a direct ACTION_CALL, which needs the CALL_PHONE permission.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			UIHelper.hideWaitDialog();
			if (msg.what == 1) {

			} else if (msg.what == 2) {
				Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "5550105"));
				startActivity(i);	
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_home_sos);
		ButterKnife.bind(this);
		// 注册butterknife

		mContext = this;

		initTitle();
		initView();
	}

	private void initTitle() {

		title.setText("一键求助");
		// The starting intent must have extras containing "serviceItem", since getDes is called on
		// it right away.
		Bundle extras = getIntent().getExtras();
		serviceItem = extras.getParcelable("serviceItem");

		Log.v("JJ", "HomeSOSzhongde ：" + serviceItem.getDes());

	}

	private void initView() {

	}

	/**
	 * 返回按钮
	 */
	@OnClick(R.id.rl_back)
	public void back() {

		finish();
	}

	/**
	 * 紧急呼叫
	 */
	@OnClick(R.id.tv_sos)
	public void contactSOS() {

		Log.v("JJ", "点击紧急呼叫");
		// An empty stored "user" string, or a PSID of zero or less, means the click does nothing
		// beyond logging.
		String usersInfo = SharePrefUtil.getString(mContext, "user", "");
		if (usersInfo != "") {
			mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);

			if (mUsers.getResult().getPSID() > 0) {
				try {
					// Without network the number is dialed via message 2, which runs after this
					// click, so it is queued before the separate help app is launched. Any
					// exception here is reported as the help app not being installed.

					/**
					 * 如果没有网络，直接拨打求助电话
					 */
					boolean isNetworkConnected = AppContext.getInstance()
							.isNetworkConnected();
					if (!isNetworkConnected) {
						handler.sendEmptyMessage(2);
					}

					// getLaunchIntentForPackage returns null when no app with that package is
					// installed, and startActivity then throws into the catch below.
					Intent LaunchIntent = getPackageManager()
							.getLaunchIntentForPackage("com.fendavan.tonglecall");
					startActivity(LaunchIntent);

				} catch (Exception e) {
					Toast.makeText(mContext, "您尚未安装桌面版一键求助，请到登录界面点击安装", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}

	}
}
