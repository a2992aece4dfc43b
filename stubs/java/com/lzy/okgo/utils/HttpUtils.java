package com.lzy.okgo.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * Stand-in for OkGo 3.x's HttpUtils (library not served here): picks a download file name from
 * the Content-Disposition header, else from the URL's last path segment, else a generated one.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    public static String getNetFileName(okhttp3.Response response, String url) {
        String name = fromContentDisposition(response == null ? null : response.header("Content-Disposition"));
        if (TextUtils.isEmpty(name)) {
            name = fromUrl(url);
        }
        if (TextUtils.isEmpty(name)) {
            name = "unknownfile_" + System.currentTimeMillis();
        }
        return name;
    }

    private static String fromContentDisposition(String disposition) {
        if (TextUtils.isEmpty(disposition)) {
            return null;
        }
        String plain = null;
        for (String part : disposition.split(";")) {
            String p = part.trim();
            String lower = p.toLowerCase(Locale.US);
            if (lower.startsWith("filename*=")) {
                // RFC 5987: charset'lang'percent-encoded-value
                String value = unquote(p.substring("filename*=".length()));
                int second = value.indexOf('\'', value.indexOf('\'') + 1);
                String charset = value.indexOf('\'') > 0 ? value.substring(0, value.indexOf('\'')) : "UTF-8";
                String decoded = decode(second >= 0 ? value.substring(second + 1) : value, charset);
                if (!TextUtils.isEmpty(decoded)) {
                    return decoded;
                }
            } else if (lower.startsWith("filename=")) {
                plain = decode(unquote(p.substring("filename=".length())), "UTF-8");
            }
        }
        return plain;
    }

    private static String fromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        int slash = path.lastIndexOf('/');
        String last = slash >= 0 ? path.substring(slash + 1) : path;
        if (last.contains(":")) {
            // only a scheme/host was left
            return null;
        }
        return decode(last, "UTF-8");
    }

    private static String unquote(String value) {
        String v = value.trim();
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    private static String decode(String value, String charset) {
        try {
            return URLDecoder.decode(value.replace("+", "%2B"), charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
