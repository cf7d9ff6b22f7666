/*
 * Keeps the logged-in user's profile in two places, the app's private SharedPreferences and the
 * static AppConfig.CurrentUser, and moves data between them. loadSavedUser fills CurrentUser from
 * the preferences. saveUser writes a server user node to both and starts the avatar download.
 * refreshUserInfo repeats the login with the stored account and password and lets
 * LoginInfoCallback update or clear the user. The avatar bitmap comes back through AvatarCallback
 * to the shared AvatarHandler.
 */
package com.ralvalix.jkezt.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.RemoteImageLoader;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;
import com.ralvalix.jkezt.xml.XmlNode;

public final class LoginInfoStore {
	/**
	 * Log tag, also used by LoginInfoCallback.
	 */
	static String TAG = "LoginInfoAdapter";
	/**
	 * Static and shared by all instances; AvatarCallback posts downloaded avatars here. A Handler
	 * built with no arguments is bound to the looper of the thread that first initializes this
	 * class.
	 */
	final static Handler avatarHandler = new AvatarHandler();
	
	/**
	 * Read by LoginInfoCallback to show toasts and to reach the preferences.
	 */
	Context context;
	
	public LoginInfoStore(Context context) {
		this.context = context;
	}
	
	/**
	 * Persists sex, height and age, then copies them into CurrentUser, so both stores agree after
	 * the call.
	 */
	public static void saveUserMetrics(Context context,int height,int sex,int age){
		SharedPreferences loginInfo = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginInfo.edit();
		editor.putInt(PrefKeys.SEX, sex);
		editor.putInt(PrefKeys.HEIGHT, height);
		editor.putInt(PrefKeys.AGE, age);
		editor.commit();
		AppConfig.CurrentUser.setSex(sex);
		AppConfig.CurrentUser.setHeight(height);
		AppConfig.CurrentUser.setAge(age);
	}

	// forgets the stored user id so that the user has to log in again
	void clearUserId() {
		// In SharedPreferences, putting a null string removes the key, so a later loadSavedUser
		// restores a null id.
		SharedPreferences.Editor editor = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(PrefKeys.ID, null);
		editor.commit();
		AppConfig.CurrentUser.setUserId(null);
	}

	/**
	 * Missing keys fall back to defaults: a fixed default name, blood group O, height 165, age 25,
	 * sex, status and mode 0, flag true, an empty id card and null for the rest. The plain and the
	 * encrypted password are both set from the same stored value.
	 */
	public void loadSavedUser() {
		SharedPreferences loginInfo = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		AppConfig.CurrentUser.setUserId(loginInfo.getString(PrefKeys.ID, null));
		AppConfig.CurrentUser.setName(loginInfo.getString(PrefKeys.NAME, "演示用户"));
		AppConfig.CurrentUser.setAccount(loginInfo.getString(PrefKeys.MOBILE, null));
		AppConfig.CurrentUser.setPassword(loginInfo.getString(PrefKeys.PASSWORD, null));
		AppConfig.CurrentUser.setEncryptedPassword(loginInfo.getString(PrefKeys.PASSWORD, null));
		AppConfig.CurrentUser.setSex(loginInfo.getInt(PrefKeys.SEX, 0));
		
		AppConfig.CurrentUser.setBlood(loginInfo.getString(PrefKeys.BLOOD, "O"));
		AppConfig.CurrentUser.setHeight(loginInfo.getInt(PrefKeys.HEIGHT, 165));
		AppConfig.CurrentUser.setBirthday(loginInfo.getString(PrefKeys.BIRTHDAY, null));
		AppConfig.CurrentUser.setAddress(loginInfo.getString(PrefKeys.ADDRESS, null));
		AppConfig.CurrentUser.setLiveAddress(loginInfo.getString(PrefKeys.LIVE_ADDRESS, null));
		AppConfig.CurrentUser.setEmail(loginInfo.getString(PrefKeys.MAILBOX, null));
		AppConfig.CurrentUser.setTel(loginInfo.getString(PrefKeys.TEL, null));
		AppConfig.CurrentUser.setAge(loginInfo.getInt(PrefKeys.AGE, 25));
		AppConfig.CurrentUser.setIdCard(loginInfo.getString(PrefKeys.ID_CARD, ""));
		
		AppConfig.CurrentUser.setStatus(loginInfo.getInt(PrefKeys.STATUS, 0));
		AppConfig.CurrentUser.setFlag(loginInfo.getBoolean(PrefKeys.FLAG, true));
		
		
		AppConfig.CurrentUser.setExtra(loginInfo.getString(PrefKeys.EXTRA, null));
		AppConfig.CurrentUser.setMode(loginInfo.getInt(PrefKeys.MODE, 0));
	}
	
