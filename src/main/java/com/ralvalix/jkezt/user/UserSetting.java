/*
 * Collects name, height, sex and age before a measurement screen is first used. launch passes
 * healthType with plain startActivity, so no result comes back. onCreate fills the fields from
 * AppConfig.CurrentUser and wires the radio group and buttons. uploadUserInfo posts the profile
 * and cell location to upuserinfo. finishSetting stores the setting flag in preferences and in
 * CurrentUser, closes this screen and opens HumanMain or FatMain depending on healthType.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.health.fat.FatMain;
import com.ralvalix.jkezt.health.human.HumanMain;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.IntentUtils;
import com.ralvalix.jkezt.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserSetting extends Activity {

	EditText heightInput;

	EditText ageInput;

	RadioButton maleButton;
	private RadioButton femaleButton;

	private RadioGroup sexGroup;

	/**
	 * Starts at 1 but is overwritten from CurrentUser in onCreate; 1 maps to the male radio
	 * button.
	 */
	int sex = 1;

	/**
	 * Never null after onCreate, because a missing name becomes an empty string.
	 */
	String userName;

	/**
	 * Read from the "UserSetting" extra; 1 selects HumanMain in finishSetting and any other value
	 * selects FatMain.
	 */
	int healthType;

	public static void launch(Context context, int healthType) {
		Intent sintent = new Intent(context, UserSetting.class);
		Bundle bundle = new Bundle();
		bundle.putInt("UserSetting", healthType);
		sintent.putExtras(bundle);
		((Activity) context).startActivity(sintent);
		ActivityUtils.openTransition(context);
	}

	/**
	 * Builds a form body for upuserinfo in which only name is URL-encoded; height, sex and age are
	 * appended as given, so they must already be URL-safe. For example, id 7, name "a b", sex "1",
	 * height "170", age "30" gives "id=7&name=a+b&sex=1&height=170&age=30&lac=…&cid=…". The cell
	 * lac and cid come from PhoneInfo.
	 */
	static void uploadUserInfo(UserSetting setting, String name, String height, String sex, String age)
			throws UnsupportedEncodingException {
		PhoneInfo cellInfo = new PhoneInfo(setting);
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/upuserinfo";
		StringBuilder params = new StringBuilder();
		params.append("id=").append(AppConfig.CurrentUser.getUserId());
		params.append("&name=").append(URLEncoder.encode(name, "utf-8"));
		params.append("&sex=").append(sex);
		params.append("&height=").append(height);
		params.append("&age=").append(age);
		params.append("&lac=").append(String.valueOf(cellInfo.getLac()));
		params.append("&cid=").append(String.valueOf(cellInfo.getCid()));
		// Logs the body joined to the URL as a query string, although the request sends them
		// separately.
		LogUtils.d("UserAdapter", "URL:" + url + "?" + params.toString());
		RequestParams requestParams = new RequestParams();
		// Marks "success" as the key the response is checked against.
		requestParams.setSuccessKey("success");
		ConnectUtils.request(url, params.toString(), requestParams, new ConnectNullCallbackListener());
	}

	// 保存已设置标志并进入对应的测量页面
	static void finishSetting(UserSetting setting) {
		SharedPreferences.Editor editor = setting.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(PrefKeys.SETTING_FLAG, 1);
		// commit writes the preference synchronously, before this screen finishes and the next one
		// opens.
		editor.commit();
		// The flag is also set on the in-memory user, so code reading CurrentUser sees it without
		// reloading preferences.
		AppConfig.CurrentUser.setSettingFlag(1);
		// This screen finishes before the measurement screen starts, so it is not left in the back
		// stack behind it.
		setting.finish();
		ActivityUtils.closeTransition(setting);
		if (1 == setting.healthType) {
			IntentUtils.startActivity(setting, HumanMain.class);
			ActivityUtils.openTransition(setting);
		} else {
			IntentUtils.startActivity(setting, FatMain.class);
			ActivityUtils.openTransition(setting);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_user_set);

		Bundle extras = getIntent().getExtras();
		healthType = extras.getInt("UserSetting");

		userName = AppConfig.CurrentUser.getName();
		if (userName == null) {
			userName = "";
		}

		sex = AppConfig.CurrentUser.getSex();

		heightInput = (EditText) findViewById(R.id.et_height);
		// Concatenating with an empty string turns the stored value into text for the field.
		heightInput.setText(AppConfig.CurrentUser.getHeight() + "");

		ageInput = (EditText) findViewById(R.id.et_age);
		ageInput.setText(AppConfig.CurrentUser.getAge() + "");

		sexGroup = (RadioGroup) findViewById(R.id.rg_sex);
		maleButton = (RadioButton) findViewById(R.id.rb_male);
		femaleButton = (RadioButton) findViewById(R.id.rb_female);

		// Any value other than 1, including 0, checks the female button.
		if (1 == sex) {
			sexGroup.check(maleButton.getId());
		} else {
			sexGroup.check(femaleButton.getId());
		}

		sexGroup.setOnCheckedChangeListener(new UserSettingCheckListener(this));

		TextView clickView = (TextView) findViewById(R.id.tv_cancel);
		clickView.setOnClickListener(new UserSettingCancelListener(this));

		TextView sureView = (TextView) findViewById(R.id.tv_sure);
		sureView.setOnClickListener(new UserSettingSaveListener(this));
	}
}
