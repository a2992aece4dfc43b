/*
 * A read-only holder: with no setters or constructor arguments, both fields stay null unless
 * filled by reflective mapping.
 */
package cn.welverex.commom.entity;

/**
 * 首页园区风貌：图片和点击后打开的链接
 */
public class LandscapeEntity {

    private String image;
    private String infoUrl;

    public String getImage() {
        return image;
    }

    public String getInfoUrl() {
        return infoUrl;
    }
}
