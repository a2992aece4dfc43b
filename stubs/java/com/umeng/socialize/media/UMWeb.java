package com.umeng.socialize.media;

/**
 * Stand-in for Umeng Share's web-page media (library not served here): the link card to share,
 * with title, description and thumbnail. It only holds the values.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
