package com.fendavan.tongle.Utils;

import android.content.Context;
import android.widget.Toast;

import com.fendavan.tongle.Bean.Users;

import org.json.JSONObject;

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

	// mine

	/** 订单：待付款 */
	public static java.util.List<com.fendavan.tongle.Bean.Order> getNeedPain(java.util.List<com.fendavan.tongle.Bean.Order> orders) {
		return getOrdersOfState(orders, "待付款");
	}

	/** 订单：待发货 */
	public static java.util.List<com.fendavan.tongle.Bean.Order> getNeedDelery(java.util.List<com.fendavan.tongle.Bean.Order> orders) {
		return getOrdersOfState(orders, "待发货");
	}

	/** 订单：已发货 */
	public static java.util.List<com.fendavan.tongle.Bean.Order> getHadDelery(java.util.List<com.fendavan.tongle.Bean.Order> orders) {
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
}
