package com.fendavan.tongle.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串工具：当前时间、格式转换、时间比较
 */
public class StringUtils {

	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd" };

	/** 当前时间 yyyy-MM-dd HH:mm:ss */
	public static String getCurrentTime() {
		return format(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	/** 当前日期 yyyy-MM-dd */
	public static String getCurrentTimeShort() {
		return format(new Date(), "yyyy-MM-dd");
	}

	/** yyyy-MM-dd */
	public static String formatDate(Date date) {
		return format(date, "yyyy-MM-dd");
	}

	/** yyyy-MM-dd HH:mm */
	public static String formatDateMinutes(Date date) {
		return format(date, "yyyy-MM-dd HH:mm");
	}

	/** 服务器时间（如 2016/1/5 8:00:00）只取日期 yyyy-MM-dd */
	public static String getDataFormat(String time) {
		Date d = parse(time);
		return d == null ? (time == null ? "" : time) : format(d, "yyyy-MM-dd");
	}

	/** 开始时间加上若干小时，得到 yyyy-MM-dd HH */
	public static String getDateInterrupt(String beginTime, int hours) {
		Date d = parse(beginTime);
		if (d == null)
			d = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Calendar.HOUR_OF_DAY, hours);
		return format(c.getTime(), "yyyy-MM-dd HH");
	}

	/** 两个时间相差的小时数（结束减开始） */
	public static float getHoursOffset(String beginTime, String endTime) {
		Date b = parse(beginTime), e = parse(endTime);
		if (b == null || e == null)
			return 0;
		return (e.getTime() - b.getTime()) / 3600000f;
	}

	/** 第二个时间不早于第一个时间时为 true */
	public static boolean isNotAfter(String first, String second) {
		Date f = parse(first), s = parse(second);
		return f != null && s != null && !s.before(f);
	}

	/** 时间晚于现在时为 true */
	public static boolean isMoreThanNow(String time) {
		Date d = parse(time);
		return d != null && d.after(new Date());
	}

	/** 解析 yyyy-MM-dd 或 yyyy/M/d 形式的时间（可带时、分、秒），不能解析时为 null */
	public static Date parse(String time) {
		if (time == null || time.trim().equals(""))
			return null;
		String t = time.trim().replace("/", "-");
		int parts = t.split("[ :]+").length;
		if (parts > PATTERNS.length)
			return null;
		try {
			SimpleDateFormat f = new SimpleDateFormat(PATTERNS[PATTERNS.length - parts], Locale.CHINA);
			f.setLenient(false);
			return f.parse(t);
		} catch (ParseException e) {
			return null;
		}
	}

	private static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}
}
