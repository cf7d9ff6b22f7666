package com.ralvalix.jkezt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.accoutlist.AccountListAdapter;
import com.ralvalix.jkezt.accoutlist.AccountListListener;
import com.ralvalix.jkezt.adapter.LoginRequest;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.AccountDao;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.nozzle.PullListener;
import com.ralvalix.jkezt.swipemenulistview.XListView;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class Login extends Activity implements AccountListListener {
	private static String TAG = "Login";
	SharedPreferences prefs;
	LoadingDialog loadingDialog;
	EditText usernameEdit;
	EditText passwordEdit;
	private CheckBox savePwdCheck;
	ImageView downArrow;
	LinearLayout usernameLayout;
	private AccountDao accountDao;
	XListView accountListView;
	AccountListAdapter accountAdapter;
	PopupWindow popupWindow;
	private InputMethodManager inputMethodManager;
	View popupView;
	List accountList = null;
	static PullListener callback;

	static void openAccountLogin(Login activity, AccountData accountData) {
		AccountLogin.start(activity, accountData, new LoginResultListener(activity));
	}

	static void savePassword(Login activity, String password) {
		if (activity.prefs == null)
			activity.prefs = activity.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString(PrefKeys.KEY_PASSWORD, password);
		editor.commit();
		AppConfig.CurrentUser.setPassword(password);
	}

	static void login(Login activity, String username, String password) {
		if (activity.loadingDialog == null)
			activity.loadingDialog = new LoadingDialog();
		activity.loadingDialog.show(activity, "\u6b63\u5728\u52a0\u8f7d");
		LoginRequest.login(activity, username, password, new LoginCallback(activity));
	}

	static void saveRememberPassword(Login activity, boolean savePassword) {
		if (activity.prefs == null)
			activity.prefs = activity.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean(PrefKeys.KEY_SAVE_PASSWORD, savePassword);
		editor.commit();
		AppConfig.CurrentUser.setSavePassword(savePassword);
	}

	public static void setCallback(PullListener listener) {
		callback = listener;
	}

	final void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			downArrow.setImageResource(R.drawable.ls_jkez_pic_loginlist_an);
		}
	}

	final void hideKeyboard() {
		if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
			inputMethodManager.hideSoftInputFromWindow(Login.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	// Shows the saved accounts in a drop-down below the username field
	static void showAccountPopup(Login activity) {
		activity.popupWindow = new PopupWindow(activity.popupView, activity.usernameLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.popupWindow.setAnimationStyle(R.style.LsJkezPopWinAnimStyle);
		activity.accountListView = (XListView) activity.popupView.findViewById(R.id.listView);
		activity.accountListView.setPullRefreshEnable(false);
		activity.accountListView.setPullLoadEnable(false);
		activity.accountAdapter = new AccountListAdapter(activity, activity.accountList);
		activity.accountListView.setAdapter(activity.accountAdapter);
		activity.accountAdapter.setListener(activity);
		activity.accountListView.setOnItemClickListener(new LoginAccountItemListener(activity));
		activity.popupWindow.setOnDismissListener(new LoginPopupDismissListener(activity));
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ls_jkez_pic_switch_bg));
		activity.popupWindow.showAsDropDown(activity.usernameLayout, 0, 0);
	}

	public final void removeAccount(int index) {
		if (accountDao == null)
			accountDao = new AccountDao(this);
		accountDao.deleteAccount(((AccountData) accountList.get(index)).getId());
		accountList.remove(index);
		accountAdapter.setAccounts(accountList);
		if (accountList.size() == 0) {
			dismissPopup();
			downArrow.setVisibility(View.GONE);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_login);
		popupView = getLayoutInflater().inflate(R.layout.ls_jkez_login_listview, null);
		try {
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			usernameEdit = (EditText) findViewById(R.id.et_username);
			passwordEdit = (EditText) findViewById(R.id.et_pwd);
			savePwdCheck = (CheckBox) findViewById(R.id.cb_savePwd);
			downArrow = (ImageView) findViewById(R.id.down_list);
			usernameLayout = (LinearLayout) findViewById(R.id.ll_username);
			if (accountDao == null)
				accountDao = new AccountDao(this);
			accountList = accountDao.getAccounts();
			if (accountList == null || accountList.size() == 0)
				downArrow.setVisibility(View.GONE);
			else
				downArrow.setVisibility(View.VISIBLE);
			downArrow.setImageResource(R.drawable.ls_jkez_pic_loginlist_an);
			downArrow.setOnClickListener(new LoginArrowListener(this));
			savePwdCheck.setOnCheckedChangeListener(new LoginRememberCheckListener(this));
			((Button) findViewById(R.id.login_button)).setOnClickListener(new LoginSubmitListener(this));
			((TextView) findViewById(R.id.back_text)).setOnClickListener(new LoginCloseListener(this));
			((Button) findViewById(R.id.btn_register)).setOnClickListener(new LoginRegisterListener(this));
			((Button) findViewById(R.id.btn_forgetpwd)).setOnClickListener(new LoginForgetPwdListener(this));
		} catch (Exception e) {
			LogUtils.error(TAG, "initActivityView error");
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd(TAG);
			MobclickAgent.onPause(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		usernameEdit.setText(AppConfig.CurrentUser.getAccount());
		if (AppConfig.CurrentUser.getAccount() != null)
			usernameEdit.setSelection(AppConfig.CurrentUser.getAccount().length());
		if (AppConfig.CurrentUser.isSavePassword()) {
			savePwdCheck.setChecked(true);
			passwordEdit.setText(AppConfig.CurrentUser.getPassword());
		} else {
			savePwdCheck.setChecked(false);
		}
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart(TAG);
			MobclickAgent.onResume(this);
		}
	}
	
	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
			hideKeyboard();
		return super.onTouchEvent(motionEvent);
	}
}
