package com.welverex.propertyservice.entity;

import android.text.TextUtils;

/**
 * 物业服务记录列表的一条。type and status as in PropertyDetailBean; image holds
 * comma-separated urls.
 */
public class PropertyItemBean {

    private int serviceId;
    private int type;
    private int status;
    private String content;
    private String image;
    private long createdAt;

    public int getServiceId() {
        return serviceId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * The first url of image, or null when there is none.
     */
    public String getFirstImage() {
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        return image.split(",")[0];
    }
}
