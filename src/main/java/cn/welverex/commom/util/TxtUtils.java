/*
 * Strips all leading and trailing whitespace from a string with one regex replacement.
 */
package cn.welverex.commom.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TxtUtils {

	/**
	 * 去掉文字头部与尾部的全部空白字符
	 * 
	 * @param input
	 *            要去除的字符串
	 * @return 处理好的字符串
	 */
	public static String replaceHeadFootBlank(String input) {
		// The anchored alternatives match each end, so "  ab  " becomes "ab".
		String regex = "^\\s*|\\s*$";
		Pattern parttern = Pattern.compile(regex);
		Matcher matcher = parttern.matcher(input);
		return matcher.replaceAll("");
	}
}
