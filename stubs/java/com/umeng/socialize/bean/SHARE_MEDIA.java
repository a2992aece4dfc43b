package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng Share's platform enum (library not served here): the share targets the app
 * offers, WeChat chat and WeChat moments.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
