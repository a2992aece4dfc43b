/*
 * Static helpers that check user input against regular expressions, format numbers and amounts as
 * text, mask phone numbers and emails, and do small text and time conversions. Each validator
 * compiles its pattern on every call and turns any exception into false, so a null argument gives
 * false instead of throwing. Number formatting goes through one lazily built shared DecimalFormat
 * that cuts off at two decimals. parseDouble(double) and the String, float and double overloads of
 * parseAmount all reuse that formatter.
 */
package cn.welverex.commom.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
    /**
     * Double 数值格式化, 整数部分不限位数, 保留两位小数
     */
    private static DecimalFormat df;

    /**
     * The formatter is created on the first call and reused by every later call. FLOOR rounds
     * toward negative infinity, so 2.999 gives "2.99", -1.001 gives "-1.01", and 5 gives "5.00". A
     * value that is not a Number makes DecimalFormat throw IllegalArgumentException.
     */
    public static String getDecimalFormat(Object value) {
        if (df == null) {
            df = new DecimalFormat();
            df.applyPattern("###########0.00");
            df.setMaximumFractionDigits(2);// 设置数值的小数部分允许的最大位数
            df.setGroupingSize(0);// 整数部分不分组
            df.setRoundingMode(RoundingMode.FLOOR);
        }
        return df.format(value);
    }
    //校验数字
    public static boolean checkNumber(String s) {
        boolean b = false;
        try {
            // Accepts positive integers with no leading zero: "10" passes, while "0", "012" and
            // "-1" fail.
            Pattern p = Pattern.compile("^[1-9]\\d*$");
            Matcher m = p.matcher(s);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }
    //校验含有小数点的数
    public static boolean checkNumber2(String s) {
        boolean b = false;
        try {
            // matches() needs the whole string to fit one alternative. "1.", "1.5", "0.5" and "12"
            // pass. "0", "0.0" and ".5" fail, because a value starting with 0 needs a non-zero
            // digit after the point.
            Pattern p = Pattern.compile("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|[1-9]\\d*$");
            Matcher m = p.matcher(s);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }
    //校验邮箱
    public static boolean checkEmail(String email) {
        boolean b = false;
        try {
            Pattern p = Pattern.compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$");
            Matcher m = p.matcher(email);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    //校验问题/意见
    public static boolean checkQuestionSpecial(String s) {
        boolean b = false;
        try {
            Pattern p = Pattern.compile("^[A-Za-z0-9]{0,}|[\u4E00-\u9FA5]{0,}|[A-Za-z0-9]{0,}+[\u4E00-\u9FA5]{0,}|[\u4E00-\u9FA5]{0,}+[A-Za-z0-9]{0,}|[A-Za-z0-9]{0,}+[\u4E00-\u9FA5]{0,}+[A-Za-z0-9]{0,}$");
            Matcher m = p.matcher(s);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }
    //校验密码 8-11位数字和字母
    public static boolean checkPWD(String password) {
        boolean b = false;
        try {
            // Any mix of 8 to 11 letters or digits passes; "12345678" is enough, since neither
            // kind is required.
            Pattern p = Pattern.compile("^[A-Za-z0-9]{8,11}$");
            Matcher m = p.matcher(password);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }
    //校验电话号码
    public static boolean isTelNum(String telNum) {
        boolean b = false;
        try {
            // The first alternative takes "1" followed by exactly ten digits. The second takes 7
            // or 8 digits, optionally preceded by a "+" and 2 to 4 digit country code, an area
            // code that may be in parentheses, and a dash. So "010-12345678" and a bare "1234567"
            // both pass.
            Pattern p = Pattern.compile("^1([\\d]{10})|((\\+[0-9]{2,4})?\\(?[0-9]+\\)?-?)?[0-9]{7,8}$");
            Matcher m = p.matcher(telNum);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    //检查是否真实姓名
    public static boolean checkCNName(String s) {
        boolean b = false;
        try {
            Pattern p = Pattern.compile("[\u4E00-\u9FA5]{2,}");
            Matcher m = p.matcher(s);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    public static boolean isMobileNO(String mobileNums) {
        if (TextUtils.isEmpty(mobileNums)) return false;
        // Only the length is checked, so any string of 11 or more characters, digits or not,
        // counts as a mobile number.
        return mobileNums.length() >= 11 ? true : false;
    }

    public static boolean checkSmsCode(String vCode) {
        boolean b = false;
        try {
            // Exactly six digits pass.
            Pattern p = Pattern.compile("^[0-9]{6}$");
            Matcher m = p.matcher(vCode);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    // 普通数字
    public static boolean checkSimpleNum(String str) {
        boolean b = false;
        try {
            // One or more digits pass, including "0" and leading zeros such as "007".
            Pattern p = Pattern.compile("^[0-9]{1,}$");
            Matcher m = p.matcher(str);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    public static boolean isEmpty(String str) {
        // A string of spaces counts as not empty here.
        return str == null || "".equals(str);
    }

    public static boolean isBadCellphone(String cellphone) {
        // Any length other than 11 counts as bad, and the characters are not checked. A null
        // argument throws NullPointerException.
        return (cellphone.length() != 11);
    }

    public static boolean isBadVerificationCode(String v) {


        return false;
    }

    public static boolean isBadPwd(String v) {
        return false;
    }

    /**
     * The string is parsed as a double and then narrowed to int, which truncates toward zero:
     * "3.9" gives 3 and "-3.9" gives -3. Values beyond the int range become Integer.MAX_VALUE or
     * MIN_VALUE. Non-numeric text throws NumberFormatException.
     */
    public static int parseInt(String str) {
        if (str == null) return 0;
        else return (int) Double.valueOf(str).doubleValue();
    }

    public static double parseDouble(String str) {
        if (str == null) return 0.0;
        else return Double.valueOf(str).doubleValue();
    }

    public static String parseDouble(double num) {
        return getDecimalFormat(num);
    }

    public static String parseAmount(String s) {
        // A null argument returns "0", not the "0.00" that formatting zero would give.
        if (s == null) return "0";
        double d = Double.parseDouble(s);
        return getDecimalFormat(d);
    }

    public static String parseAmount(long value) {
        String amount;
        // The integer part is taken after scaling: 250000000 gives "2亿", 56789 gives "5万", and
        // values below 10000 are printed as they are.
        if (value >= 100000000) {
            amount = (int) (value * 0.00000001) + "亿";
        } else if (value >= 10000) {
            amount = ((int) (value / 10000)) + "万";
        } else {
            amount = "" + value;
        }
        return amount;
    }

    public static String parseAmount(float value) {
        String amount;
        if (value >= 100000000) {
            amount = getDecimalFormat(value * 0.00000001) + "亿";
        } else if (value >= 1000000) {
            amount = getDecimalFormat(value / 10000) + "万";
        } else {
            amount = "" + getDecimalFormat(value);
        }
        return amount;
    }

    public static String parseAmount(double value) {
        String amount;
        // Uses the same thresholds as the float overload: 123456789 gives "1.23亿".
        if (value >= 100000000) {
            amount = getDecimalFormat(value * 0.00000001) + "亿";
        } else if (value >= 1000000) {
            amount = getDecimalFormat(value / 10000) + "万";
        } else {
            amount = "" + getDecimalFormat(value);
        }
        return amount;
    }

    public static String getStringByET(EditText et) {
        return et.getText().toString().trim();
    }

    public static int spToPix(Context context, int sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Scales by scaledDensity, so the user's font size setting is applied.
        // Adding 0.5 rounds to nearest: 14 at scaledDensity 3 → 42.
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 获取文件名带扩展名
     *
     * @param filePath
     * @return
     */
    public static String getFileName(String filePath) {
        if (isEmpty(filePath))
            return "";
        // If there is no separator, lastIndexOf gives -1, the +1 makes it 0, and the whole string
        // is returned: "a/b.txt" and "b.txt" both give "b.txt".
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    }

    /**
     * 去换行
     **/
    public static String replaceBlank(String s) {
        if (s != null) {
            // 去换行
            Pattern p = Pattern.compile("\r|\n");
            Matcher m = p.matcher(s);
            s = m.replaceAll("");
        } else {
            s = "";
        }
        return s;
    }

    /**
     * 去除网页内容的相关标签
     *
     * @param html
     * @return
     */
    public static String htmlRemoveTag(String html) {
        if (html == null)
            return null;
        String result = "";
        try {
            // Script blocks are removed together with their contents first, then style blocks.
            // This must happen before the generic tag pass, which would strip only the tags and
            // leave the script or style text behind. Entities such as &nbsp; are not decoded, and
            // any exception makes the method return "".
            Pattern p = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(html);
            html = m.replaceAll("");
            //定义style的正则表达式
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";
            Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            Matcher m_style = p_style.matcher(html);
            //过滤style正则
            html = m_style.replaceAll("");
            String regEx_html = "<[^>]+>";
            Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            Matcher m_html = p_html.matcher(html);
            //过滤HTML正则
            html = m_html.replaceAll("");
            result = html;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTime(long millis) {
        // Formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(millis);
        return sdf.format(date);
    }

    public static String getPhoStar(String phone) {
        if (phone == null || phone.equals("")) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        char[] s = phone.toCharArray();
        // Indexes 3 to 6 become '*', so "12345678901" gives "123****8901". Strings shorter than 11
        // characters are returned unchanged.
        for (int i = 3; i < 7; i++) {
            s[i] = '*';
        }
        return String.valueOf(s);
    }

    public static String getEmailStar(String email) {
        if (email == null || email.equals("")) {
            return "";
        }
        int i = email.indexOf("@");
        // A missing '@' gives -1, and a local part shorter than 4 characters is returned
        // unchanged.
        if (i < 4) {
            return email;
        }
        int n = i / 2;
        if (n > 4) {
            n = 4;
        }
        char[] s = email.toCharArray();
        for (int j = i - n - 1; j < i - 1; j++) {
            s[j] = '*';
        }
        return String.valueOf(s);
    }

    /**
     * 获取短信动态密码
     *
     * @param msg
     * @return
     */
    public static String getDynamicPassword(String msg) {
        Pattern pattern = Pattern.compile("[0-9\\.]+");
        Matcher matcher = pattern.matcher(msg);
        String dynamicPassword = "";
        // Scans every run of digits and dots and keeps the last one exactly four characters long,
        // so "1.23" counts but a six-digit code does not. It returns "" if no run qualifies, and a
        // null message throws.
        while (matcher.find()) {
            if (matcher.group().length() == 4) {
                dynamicPassword = matcher.group();
            }
        }
        return dynamicPassword;
    }

    public static boolean checkApr(String apr) {
        boolean b = isEmpty(apr);
        // True for null, "", "0", "0.0" and "0.00"; other spellings of zero, such as "0.000", give
        // false.
        if (b || apr.equals("0") || apr.equals("0.00") || apr.equals("0.0")) {
            b = true;
        }
        return b;
    }
}
