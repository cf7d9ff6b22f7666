package com.fendavan.tongle.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.fendavan.tongle.Bean.PolicyInfo;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 长连接协议与其它杂项工具
 */
public class Util {

	/** 登录长连接服务器所用的账号、密码、登录类型与用户ID（登录后由后台服务填写） */
	public static String loginPhone = "";
	public static String loginPassword = "";
	public static String LoginType = "android";
	public static String loginUserId = "";

	/** 命令类型：登录 */
	public static final String CMDTYPELOGIN = "login";

	/** 通过TCP上传的条数 */
	public static int UPLOADCOUNT = 0;

	/** 帧头、帧尾 */
	public static final String HEADSTR = "##";
	public static final String TAILSTR = "\r\n";

	/**
	 * 长连接服务器地址：设置 standin.host（"host:port"）时为该主机、端口+1，否则为给定的地址
	 */
	public static InetSocketAddress getSocketAddress(String host, int port) {
		String setting = System.getProperty("standin.host");
		if (setting == null)
			return new InetSocketAddress(host, port);
		int colon = setting.lastIndexOf(':');
		return new InetSocketAddress(setting.substring(0, colon), Integer.parseInt(setting.substring(colon + 1)) + 1);
	}

	/**
	 * 协议帧：##用户ID,命令,内容\r\n
	 */
	public static String GetProtocalCommonStr(String userid, String body, String cmd) {
		return HEADSTR + userid + "," + cmd + "," + body + TAILSTR;
	}

	/**
	 * 服务器发来的Base64文本（一行一条）解码，多条之间以换行分开
	 */
	public static String getFromBase64(String str) {
		StringBuilder sb = new StringBuilder();
		for (String line : str.split("\r?\n")) {
			if (line.trim().length() == 0)
				continue;
			if (sb.length() > 0)
				sb.append("\n");
			sb.append(new String(Base64.decode(line.trim(), Base64.DEFAULT), Charset.forName("GB2312")));
		}
		return sb.toString();
	}

	/**
	 * 由图库返回的Uri取得图片文件的路径
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null)
			return null;
		try {
			return cursor.moveToFirst() ? cursor.getString(cursor
					.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * 资讯分类：取出类别为 type 的资讯
	 */
	public static List<PolicyInfo> ZhencezhixunFenlei(List<PolicyInfo> list, String type) {
		List<PolicyInfo> result = new ArrayList<PolicyInfo>();
		for (PolicyInfo info : list) {
			if (type.equals(info.getType()))
				result.add(info);
		}
		return result;
	}
}
