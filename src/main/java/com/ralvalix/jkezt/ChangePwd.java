package com.ralvalix.jkezt;

import android.app.Activity;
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
import com.ralvalix.jkezt.configure.PreferenceConfig;
import com.ralvalix.jkezt.db.AccountDao;
import com.ralvalix.jkezt.model.ParseConfig;
import com.ralvalix.jkezt.model.UserInfo;
import com.ralvalix.jkezt.utils.CellInfoHelper;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.TimeUtils;
import com.umeng.analytics.MobclickAgent;

public class ChangePwd extends Fragment {
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText confirmPwdEdit;
	LoadingDialog loadingDialog;

	// Stores the user's account locally, inserting it if not present yet
	static void saveAccount(ChangePwd fragment, UserInfo userInfo) {
		AccountDao accountDao = new AccountDao(fragment.getActivity());
		AccountData accountData = accountDao.findAccount(userInfo.getUserId());
		if (accountData == null) {
			AccountData newAccount = new AccountData();
			newAccount.setNickname(userInfo.getNickname());
			newAccount.setLoginPassword(userInfo.getLoginPassword());
			newAccount.setId(userInfo.getUserId());
			newAccount.setUsername(userInfo.getUsername());
			newAccount.setPassword(userInfo.getPassword());
			newAccount.setUpdateTime(TimeUtils.getCurrentTime());
			accountDao.addAccount(newAccount);
		} else {
			accountData.setNickname(userInfo.getNickname());
			accountData.setLoginPassword(userInfo.getLoginPassword());
			accountData.setId(userInfo.getUserId());
			accountData.setUsername(userInfo.getUsername());
			accountData.setPassword(userInfo.getPassword());
			accountData.setUpdateTime(TimeUtils.getCurrentTime());
			accountDao.updateAccount(accountData);
		}
	}

	static void changePassword(ChangePwd fragment, String password, String encryptedPassword) {
		if (fragment.loadingDialog == null)
			fragment.loadingDialog = new LoadingDialog();
		fragment.loadingDialog.show(fragment.getActivity(), "\u6b63\u5728\u52a0\u8f7d");
		CellInfoHelper cellInfo = new CellInfoHelper(fragment.getActivity());
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/upuserinfo";
		StringBuilder params = new StringBuilder();
		params.append("id=").append(AppConfig.CurrentUser.getId());
		params.append("&psd=").append(encryptedPassword);
		params.append("&lac=").append(String.valueOf(cellInfo.getLac()));
		params.append("&cid=").append(String.valueOf(cellInfo.getCid()));
		LogUtils.error("ChangePwd", "URL:" + url);
		ParseConfig parseConfig = new ParseConfig();
		parseConfig.setDataKeys(new String[]{"data"});
		parseConfig.setSuccessKey("success");
		ConnectUtils.request(url, params.toString(), parseConfig, new ChangePwdResultListener(fragment, password, encryptedPassword));
	}

	static void savePassword(ChangePwd fragment, String password, String encryptedPassword) {
		SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences(PreferenceConfig.PREFS_NAME, 0).edit();
		editor.putString(UserInfo.KEY_PASSWORD, password);
		editor.putString(UserInfo.KEY_ENCRYPTED_PASSWORD, encryptedPassword);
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
