/*
 * Keeps small app settings in one private SharedPreferences file, "share_data", and the signed-in
 * user and the company list in boxes obtained from DbManager. put and get pick the typed
 * SharedPreferences call from the runtime type of the value or default, and every write goes
 * through SharedPreferencesCompat. init must run before the methods that use the static context;
 * clear takes its own context instead. logout ties both stores together by wiping them and then
 * writing back a few keys.
 */
package cn.welverex.commom.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import cn.welverex.commom.db.CarPlateNumberManager;
import cn.welverex.commom.db.DbManager;
import cn.welverex.commom.db.ExpressAddressService;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.net.DomainManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences的封装管理类
 */
public class PreferenceMgr {

    public static final String LUNCH_TIMES = "lunch_times";
    public static final String HOME_SERVICE_ICON = "home_service_icon";

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";
    // 当前用户是否登录过
    public static final String HAS_LOGIN = "login";
    public static final String AVATAR_KEY = "avatar_key";
    public static final String OSS_DOMAIN = "oss_domain";
    // 服务器地址
    public static final String SERVER_ADDR = "server_address";
    // 用户令牌
    public static final String TOKEN = "token";
    // 手机号
    public static final String PHONE = "phone";
    // 密码
    public static final String PWD = "password";
    public static final String SPLASH_AD = "splash_ad";

    public static final String SPLASH_IMG_URL = "splash_img_url";
    /**
     * 用来做标记的用户属性
     */
    public static final String USER_TEMP_NAME = "UserTempName";

    public static final String EXPRESS_SEND_RECIPIENT = "express_20030";
    public static final String EXPRESS_SEND_COMPANY = "express_20031";
    public static final String UPDATE_FLAG = "update_dialog_flag";

    // 文件下载id
    public static final String DOWNLOADING_ID = "downloading_id";
    public static final String DOWNLOADING_HASH = "downloading_hash";
    public static final String HAS_REPORT_CID = "report_cid";
    public static final String EC_UPDATE = "ec_update";
    public static final String CUSTOM_ADD_ADDRESS = "custom_add_address";
    /**
     * PushMsgManager prefixes a message kind to this suffix to build one flag per kind.
     */
    public static final String HAS_NEW_MSG = "has_new_msg";
    public final static String NOTIFY_SOUND = "notify_sound";
    public final static String NOTIFY_VIBRATE = "notify_vibrate";



    /**
     * Set by init; put, get, remove, contains and getAll read it, and logout relies on it through
     * those calls.
     */
    private static Context context;

    public static void init(Context context) {
        PreferenceMgr.context = context;
    }

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    public static void put(String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Only String, Integer, Boolean, Float and Long keep their type; anything else is stored
        // as its toString text and must be read back with a String default. A null value throws
        // NullPointerException in the last branch.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询数据的方法，我们需要传入一个默认值，通过默认值推断需要返回的数据类型，然后返回不同的数据类型
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        try {

            // The default's type picks the getter. If the stored value has another type,
            // SharedPreferences throws ClassCastException, which is caught so the default comes
            // back: an Integer stored under a key read with "" returns "". A null default, or one
            // of another type such as Double, skips the read and returns the default itself.
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * 清除数据的方法，我们需要传递key，对数据进行清除
     */
    public static void remove(String key) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除全部数据的方法，可以将所有的数据全部清除
     */
    public static void clear(Context context) {

        // Uses the passed context, so it can run without init; it removes every key in
        // "share_data", not only the named constants.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询key是否存在的方法
     */
    public static boolean contains(String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回全部数据的方法，通过Map将返回的数据逐个显示出来
     */
    public static Map<String, ?> getAll() {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the nested class first loads; null means Editor has no apply method,
         * and every write then uses commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            // apply updates memory at once and writes to disk in the background; if the reflective
            // call fails, control falls through to commit, which writes synchronously.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }
    }

    public static void putImage(String key, Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The bitmap is stored as PNG bytes and then as Base64 text so it fits in a String
        // preference.
        bitmap.compress(Bitmap.CompressFormat.PNG, 35, bos);
        byte[] bytes = bos.toByteArray();
        String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
        put(key, encoded);
    }

    public static Bitmap getImage(String key, String value) {
        // An empty string means nothing was saved and gives null; BitmapFactory also returns null
        // when the bytes are not a decodable image.
        String saveImage = (String) get(key, "");
        byte[] bytes;
        if (!saveImage.equals("")) {
            bytes = Base64.decode(saveImage, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            return BitmapFactory.decodeStream(bais);
        }
        return null;
    }

    public static UserInfo getUserInfo() {
        // Only a box holding exactly one user counts as signed in; zero or several rows return
        // null.
        List<UserInfo> all = DbManager.getBox(UserInfo.class).getAll();
        if (all.size() == 1) {
            return all.get(0);
        } else
            return null;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        // Clearing first keeps the box at a single row so getUserInfo finds it; clearUserInfo also
        // empties the company box, so saving a user drops any cached companies.
        clearUserInfo();
        DbManager.getBox(UserInfo.class).put(userInfo);
    }

    public static void clearUserInfo() {
        DbManager.getBox(UserInfo.class).removeAll();
        clearCompanies();
    }

    public static String getUserPhone() {
        List<UserInfo> all = DbManager.getBox(UserInfo.class).getAll();
        if (all.size() == 1) {
            // Returns "0" when there is not exactly one user or that user's phone is empty.
            return !TextUtils.isEmpty(all.get(0).getPhone()) ? all.get(0).getPhone() : "0";
        } else
            return "0";
    }

    // 从本地数据库获取物流公司的数据
    public static List<ItemCompany> getCompanies() {
        return DbManager.getBox(ItemCompany.class).getAll();
    }

    public static void putCompanies(List<ItemCompany> companies) {
        // Replaces the whole list, so the box holds only the latest companies.
        clearCompanies();
        DbManager.getBox(ItemCompany.class).put(companies);
    }

    public static void clearCompanies() {
        DbManager.getBox(ItemCompany.class).removeAll();
    }

    public static void logout(Activity activity) {
        // Read before clear, which wipes "share_data" including "server_address"; it is written
        // back afterwards under the same key as SERVER_ADDR so the value survives logout.
        String addr = DomainManager.getDomain();
        clear(activity);
        clearUserInfo();
        CarPlateNumberManager.clearNumber();
        ExpressAddressService.clear();
        put("server_address", addr);
        // Navigation starts before the remaining writes; those puts run on the file after clear
        // and leave report_cid false, ec_update and splash_ad true, and the password key absent.
        Utils.navigation(activity, "/start/LoginActivity");
        put(PreferenceMgr.HAS_REPORT_CID, false);
        put(PreferenceMgr.EC_UPDATE, true);
        put(PreferenceMgr.SPLASH_AD, true);
        remove(PreferenceMgr.PWD);
    }

}
