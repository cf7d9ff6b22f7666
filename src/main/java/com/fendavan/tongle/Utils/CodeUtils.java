package com.fendavan.tongle.Utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Service.AlertService;

import org.json.JSONObject;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.ServiceItems;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.fendavan.tongle.Bean.Message;
import com.fendavan.tongle.Bean.WinningRecord;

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
		context.startService(new Intent(context, AlertService.class));
	}

	/**
	 * 手机号码：1开头的11位数字
	 */
	public static boolean checkMobileNumber(String mobiles) {
		return mobiles != null && mobiles.matches("^1\\d{10}$");
	}

	// pay

	/**
	 * 服务记录分类：“未付款”（PayTime 为空）、“已付款”、“all”，新的在前
	 */
	public static java.util.List<com.fendavan.tongle.Bean.ServiceRecord> RankServiceRecord(java.util.List<com.fendavan.tongle.Bean.ServiceRecord> records, String flag) {
		java.util.List<com.fendavan.tongle.Bean.ServiceRecord> list = new java.util.ArrayList<com.fendavan.tongle.Bean.ServiceRecord>();
		if (records == null)
			return list;
		for (com.fendavan.tongle.Bean.ServiceRecord r : records) {
			boolean paid = r.getPayTime() != null && !r.getPayTime().equals("");
			if (flag.equals("all") || (flag.equals("已付款") == paid))
				list.add(r);
		}
		java.util.Collections.sort(list, new java.util.Comparator<com.fendavan.tongle.Bean.ServiceRecord>() {
			@Override
			public int compare(com.fendavan.tongle.Bean.ServiceRecord a, com.fendavan.tongle.Bean.ServiceRecord b) {
				return b.getID() - a.getID();
			}
		});
		return list;
	}

	/**
	 * 服务器返回结果中的 result 部分（JSON 文本）
	 */
	public static String GetResFromResult(Context context, String result) {
		try {
			Object res = new JSONObject(result).opt("result");
			return res == null || res == JSONObject.NULL ? "" : res.toString();
		} catch (Exception e) {
			LogUtil.e("JJ", "GetResFromResult:" + e.toString());
			return "";
		}
	}

	/**
	 * 服务器时间（如 2016/5/3 14:00:00）显示为 2016-05-03 14:00；认不出的原样返回
	 */
	public static String formatDateTime(String time) {
		if (time == null)
			return "";
		String[] patterns = { "yyyy/M/d H:mm:ss", "yyyy-M-d H:mm:ss", "yyyy/M/d H:mm", "yyyy-M-d H:mm" };
		for (String p : patterns) {
			try {
				java.text.SimpleDateFormat in = new java.text.SimpleDateFormat(p, java.util.Locale.CHINA);
				in.setLenient(false);
				java.util.Date d = in.parse(time.trim());
				return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(d);
			} catch (Exception e) {
				// 下一种格式
			}
		}
		return time;
	}

	// home

	/**
	 * 是否会员：用户有套餐（PSID>0）
	 */
	public static boolean IsHuiyuan(Users users) {
		return users != null && users.getResult() != null && users.getResult().getPSID() > 0;
	}

	/**
	 * 会员（基础）服务：非收费项目
	 */
	public static List<ServiceItem> getHuiyuanService(ServiceItems serviceItems) {
		List<ServiceItem> list = new ArrayList<ServiceItem>();
		for (ServiceItem item : serviceItems.getResult())
			if (!item.isIsPaidService())
				list.add(item);
		return list;
	}

	/**
	 * 增值服务：收费项目
	 */
	public static List<ServiceItem> getFeiHuiyuanService(ServiceItems serviceItems) {
		List<ServiceItem> list = new ArrayList<ServiceItem>();
		for (ServiceItem item : serviceItems.getResult())
			if (item.isIsPaidService())
				list.add(item);
		return list;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 价格 = 数量（如"3小时"、"2台"开头的数字）× 单价
	 */
	public static float getThePrice(String count, String danjia) {
		Matcher m = Pattern.compile("^\\s*(\\d+)").matcher(count == null ? "" : count);
		if (!m.find() || danjia == null || danjia.trim().equals(""))
			return 0;
		return Integer.parseInt(m.group(1)) * Float.parseFloat(danjia.trim());
	}

	/**
	 * 价格 = 开始到结束的小时数 × 单价
	 */
	public static float getThePrice(String beginTime, String endTime, String danjia) {
		if (danjia == null || danjia.trim().equals(""))
			return 0;
		return Math.max(0, StringUtils.getHoursOffset(beginTime, endTime)) * Float.parseFloat(danjia.trim());
	}

	/**
	 * 开始时间不早于当前这一分钟时为 true；结束时间由开始时间加时长得出，没有时长的服务不用它
	 */
	public static boolean hasNotStarted(String beginTime, String endTime) {
		return StringUtils.isNotAfter(StringUtils.formatDateMinutes(new Date()), beginTime);
	}

	/** 当前时间，如 2016年01月05日 08:30 */
	public static String getChineseCurrentTime() {
		return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date());
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String getTime(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
	}

	/** yyyy-MM-dd */
	public static String getTimeShort(Date date) {
		return StringUtils.formatDate(date);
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
	public static boolean isNotPast(String now, String end) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/M/d H:mm:ss");
		try {
			return !df.parse(end).before(df.parse(now));
		} catch (Exception e) {
			return false;
		}
	}

	// mine

	/** 订单：待付款 */
	public static java.util.List<com.fendavan.tongle.Bean.Order> getUnpaid(java.util.List<com.fendavan.tongle.Bean.Order> orders) {
		return getOrdersOfState(orders, "待付款");
	}

	/** 订单：待发货 */
	public static java.util.List<com.fendavan.tongle.Bean.Order> getUnshipped(java.util.List<com.fendavan.tongle.Bean.Order> orders) {
		return getOrdersOfState(orders, "待发货");
	}

	/** 订单：已发货 */
	public static java.util.List<com.fendavan.tongle.Bean.Order> getShipped(java.util.List<com.fendavan.tongle.Bean.Order> orders) {
		return getOrdersOfState(orders, "已发货");
	}

	private static java.util.List<com.fendavan.tongle.Bean.Order> getOrdersOfState(java.util.List<com.fendavan.tongle.Bean.Order> orders, String state) {
		java.util.List<com.fendavan.tongle.Bean.Order> list = new java.util.ArrayList<com.fendavan.tongle.Bean.Order>();
		if (orders != null) {
			for (com.fendavan.tongle.Bean.Order order : orders) {
				if (state.equals(order.getOrderState()))
					list.add(order);
			}
		}
		return list;
	}

	/** 圆角图片 */
	public static android.graphics.Bitmap getRoundedCornerBitmap(android.graphics.Bitmap bitmap, float roundPx) {
		android.graphics.Bitmap output = android.graphics.Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				android.graphics.Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(output);
		android.graphics.Paint paint = new android.graphics.Paint();
		android.graphics.RectF rect = new android.graphics.RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		canvas.drawRoundRect(rect, roundPx, roundPx, paint);
		paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	/** 图片格式：文件扩展名（小写），无扩展名时为png */
	public static String getPicFormat(String path) {
		String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		if (dot < 0 || dot == name.length() - 1)
			return "png";
		return name.substring(dot + 1).toLowerCase();
	}

	/** 按图片格式压缩成字节（png 或 jpg） */
	public static byte[] getByteFromBitmap(android.graphics.Bitmap bitmap, String picFormat) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		bitmap.compress("png".equals(picFormat) ? android.graphics.Bitmap.CompressFormat.PNG
				: android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	// health

	/**
	 * 广告排序（按名称）
	 */
	public static List<com.fendavan.tongle.Bean.AdImage> RankList(List<com.fendavan.tongle.Bean.AdImage> ads) {
		List<com.fendavan.tongle.Bean.AdImage> list = new ArrayList<com.fendavan.tongle.Bean.AdImage>(ads);
		java.util.Collections.sort(list, new java.util.Comparator<com.fendavan.tongle.Bean.AdImage>() {
			@Override
			public int compare(com.fendavan.tongle.Bean.AdImage a, com.fendavan.tongle.Bean.AdImage b) {
				return String.valueOf(a.getName()).compareTo(String.valueOf(b.getName()));
			}
		});
		return list;
	}

	/**
	 * 取得用户的推送消息，以广播 com.fendavan.ACTION-COUNT（"count"）通知未读条数
	 */
	public static void getcountOfMessage(final Context context, int userID) {
		new MyHttpTask<String, String>(context) {
			@Override
			protected String doInBackground(String... params) {
				try {
					return com.fendavan.tongle.Net.HttpEngine.getNewsOfPushByUserID(context, params[0]);
				} catch (Exception e) {
					return "";
				}
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				com.fendavan.tongle.Bean.Messages messages = GsonTools.changeGsonToBean(result, com.fendavan.tongle.Bean.Messages.class);
				if (messages == null || messages.getResult() == null)
					return;
				Intent intent = new Intent("com.fendavan.ACTION-COUNT");
				intent.putExtra("count", getNotReadOfMessage(messages.getResult()));
				context.sendBroadcast(intent);
			}
		}.executeProxy(userID + "");
	}
}
