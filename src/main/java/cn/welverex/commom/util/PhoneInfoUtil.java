/*
 * Reads device and app facts for the rest of the app: the version name, the distribution channel,
 * whether a network is connected and the connected Wi-Fi name, and it can open the dialer. Every
 * method except getChannel(Context) goes through the static context stored by init, so init must
 * run first or they throw NullPointerException. Failures from the package manager or from starting
 * an activity are swallowed and turn into null, an empty string or no action.
 */
package cn.welverex.commom.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PhoneInfoUtil {

    private static Context context;

    public static void init(Context context) {
        PhoneInfoUtil.context = context;
    }

    public static String getVersionName() {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            // 获取失败时返回 null
        }
        return versionName;
    }

    public static String getChannel() {
        String channel = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and get returns null for a
            // missing "leancloud" key; either way toString throws NullPointerException, which the
            // second catch turns into the empty string.
            channel = ai.metaData.get("leancloud").toString();
        } catch (PackageManager.NameNotFoundException e) {
            // 获取失败时返回空字符串
        } catch (NullPointerException e) {
        }

        return channel;
    }



    public static void callPhone(String phoneNumber) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still has
            // to press call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                    + phoneNumber));
            // The stored context need not be an Activity, and starting an activity from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK; if no app handles the intent, the
            // exception is swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }

    }

    /**
     * 获取渠道id  默认 "haoku"
     */
    public static String getChannel(Context context) {
        // Uses the passed context, not the static one, so it works before init; sourceDir is the
        // installed APK, opened as a zip to find the first entry starting with "META-INF/channel".
        String path = context.getApplicationInfo().sourceDir;
        String channel = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(path);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/channel")) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: entry "META-INF/channel_abc_1" splits into three parts and returns "abc_1",
        // everything after the first underscore. No match leaves channel as "", which splits into
        // one part and gives "haoku". So do "META-INF/channel" and "META-INF/channel_", since
        // split drops trailing empty strings.
        String[] split = channel.split("_");
        if (split == null || split.length < 2)
            return "haoku";
        return channel.substring(split[0].length()+1);
    }

    /**
     * 判断当前网络状况 是否连接
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which reports false instead
        // of throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * 获取已连接上的wifi名称
     */
    public static String getConnectWifiSsid() {

        WifiInfo wifiInfo = null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null)
            wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            // An empty SSID or the "<unknown ssid>" placeholder falls back to getWifiName;
            // otherwise the SSID is returned as the system gives it, without the quote stripping
            // done there.
            if (TextUtils.isEmpty(wifiInfo.getSSID()) || wifiInfo.getSSID().equals("<unknown ssid>"))
                return getWifiName();
            else return wifiInfo.getSSID();
        } else
            return null;
    }

    /**
     * Second source for the network name, taken from the Wi-Fi NetworkInfo's extra info; returns
     * null when there is no such NetworkInfo or no extra info.
     */
    public static String getWifiName() {
        // 获取系统网络连接管理器
        ConnectivityManager wifiManager = (ConnectivityManager)
                context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = null;
        String name = null;

        if (wifiManager != null) {
            // 获取WIFI的网络信息
            wifiInfo = wifiManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        }

        if (wifiInfo != null) {
            name = wifiInfo.getExtraInfo();

            // 去掉名称两端的引号
            if (!TextUtils.isEmpty(name)) {
                // Each quote is removed on its own: "\"Home\"" becomes Home, while a lone "\""
                // ends up as an empty string.
                if (name.startsWith("\"")) {
                    name = name.substring(1);
                }
                if (name.endsWith("\"")) {
                    name = name.substring(0, name.length() - 1);
                }
            }
        }

        return name;
    }



}
