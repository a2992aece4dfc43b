/*
 * Reads profile fields of the stored user from the UserInfo kept by PreferenceMgr and builds
 * derived values from them. One eagerly created instance is shared through getInstance. It holds
 * no fields, so each getter reads storage again and sees the latest saved user. Most getters
 * return an empty string instead of null when no user or field is stored.
 */
package cn.welverex.commom.util;

import android.text.TextUtils;

import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.net.UrlManager;

/**
 * 用户信息
 */

public class UserInfoHelp {
    private static UserInfoHelp instance = new UserInfoHelp();

    public static UserInfoHelp getInstance() {
        return instance;
    }

    /**
     * 获取手机号码
     *
     * @return
     */
    public String getPhone() {
        UserInfo userInfo = PreferenceMgr.getUserInfo();
        if (userInfo == null) {
            return "";
        }
        if (userInfo.getPhone() == null) {
            return "";
        }
        return userInfo.getPhone();
    }

    /**
     * 获取手机后4位号码
     *
     * @return
     */
    public String getLast4Phone() {
        UserInfo userInfo = PreferenceMgr.getUserInfo();
        if (userInfo == null) {
            return "";
        }
        if (userInfo.getPhone() == null) {
            return "";
        }
        if (userInfo.getPhone().length() < 4) {
            return userInfo.getPhone();
        }
        // Keeps the last four characters, so "13812345678" gives "5678"; a phone shorter than four
        // characters is returned whole.
        return userInfo.getPhone().substring(userInfo.getPhone().length() - 4);
    }

    /**
     * 获取昵称
     *
     * @return
     */
    public String getNickname() {
        UserInfo userInfo = PreferenceMgr.getUserInfo();
        if (userInfo == null) {
            return "";
        }
        // Tries the nickname first, then the phone formatted by StringUtil.showPhoneNumber, and
        // otherwise returns an empty string.
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            return userInfo.getNickname();
        } else if (!TextUtils.isEmpty(userInfo.getPhone())) {
            return StringUtil.showPhoneNumber(userInfo.getPhone());
        } else {
            return "";
        }
    }

    /**
     * 获取姓名
     *
     * @return
     */
    public String getName() {
        UserInfo userInfo = PreferenceMgr.getUserInfo();
        if (userInfo == null) {
            return "";
        }
        if (TextUtils.isEmpty(userInfo.getRealname())) {
            // When the real name is empty, this falls back to the "UserTempName" preference, which
            // defaults to an empty string.
            return String.valueOf(PreferenceMgr.get("UserTempName", ""));
        }
        return userInfo.getRealname();
    }

    public void setName(String name) {
        UserInfo userInfo = PreferenceMgr.getUserInfo();
        if (userInfo == null) {
            return;
        }
        // Writes the whole updated UserInfo back to storage; when no user is stored, nothing is
        // saved.
        userInfo.setRealname(name);
        PreferenceMgr.saveUserInfo(userInfo);
    }

    public String getToken() {
        return (String) PreferenceMgr.get("token", "");
    }

    //获取用户头像
    public String getAvatart() {
        // Joins the "oss_domain" preference (UrlManager.ossDomain when unset),
        // "business/usr/avatar/" and getPhone(); with no phone stored, the path ends in the slash.
        return String.format("%sbusiness/usr/avatar/%s", (String) PreferenceMgr.get(
                "oss_domain", UrlManager.ossDomain),
                getPhone());
    }
}
