package com.ralvalix.jkezt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.adapter.LoginRequest;
import com.ralvalix.jkezt.nozzle.PullListener;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.BitmapUtils;
import com.ralvalix.jkezt.utils.ImageLoader;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

import java.io.File;

public class AccountLogin extends Activity {
	AccountData accountData;
	LoadingDialog loadingDialog;
	static PullListener callback;

	public static void start(Context context, AccountData accountData, PullListener callback) {
		AccountLogin.callback = callback;
		Intent intent = new Intent(context, AccountLogin.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("AccountLogin", accountData);
		intent.putExtras(bundle);
		((Activity) context).startActivity(intent);
		ActivityUtils.openTransition(context);
	}

	static void login(AccountLogin activity) {
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "\u8bf7\u8fde\u63a5\u7f51\u7edc\u8fdb\u884c\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
		} else {
			if (activity.loadingDialog == null)
				activity.loadingDialog = new LoadingDialog();
			activity.loadingDialog.show(activity, "\u6b63\u5728\u52a0\u8f7d");
			LoginRequest.login(activity, activity.accountData.getAccount(), activity.accountData.getPassword(),
					new AccountLoginCallback(activity));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_account_login);
		accountData = (AccountData) getIntent().getExtras().getSerializable("AccountLogin");

		ImageView headView = (ImageView) findViewById(R.id.iv_head);
		TextView nameView = (TextView) findViewById(R.id.tv_name);
		if (accountData.getName() == null)
			nameView.setText(accountData.getAccount());
		else
			nameView.setText(accountData.getName());

		String username = accountData.getAccount();
		if (ImageLoader.isSdCardMounted()) {
			String headPath = ImageLoader.getStoragePath() + "/clez/" + username + "head.png";
			headView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			if (headPath != null) {
				File file = new File(headPath);
				if (file.exists()) {
					Bitmap bitmap = BitmapFactory.decodeFile(headPath);
					headView.setImageBitmap(BitmapUtils.resizeToHeight(bitmap, headView.getMeasuredHeight()));
				}
			}
		}

		((TextView) findViewById(R.id.tv_sure)).setOnClickListener(new AccountLoginClickListener(this));
		((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new AccountLoginCloseListener(this));
	}
}
