package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng Share's image media (library not served here): a share thumbnail given by
 * URL or by drawable resource id. It only holds the reference.
 */
public class UMImage {

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
