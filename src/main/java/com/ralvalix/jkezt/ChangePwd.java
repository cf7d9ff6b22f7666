package com.ralvalix.jkezt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.AccountDao;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.utils.PhoneInfo;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;

public class ChangePwd extends Fragment {
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText confirmPwdEdit;
	LoadingDialog loadingDialog;

	// Stores the user's account locally, inserting it if not present yet
	static void saveAccount(ChangePwd fragment, PrefKeys userInfo) {
		AccountDao accountDao = new AccountDao(fragment.getActivity());
		AccountData accountData = accountDao.findById(userInfo.getUserId());
		if (accountData == null) {
			AccountData newAccount = new AccountData();
			newAccount.setName(userInfo.getName());
			newAccount.setId(userInfo.getUserId());
			newAccount.setAccount(userInfo.getAccount());
			newAccount.setPassword(userInfo.getPassword());
			newAccount.setLoginTime(DateUtils.currentTime());
			accountDao.insert(newAccount);
		} else {
			accountData.setName(userInfo.getName());
			accountData.setId(userInfo.getUserId());
			accountData.setAccount(userInfo.getAccount());
			accountData.setPassword(userInfo.getPassword());
			accountData.setLoginTime(DateUtils.currentTime());
			accountDao.update(accountData);
		}
	}

	static void changePassword(ChangePwd fragment, String password, String encryptedPassword) {
		if (fragment.loadingDialog == null)
			fragment.loadingDialog = new LoadingDialog();
		fragment.loadingDialog.show(fragment.getActivity(), "\u6b63\u5728\u52a0\u8f7d");
		PhoneInfo cellInfo = new PhoneInfo(fragment.getActivity());
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/upuserinfo";
		StringBuilder params = new StringBuilder();
		params.append("id=").append(AppConfig.CurrentUser.getUserId());
		params.append("&psd=").append(encryptedPassword);
		params.append("&lac=").append(String.valueOf(cellInfo.getLac()));
		params.append("&cid=").append(String.valueOf(cellInfo.getCid()));
		LogUtils.error("ChangePwd", "URL:" + url);
		RequestParams parseConfig = new RequestParams();
		parseConfig.setListKeys(new String[]{"data"});
		parseConfig.setSuccessKey("success");
		ConnectUtils.request(url, params.toString(), parseConfig, new ChangePwdResultCallback(fragment, password, encryptedPassword));
	}

	static void savePassword(ChangePwd fragment, String password, String encryptedPassword) {
		SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(PrefKeys.KEY_PASSWORD, password);
		editor.putString(PrefKeys.PASSWORD, encryptedPassword);
		editor.commit();
		AppConfig.CurrentUser.setPassword(password);
		AppConfig.CurrentUser.setEncryptedPassword(encryptedPassword);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ls_jkez_change_pwd, container, false);

		oldPwdEdit = (EditText) rootView.findViewById(R.id.old_passwordEditView);
		newPwdEdit = (EditText) rootView.findViewById(R.id.new_passwordEditView);
		confirmPwdEdit = (EditText) rootView.findViewById(R.id.again_new_passwordEditView);

		Button changePwdButton = (Button) rootView.findViewById(R.id.btn_pwdconfirm);
		changePwdButton.setOnClickListener(new ChangePwdClickListener(this));

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("ChangePwd");
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("ChangePwd");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
