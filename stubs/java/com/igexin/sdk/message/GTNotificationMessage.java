package com.igexin.sdk.message;

/**
 * Stand-in for Getui's notification message (library not served here): title and text of a
 * notification the SDK showed.
 */
public class GTNotificationMessage {

    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