	/**
	 * Reads each profile field from the node, writes them all to the preferences with one commit,
	 * then copies the same values into CurrentUser; sex, height and age are converted with
	 * NumberUtils.toInt in both places.
	 */
	public void saveUser(XmlNode user) {
		String userId = user.getValue("id");
		String userName = user.getValue("name");
		String mobile = user.getValue("mo");
		String password = user.getValue("psd");
		String sex = user.getValue("sex");
		String blood = user.getValue("blood");
		String height = user.getValue("height");
		String birthday = user.getValue("birthday");
		String address = user.getValue("address");
		String liveAddress = user.getValue("liveaddress");
		String mailbox = user.getValue("mailbox");
		String tel = user.getValue("tel");
		String age = user.getValue("age");
		String headNewImg = user.getValue("headNewImg");
		String idCard = user.getValue("idCard");
		
		SharedPreferences loginInfo = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginInfo.edit();
		editor.putString(PrefKeys.ID, userId);
		editor.putString(PrefKeys.NAME, userName);
		editor.putString(PrefKeys.MOBILE, mobile);
		editor.putString(PrefKeys.PASSWORD, password);
		editor.putInt(PrefKeys.SEX, NumberUtils.toInt(sex));
		editor.putString(PrefKeys.BLOOD, blood); 
		editor.putInt(PrefKeys.HEIGHT, NumberUtils.toInt(height));
		editor.putString(PrefKeys.BIRTHDAY, birthday);
		editor.putString(PrefKeys.ADDRESS, address);
		editor.putString(PrefKeys.LIVE_ADDRESS, liveAddress);
		editor.putString(PrefKeys.MAILBOX, mailbox);
		editor.putString(PrefKeys.TEL, tel);
		editor.putInt(PrefKeys.AGE, NumberUtils.toInt(age));
		editor.putString(PrefKeys.ID_CARD, idCard);
		
		// commit writes synchronously, so the preferences are stored before CurrentUser changes
		// and before any avatar download starts.
		editor.commit();
		
		AppConfig.CurrentUser.setUserId(userId);
		AppConfig.CurrentUser.setName(userName);
		AppConfig.CurrentUser.setAccount(mobile);
		AppConfig.CurrentUser.setPassword(password);
		AppConfig.CurrentUser.setEncryptedPassword(password);
		AppConfig.CurrentUser.setSex(NumberUtils.toInt(sex));
		AppConfig.CurrentUser.setBlood(blood);
		AppConfig.CurrentUser.setHeight(NumberUtils.toInt(height));
		AppConfig.CurrentUser.setBirthday(birthday);
		AppConfig.CurrentUser.setAddress(address);
		AppConfig.CurrentUser.setLiveAddress(liveAddress);
		AppConfig.CurrentUser.setEmail(mailbox);
		AppConfig.CurrentUser.setTel(tel);
		AppConfig.CurrentUser.setAge(NumberUtils.toInt(age));
		// The head image path is held only in CurrentUser; it is not written to the preferences,
		// so loadSavedUser does not restore it.
		AppConfig.CurrentUser.setHeadImage(headNewImg);
		AppConfig.CurrentUser.setIdCard(idCard);
		
		if (AppConfig.CurrentUser.getHeadImage() != null) {
			StringBuilder url = new StringBuilder();
			url.append("http://").append(AppConfig.serverHost).append(AppConfig.serverPort).append("/jkezapp").append(AppConfig.CurrentUser.getHeadImage());
			RemoteImageLoader.loadBitmap(url.toString(), new AvatarCallback(this));
		}
	}
	
	/**
	 * Does nothing unless a user id is stored, a network is available and an account is known; the
	 * request sends the same parameters as LoginRequest.login, using the stored account and
	 * password.
	 */
	public void refreshUserInfo() {
		if (AppConfig.CurrentUser.getUserId() != null) {
			if (NetworkUtils.isNetworkAvailable(context) && AppConfig.CurrentUser.getAccount()!=null) {
				
				PhoneInfo phoneInfo = new PhoneInfo(context);
				String url = "http://"+ AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/login";
				StringBuilder params = new StringBuilder();
				params.append("mo=").append(AppConfig.CurrentUser.getAccount());
				params.append("&psd=").append(AppConfig.CurrentUser.getPassword());
				params.append("&cmid=").append(AppConfig.cmid);
				params.append("&csid=").append(AppConfig.csid);
				params.append("&vs=").append(AppConfig.version);
				params.append("&loginType=").append(AppConfig.loginType+"");
				params.append("&lac=").append(phoneInfo.getLac()+"");
				params.append("&cid=").append(phoneInfo	.getCid()+"");
				
				// the parameters carry the password, so only the address is logged
				LogUtils.d(TAG, "URL:" + url);
				
				RequestParams rp = new RequestParams();
				// The field names match the keys saveUser reads from the returned userinfo node.
				rp.setListKeys(new String[] { "userinfo" });
				rp.setFieldNames(new String[] { "id", "mo", "psd", "name", "mailbox", "tel",
						"sex", "height", "age", "headNewImg", "blood", "birthday",
						"address", "liveaddress", "idCard" });
				rp.setSuccessKey("success");
				
				ConnectUtils.request(url, params.toString(), rp, new LoginInfoCallback(this));
			}
		}
	}

}
