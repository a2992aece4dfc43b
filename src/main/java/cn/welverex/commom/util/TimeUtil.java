/*
 * Converts epoch-millisecond timestamps to display strings and back, and derives relative-time
 * labels, today's start, duration splits and ages. All formatting uses SimpleDateFormat in the
 * JVM's default time zone. formatDate(long) reuses one shared static formatter, while the other
 * methods build a new formatter on each call. Both parsing methods expect "yyyy-MM-dd HH:mm:ss"
 * text and return 0 when parsing fails.
 */
package cn.welverex.commom.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
	/**
	 * Shared pattern for formatDate(long), which is also the last fallback in getTimeFormat for
	 * timestamps from another year.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	/**
	 * 返回相对当前时间的描述,如"刚刚"、"x分钟前",超过一周则返回日期
	 */
	public static String getTimeFormat(long time) {
		long curTime = System.currentTimeMillis();
		long seconds = (curTime - time) / 1000;
		// A timestamp in the future gives negative seconds and so also lands here. Integer
		// division truncates, so 90 seconds ago becomes 90 / 60 = 1 in the next branch.
		if (seconds < 60) {
			return "刚刚";
		} else if (seconds < 3600) {
			return (int) (seconds / 60) + "分钟前";
		} else if (seconds < 24 * 3600) {
			return (int) (seconds / 3600) + "小时前";
		} else if (seconds < 7 * 24 * 3600) {
			return (int) (seconds / (24 * 3600)) + "天前";
		} else if (formatDate(time, "yyyy").equals(formatDate(curTime, "yyyy"))) {
			return formatDate(time, "MM月dd日");
		} else {
			return formatDate(time);
		}
	}

	/**
	 * Treats the input as seconds, since every divisor is in seconds, and returns {days, hours,
	 * minutes, seconds}. Example: 90061 gives 1 day (86400), leaving 3661, which is 1 hour, 1
	 * minute and 1 second, so the result is {1,1,1,1}.
	 */
	public static int[] getTimeInfos(int time4Ms) {
		int[] timeInfos = new int[4];

		int days = time4Ms / (24 * 3600);
		int hours = (time4Ms - days * (24 * 3600)) / 3600;
		int minutes = (time4Ms - days * (24 * 3600) - hours * 3600) / 60;
		int seconds = time4Ms - days * (24 * 3600) - hours * 3600 - minutes
				* 60;

		timeInfos[0] = days;
		timeInfos[1] = hours;
		timeInfos[2] = minutes;
		timeInfos[3] = seconds;

		return timeInfos;
	}

	/**
	 * 返回今天0时整的时间戳,单位为ms
	 * 
	 * @return
	 */
	public static long getTodayStartTime() {
		long curTime = System.currentTimeMillis();
		// 86,400,000 ms per day still fits in an int. Shifts into local time by the zone's raw
		// offset, floors to a day boundary and shifts back, which ignores daylight saving.
		long unit = 1000 * 24 * 60 * 60;
		// With a raw offset of +8 hours (28,800,000 ms), adding it turns UTC into local wall time
		// so that the floor lands on local midnight.
		long offset = TimeZone.getDefault().getRawOffset();

		// 这里减时区不是很严谨
		return ((curTime + offset) / unit) * unit - offset;
	}

	public static String formatDate(long date) {
		return dateFormat.format(new Date(date));
	}

	// 准确到秒
	public static String formatDataAccurateSecond(long date) {

		String pattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(new Date(date));
	}

	public static String formatDate(long date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(new Date(date));
	}

	public static String formatDateYMD(long date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(date));
	}

	/**
	 * Parses with the default locale. On a ParseException the stack trace is printed and 0 (the
	 * epoch) is returned.
	 */
	public static long strToTimeStamp(String date) {
		long time = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			time = sdf.parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static String formatDateMD(long date) {
		return new SimpleDateFormat("MM-dd").format(new Date(date));
	}

	public static String formatDateMS(long date) {
		return new SimpleDateFormat("HH:mm").format(new Date(date));
	}

	/**
	 * Same pattern and 0-on-failure result as strToTimeStamp, but with Locale.CHINA fixed for the
	 * formatter.
	 */
	public static long dataForTime(String s) {
		long time = 0;
		String data = s;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);

		try {
			time = f.parse(data).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
	public static String formatDataAccurateMinute(long date) {

		String pattern = "yyyy-MM-dd HH:mm";
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(new Date(date));
	}
	/**
	 * Gives whole years: the difference of years, minus one if this year's birthday (month first,
	 * then day) has not yet come. Example: born 1990-06-15 and checked on 2020-06-14, the months
	 * are equal and 14 < 15, so 30 becomes 29. Unparsable text throws ParseException out of this
	 * method.
	 */
	public static int getAge(String birthDay) throws Exception {
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		Date birthDate = simpleDate.parse(birthDay);//后台返回的生日类似 1990-1-1为生日
		Calendar now = Calendar.getInstance();
		if (now.getTime().before(birthDate)) {// 出生日期晚于当前时间
			throw new IllegalArgumentException(
					"The birthDay is before Now.It's unbelievable!");
		}
		int yearNow = now.get(Calendar.YEAR);//当前年份
		int monthNow = now.get(Calendar.MONTH);//当前月份
		int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH);//当前日期
		// The same Calendar is reused for the birth fields, so the current fields must be read
		// before this line.
		now.setTime(birthDate);
		int yearBirth = now.get(Calendar.YEAR);
		int monthBirth = now.get(Calendar.MONTH);
		int dayOfMonthBirth = now.get(Calendar.DAY_OF_MONTH);
		int age = yearNow - yearBirth;
		if (monthNow <= monthBirth) {
			if (monthNow == monthBirth) {
				if (dayOfMonthNow < dayOfMonthBirth){
					age--;
				} 
			} else {
				age--;
			}
		}
		return age;
	}

}
