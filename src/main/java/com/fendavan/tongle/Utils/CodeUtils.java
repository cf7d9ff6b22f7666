package com.fendavan.tongle.Utils;

import android.content.Context;
import android.widget.Toast;

import com.fendavan.tongle.Bean.Message;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Bean.WinningRecord;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用工具：服务器返回结果的判断、数据整理等
 */
public class CodeUtils {

	/**
	 * 服务器返回的 {"reason":…,"error":…,"result":…} 是否成功；失败时提示原因
	 */
	public static boolean ResultIsCommen(Context context, String result) {
		if (result == null || result.equals("")) {
			Toast.makeText(context, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
			return false;
		}
		try {
			JSONObject obj = new JSONObject(result);
			if (obj.optBoolean("reason", false))
				return true;
			String error = obj.optString("error", "");
			if (!error.equals(""))
				Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			LogUtil.e("JJ", "ResultIsCommen:" + e.toString());
		}
		return false;
	}

	/**
	 * 保存登录者身份（本人或子女代为登录）
	 */
	public static void saveOffspringInfo(Context context, String result) {
		Users users = GsonTools.changeGsonToBean(result, Users.class);
		SharePrefUtil.saveString(context, "IsOneself", users.getResult().getIsOneself());
	}

	/**
	 * 启动后台服务
	 */
	public static void startService(Context context) {
	}

	/**
	 * 手机号码：1开头的11位数字
	 */
	public static boolean checkMobileNumber(String mobiles) {
		return mobiles != null && mobiles.matches("^1\\d{10}$");
	}

	// life

	/**
	 * 未读消息条数
	 */
	public static int getNotReadOfMessage(List<Message> list) {
		int count = 0;
		for (Message m : list) {
			if (!m.isIsRead())
				count++;
		}
		return count;
	}

	/**
	 * 已领取的奖品
	 */
	public static List<WinningRecord> getHadReceiceWinningRecord(List<WinningRecord> list) {
		List<WinningRecord> out = new ArrayList<WinningRecord>();
		for (WinningRecord r : list) {
			if (r.isIsReceive())
				out.add(r);
		}
		return out;
	}

	/**
	 * 未领取的奖品
	 */
	public static List<WinningRecord> getNoneReceiceWinningRecord(List<WinningRecord> list) {
		List<WinningRecord> out = new ArrayList<WinningRecord>();
		for (WinningRecord r : list) {
			if (!r.isIsReceive())
				out.add(r);
		}
		return out;
	}

	/**
	 * 时间 end 是否还未过去（以 now 为准）；时间格式 yyyy/M/d H:mm:ss，无法识别时视为已过去
	 */
	public static boolean getTwoDayOffset(String now, String end) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/M/d H:mm:ss");
		try {
			return !df.parse(end).before(df.parse(now));
		} catch (Exception e) {
			return false;
		}
	}
}
