/*
 * Runs phone sign-up. onCreate binds the phone, password and code fields and wires the close,
 * send-code and submit buttons to their listeners. sendVerifyCode and submitRegister pass input to
 * RegisterApi with callbacks holding this activity, submitRegister first showing a loading dialog,
 * while saveUserInfo records an id and account in the preferences and in AppConfig.CurrentUser.
 * Touching outside the inputs hides the soft keyboard, and analytics page tracking follows pause
 * and resume when enabled.
 */
package com.ralvalix.jkezt;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.register.RegisterApi;
import com.ralvalix.jkezt.register.VerifyCodeTimer;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class Register extends Activity
{
	EditText usernameEdit;
	EditText passwordEdit;
	EditText verifyCodeEdit;
	
	Button verifyButton;

	VerifyCodeTimer verifyCodeTimer;
	
	/**
	 * Created on the first submit and reused on later ones.
	 */
	LoadingDialog loadingDialog;
	private InputMethodManager inputMethodManager; 

	static void sendVerifyCode(Register register, String phone)
	{
		// The result goes to RegisterCodeCallback, which receives this screen.
		RegisterApi.verifyCode(phone, new RegisterCodeCallback(register));
	}

	// stores the registered user in the preferences and the current user
	static void saveUserInfo(Register register, String userId, String account)
	{
		// Committed synchronously before the in-memory user is updated; AppConfig.CurrentUser must
		// already exist, as MainActivity.enterApp creates it at start.
		SharedPreferences.Editor editor = register.getSharedPreferences(PrefsConfig.PREFS_NAME, MODE_PRIVATE).edit();
		editor.putString(PrefKeys.ID, userId);
		editor.putString(PrefKeys.MOBILE, account);
		editor.commit();
		AppConfig.CurrentUser.setUserId(userId);
		AppConfig.CurrentUser.setAccount(account);
	}

	static void submitRegister(Register register, String account, String password, String verifyCode)
	{
		if (register.loadingDialog == null) {
			register.loadingDialog = new LoadingDialog();
		}
		// Shown before the request is sent, so the dialog is up for the whole call.
		register.loadingDialog.show(register, "正在加载");
		// The password is passed on exactly as given; the result goes to RegisterResultCallback.
		RegisterApi.register(register, account, password, verifyCode, new RegisterResultCallback(register));
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.ls_jkez_register);
        
        // Kept for onTouchEvent, which uses it to hide the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(
				INPUT_METHOD_SERVICE);
        
        usernameEdit = (EditText)findViewById(R.id.et_username);
        passwordEdit = (EditText)findViewById(R.id.et_pwd);
        verifyCodeEdit = (EditText)findViewById(R.id.et_ver);
        
        TextView close = (TextView)findViewById(R.id.back_text);
        close.setOnClickListener(new RegisterCloseListener(this));
        
        verifyButton = (Button)findViewById(R.id.btn_ver);
        verifyButton.setOnClickListener(new RegisterSendCodeListener(this));
        
        
        Button submitBtn = (Button)findViewById(R.id.btn_sure);
        submitBtn.setOnClickListener(new RegisterSubmitListener(this));
    }
   
    @Override
    protected void onPause() {
    	super.onPause();
		if(AppConfig.analyticsEnabled)
       {
    		MobclickAgent.onPageEnd("Register");
    		MobclickAgent.onPause(this);
        }
	}
    @Override
    protected void onResume() {
    	super.onResume();
		if(AppConfig.analyticsEnabled)
       {
    		MobclickAgent.onPageStart("Register");
    		MobclickAgent.onResume(this);
        }
	}
    @Override
    public boolean onTouchEvent(MotionEvent event) {

		// hide the soft keyboard when touching outside the inputs
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Both the focused view and its window token must exist, so a touch with no focused
			// input does nothing; HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly
			// opened it.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				
			}
		}
		// The event is still passed on after the keyboard is hidden.
		return super.onTouchEvent(event);
	}
}
