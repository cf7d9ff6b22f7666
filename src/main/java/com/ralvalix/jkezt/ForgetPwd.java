package com.ralvalix.jkezt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.forgetpwd.ForgetPwdRequest;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.register.VerifyCodeTimer;
import com.ralvalix.jkezt.utils.Md5Utils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class ForgetPwd extends Activity {
	EditText usernameEdit;
	EditText verifyCodeEdit;
	Button verifyButton;
	VerifyCodeTimer verifyCodeTimer;
	LoadingDialog loadingDialog;
	private InputMethodManager inputMethodManager;

	static void sendVerifyCode(ForgetPwd activity, String username) {
		ForgetPwdRequest.sendPassCode(username, new ForgetPwdSendCodeCallback(activity));
	}

	static void resetPassword(ForgetPwd activity, String username, String verifyCode) {
		if (activity.loadingDialog == null)
			activity.loadingDialog = new LoadingDialog();
		activity.loadingDialog.show(activity, "\u6b63\u5728\u52a0\u8f7d");
		ForgetPwdRequest.resetPassword(username, verifyCode, new ForgetPwdVerifyCallback(activity));
	}

	// The server resets the password to "123456"; store it locally for the current user
	static void saveResetPassword(ForgetPwd activity, String username) {
		if (username != null && AppConfig.CurrentUser.getAccount() != null && AppConfig.CurrentUser.getAccount().equals(username)) {
			SharedPreferences.Editor editor = activity.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE).edit();
			String encryptedPassword = Md5Utils.md5("123456").toUpperCase();
			editor.putString(PrefKeys.PASSWORD, encryptedPassword);
			editor.putString(PrefKeys.KEY_PASSWORD, "123456");
			editor.commit();
			AppConfig.CurrentUser.setPassword("123456");
			AppConfig.CurrentUser.setEncryptedPassword(encryptedPassword);
			AppConfig.CurrentUser.setAccount(username);
		}
	}

	static void showResetPrompt(ForgetPwd activity) {
		PromptBoxEx.show(activity, "\u63d0\u793a",
				"   \u5bc6\u7801\u5df2\u91cd\u7f6e\u4e3a123456,\u8bf7\u91cd\u65b0\u767b\u5f55,\u4e3a\u786e\u4fdd\u5e10\u53f7\u5b89\u5168\uff0c\u8bf7\u4fee\u6539\u5bc6\u7801",
				new ForgetPwdExitCallback(activity));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_forgetpwd);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		usernameEdit = (EditText) findViewById(R.id.et_username);
		verifyCodeEdit = (EditText) findViewById(R.id.et_ver);

		usernameEdit.setText(AppConfig.CurrentUser.getAccount());
		if (AppConfig.CurrentUser.getAccount() != null)
			usernameEdit.setSelection(AppConfig.CurrentUser.getAccount().length());

		((TextView) findViewById(R.id.back_text)).setOnClickListener(new ForgetPwdCloseListener(this));

		verifyButton = (Button) findViewById(R.id.btn_ver);
		verifyButton.setOnClickListener(new ForgetPwdSendCodeListener(this));

		((Button) findViewById(R.id.btn_sure)).setOnClickListener(new ForgetPwdNextListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("ForgetPwd");
			MobclickAgent.onPause(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("ForgetPwd");
			MobclickAgent.onResume(this);
		}
	}
	
	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		return super.onTouchEvent(motionEvent);
	}
}
