/*
 * Static string helpers: they check for empty or "null" text, format prices and cent amounts as
 * yuan, cut substrings, compute SHA-256 hex digests, mask phone numbers, and format durations and
 * times. The price formatters split into two groups: DecimalFormat with a fixed two decimals, and
 * BigDecimal.stripTrailingZeros to drop needless zeros.
 */
package cn.welverex.commom.util;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static boolean isNull(String value) {
        // The literal texts "null" and "(null)" count as null as well; whitespace does not.
        return "".equals(value) || null == value || "null".equals(value) || "(null)".equals(value);
    }

    public static String formatNumber(Object obj) {
        // Rounds to two decimals, then strips trailing zeros: 2.5 gives "2.5" and 3 gives "3".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String s_number = decimalFormat.format(obj);
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(s_number));
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(float floatNumber) {
        String s = formatPrice(floatNumber);
        return subZeroAndDot(s);
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            // Runs only when a '.' appears after the first character. Anchored at the end, the
            // pattern removes every trailing zero: "12.500" gives "12.5", and "3.00" gives "3."
            // and then "3". "100" has no dot, so it is left alone.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 获取字符串中间子串
     *
     * @param src
     * @param beginStr
     * @param endStr
     * @return
     */
    public static String getSubstring(String src, String beginStr, String endStr) {
        if (src == null)
            return "";
        int start = 0;
        int end = -1;
        // The result starts right after the first beginStr, and endStr is searched only from
        // there. With "a[b]c", "[" and "]": start is 1, end is 3, giving "b". A missing beginStr
        // gives "", a missing endStr gives the rest, and a null or empty beginStr starts at 0.
        int beginLength = beginStr == null ? 0 : beginStr.length();
        if (beginStr != null && !beginStr.isEmpty()) {
            start = src.indexOf(beginStr);
            if (start < 0)
                return "";
        }
        if (endStr != null && !endStr.isEmpty()) {
            end = src.indexOf(endStr, start + beginLength);
        }

        if (end >= 0) {
            return src.substring(start + beginLength, end);
        } else {
            return src.substring(start + beginLength);
        }
    }

    public static String toYuan(int fen) {
        return toYuan((float) fen);
    }

    public static String toYuan(float fen) {
        DecimalFormat myformat = new DecimalFormat("##0.00");
        // Float division by 100: 1234 gives "12.34", 5 gives "0.05".
        return myformat.format(fen / 100);
    }

    /**
     * 去掉多余的.与0
     */
    public static String formatPrice(float value) {
        // BigDecimal accepts the exponent form that String.valueOf uses for large floats, so 1.0E7
        // becomes "10000000". 2.0 becomes "2".
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    public static String formatPriceWithUnit(float value) {
        return formatPriceWithUnit(value, "¥");
    }


    public static String formatPriceWithUnit(float value, String unit) {
        // Always two decimals: 5 gives "¥5.00".
        return unit + new DecimalFormat("##0.00").format(value);
    }

    public static String trim(String src) {
        // null is returned as null.
        if (!TextUtils.isEmpty(src))
            return src.trim();
        return src;
    }

    public static boolean isEmpty(String src) {
        if (TextUtils.isEmpty(src))
            return true;
        // Unlike RegexUtil.isEmpty, text that is only whitespace counts as empty.
        return src.trim().equals("");
    }

    public static String getUrlSeparator(String url) {
        String parm = "?";
        // Picks "&" when the URL already has a query string and "?" otherwise.
        if (url.contains("?")) {
            parm = "&";
        }
        return parm;
    }

    /**
     * SHA-256摘要
     *
     * @return
     */
    public static String getSHA256Str(String str) {
        MessageDigest messageDigest;
        String encodeStr = "";
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            // Hashes the UTF-8 bytes, giving 64 lowercase hex characters; a failure gives "" and a
            // null argument throws.
            messageDigest.update(str.getBytes("UTF-8"));
            encodeStr = byte2Hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    /**
     * 将byte转为16进制
     *
     * @param bytes
     * @return
     */
    public static String byte2Hex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        String temp = null;
        for (int i = 0; i < bytes.length; i++) {
            // & 0xFF stops sign extension: byte -1 gives "ff", not "ffffffff". A single digit is
            // padded, so 0x0a gives "0a".
            temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                //1得到一位的进行补0操作
                stringBuffer.append("0");
            }
            stringBuffer.append(temp);
        }
        return stringBuffer.toString();
    }


    /**
     * 11位的电话号码，用正则截成3位、4位、4位，中间4位替换为“*”；
     *
     * @param phone
     * @return
     */
    public static String showPhoneNumber(String phone) {
        try {
            // Masks the first run of 11 digits anywhere in the text, so "12345678901" gives
            // "123****8901". A null argument is caught and returned as null.
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        } catch (Exception e) {
            return phone;
        }
    }

    public static String getFileName(String path) {
        File file = null;
        // The path is trimmed, and File.getName keeps the part after the last separator.
        file = new File(path.trim());
        return file.getName();
    }

    public static String formatDate(int minute) {
        StringBuffer sb = new StringBuffer();
        int Min = minute;
        // 1500 minutes is 1 day with 60 left, which gives 1 hour and 0 minutes, so "1天1小时0分钟".
        // Zero days or hours are omitted, but minutes always appear: 45 gives "45分钟".
        int Day = Min / 60 / 24;
        if (Day > 0) {
            sb.append(Day);
            sb.append("天");
            Min = Min - (Day * 24 * 60);
        }
        int Hour = Min / 60;
        Min = Min % 60;
        if (Hour > 0) {
            sb.append(Hour);
            sb.append("小时");
        }
        sb.append(Min);
        sb.append("分钟");

        return sb.toString();
    }

    /**
     * 判断单个字符是否是中文字符
     *
     * @param c
     * @return
     */
    public static boolean checkCharCN(char c) {
        String str1 = String.valueOf(c);
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str1);
        return m.matches();
    }


    /**
     * 把毫秒级时间转为指定格式的时间
     */

    public static String formatTime(long time, String format) {
        // Uses the default time zone and locale; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * 把毫秒级时间转指定格式的yyyy/MM/dd HH:mm时间
     */
    public static String couponDate(long time) {
        return formatTime(time, "yyyy/MM/dd HH:mm");
    }

    /**
     * 分转元并去掉小数
     *
     * @param fen
     * @return
     */
    public static String toYuanInteger(int fen) {
        BigDecimal bigDecimal = BigDecimal.valueOf(fen);
        // divideToIntegralValue truncates toward zero: 199 gives "1", -150 gives "-1".
        return bigDecimal.divideToIntegralValue(new BigDecimal(100)).toPlainString();
    }

    public static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
