/*
 * Keeps one property service submission as plain mutable fields with matching getters and setters.
 * Every field is a primitive or a String, so the whole object can be serialized into an Intent
 * extra.
 */
package com.welverex.propertyservice.entity;

import java.io.Serializable;

/**
 * 一条物业服务提交记录：类型、内容、图片和提交时间。
 * Serializable, because the detail page receives it as the "propertyServiceInfo" extra.
 */
public class PropertyServiceInfo implements Serializable {

    /**
     * No range check: any int from the parser or setType is stored as given.
     */
    private int type;
    private String content;
    private String image; // 图片 url
    private long feedbackAt;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getFeedbackAt() {
        return feedbackAt;
    }

    public void setFeedbackAt(long feedbackAt) {
        this.feedbackAt = feedbackAt;
    }
}
