/*
 * Screen where the user changes the password. onCreate binds the three input fields and wires the
 * submit button to ChangePwdClickListener, which reads these package-visible fields, validates
 * them and starts the request. ChangePwdCallback later dismisses progressDialog and, on success,
 * finishes this activity. Touches that reach the activity itself hide the soft keyboard.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 密码修改界面
 */
public class ChangePwd extends Activity {
	
	private InputMethodManager inputMethodManager;

	/**
	 * Package-visible so ChangePwdClickListener can read the typed values.
	 */
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	/**
	 * Null until the first valid submit, when ChangePwdClickListener creates it. ChangePwdCallback
	 * dismisses it.
	 */
	LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_changepwd);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		oldPasswordInput = (EditText) findViewById(R.id.et_oldpwd);
		newPasswordInput = (EditText) findViewById(R.id.et_newpwd);
		confirmPasswordInput = (EditText) findViewById(R.id.et_newpwdagain);
		// 返回按钮点击事件
		((TextView) findViewById(R.id.tv_cancel))
				.setOnClickListener(new CancelClickListener(this));
		// 提交
		((TextView) findViewById(R.id.tv_sure)).setOnClickListener(new ChangePwdClickListener(ChangePwd.this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page tracking is paired with onResume and only runs when AppConfig enables analytics.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("ChangePwd");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("ChangePwd");
			MobclickAgent.onResume(this);
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches that no view consumed, so a press on empty
		// space closes the focused field's keyboard. Both the focus and its window token are
		// checked because either can be null.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

}
