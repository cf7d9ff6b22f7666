/*
 * Saves one edited profile field, chosen by the flag, in up to three places in order: the shared
 * preferences file, the in-memory current user in AppConfig, and, for the name only, the local
 * account database. It then posts the same field to the server's upuserinfo endpoint together with
 * the user id and cell location. The outcome reaches the given UploadCallback through a
 * ConnectResultListener. Local state is changed before the request, so a failed upload leaves the
 * new value stored on the device.
 */
package com.ralvalix.jkezt.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.AccountDao;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UserInfoSaver {
	
	/**
	 * Opened lazily on the first saveUserInfo call and reused by later calls on the same saver.
	 */
	private SharedPreferences prefs;
	
	public final void saveUserInfo (Context context, 
							  String infoValue,
							  UserInfoListModel.USERINFOFLAG flag,
							  UploadCallback listener) throws UnsupportedEncodingException {
		
		if(null == prefs){
			prefs = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		}			
		
    	SharedPreferences.Editor prefEditor = prefs.edit();
    	
    	// Each flag writes one preference key and calls the matching AppConfig setter. A flag with
    	// no branch writes nothing but still commits and still sends a request carrying only id,
    	// lac and cid.
    	if(flag == UserInfoListModel.USERINFOFLAG.FLAG_NAME){
    		
    		prefEditor.putString(PrefKeys.NAME, infoValue);
    		AppConfig.CurrentUser.setName(infoValue);
    		
    		//保存姓名之后要同步到数据库中
    		PrefKeys currentUser = AppConfig.CurrentUser;
    		
    		AccountDao accountDao = new AccountDao(context);
    		
    		// The account row is looked up by the current user's id. A missing row is inserted; an
    		// existing one is overwritten with every field re-read from the current user and a
    		// fresh login time.
    		AccountData account = accountDao.findById(currentUser.getUserId());
    		
        	//如果数据库中不存在就插入数据;如果存在就更新数据
        	if(null == account){
        		
        		account = new AccountData();
        		
        		account.setName(currentUser.getName());
        		account.setAccount(currentUser.getAccount());
        		account.setId(currentUser.getUserId());
        		// The head path is set to the account name in both branches, the same key Userinfo
        		// passes to ImageLoader for the head picture.
        		account.setHeadPath(currentUser.getAccount());
        		account.setPassword(currentUser.getPassword());        		
        		account.setLoginTime(DateUtils.currentTime());
        		
        		accountDao.insert(account);
        	}else{
        		
        		account.setName(currentUser.getName());
        		account.setAccount(currentUser.getAccount());
        		account.setId(currentUser.getUserId());
        		account.setHeadPath(currentUser.getAccount());
        		account.setPassword(currentUser.getPassword());
        		account.setLoginTime(DateUtils.currentTime());
        		
        		accountDao.update(account);
        	}      	
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_SEX){
    		
    		// Sex, height and age are stored as ints via NumberUtils.toInt, while the request
    		// sends the raw string.
    		prefEditor.putInt(PrefKeys.SEX, NumberUtils.toInt(infoValue));
    		AppConfig.CurrentUser.setSex(NumberUtils.toInt(infoValue));
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_BLOOD){
    		
    		prefEditor.putString(PrefKeys.BLOOD, infoValue);
    		AppConfig.CurrentUser.setBlood(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT){
    		
    		prefEditor.putInt(PrefKeys.HEIGHT, NumberUtils.toInt(infoValue));
    		AppConfig.CurrentUser.setHeight(NumberUtils.toInt(infoValue));
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_BIRTH){
    		
    		prefEditor.putString(PrefKeys.BIRTHDAY, infoValue);
    		AppConfig.CurrentUser.setBirthday(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_BIRTHADDR){
    		
    		prefEditor.putString(PrefKeys.ADDRESS, infoValue);
    		AppConfig.CurrentUser.setAddress(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_LIVEADDR){
    		
    		prefEditor.putString(PrefKeys.LIVE_ADDRESS, infoValue);
    		AppConfig.CurrentUser.setLiveAddress(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_EMAIL){
    		
    		prefEditor.putString(PrefKeys.MAILBOX, infoValue);
    		AppConfig.CurrentUser.setEmail(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_TEL){
    		
    		prefEditor.putString(PrefKeys.TEL, infoValue);
    		AppConfig.CurrentUser.setTel(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_AGE){
    		
    		prefEditor.putInt(PrefKeys.AGE, NumberUtils.toInt(infoValue));
    		AppConfig.CurrentUser.setAge(NumberUtils.toInt(infoValue));
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_IDENTITY){
    		
    		prefEditor.putString(PrefKeys.ID_CARD, infoValue);
    		AppConfig.CurrentUser.setIdCard(infoValue);
    	}
        
    	// commit writes synchronously, before the network request is built.
    	prefEditor.commit();
        
    	PhoneInfo phoneInfo = new PhoneInfo(context);
    	
    	// The port is appended straight after the host, with no separator added here.
    	String requestUrl = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/upuserinfo";
    	
    	StringBuilder params = new StringBuilder();
    	params.append("id=").append(AppConfig.CurrentUser.getUserId());
    	
    	// The free-text fields (name, both addresses and email) are URL-encoded as UTF-8, so "a b"
    	// becomes "a+b". Sex, blood, height, birthday, tel, age and idCard go in as given.
    	if(flag == UserInfoListModel.USERINFOFLAG.FLAG_NAME){
    		
    		params.append("&name=").append(URLEncoder.encode(infoValue,"utf-8"));
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_SEX){
    		
    		params.append("&sex=").append(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_BLOOD){
    		
    		params.append("&blood=").append(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT){
    		
    		params.append("&height=").append(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_BIRTH){
    		
    		params.append("&birthday=").append(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_BIRTHADDR){
    		
    		params.append("&address=").append(URLEncoder.encode(infoValue,"utf-8"));
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_LIVEADDR){
    		
    		params.append("&liveaddress=").append(URLEncoder.encode(infoValue,"utf-8"));
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_EMAIL){
    		
    		params.append("&mailbox=").append(URLEncoder.encode(infoValue,"utf-8"));
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_TEL){
    		
    		params.append("&tel=").append(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_AGE){
    		
    		params.append("&age=").append(infoValue);
    	}else if(flag == UserInfoListModel.USERINFOFLAG.FLAG_IDENTITY){
    		
    		params.append("&idCard=").append(infoValue);
    	}
    	
    	// The cell location area code and cell id from PhoneInfo close every request.
    	params.append("&lac=").append(phoneInfo.getLac());
		params.append("&cid=").append(phoneInfo.getCid()); 
    	
		LogUtils.d("UserAdapter", "URL:" + requestUrl + "?" + params.toString());
		
    	RequestParams requestParams = new RequestParams();
    	// The response is checked for the "success" key; ConnectResultListener receives this saver
    	// and the caller's callback.
    	requestParams.setSuccessKey("success"); 
    	
    	ConnectUtils.request(requestUrl,
				 	   params.toString(),
				 	   requestParams,
				 	   new ConnectResultListener(this, listener));    	
	}

}
