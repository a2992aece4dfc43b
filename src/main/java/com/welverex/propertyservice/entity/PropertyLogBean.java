/*
 * Carries one processing step of a service order as parsed from the server: a description,
 * feedback text, images and a creation time, with getters only.
 */
package com.welverex.propertyservice.entity;

/**
 * 物业服务单的一条处理记录。image holds comma-separated urls.
 */
public class PropertyLogBean {

    private String logDesc;
    private String feedback; // 处理反馈
    private String image;
    private long createdAt;

    public String getLogDesc() {
        return logDesc;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getImage() {
        return image;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
