/*
 * A simple holder for a module's version name, build time, module name and icon drawable. It can
 * be filled through the four-argument constructor or through its setters.
 */
package cn.welverex.lzm.common.service.entity;

import android.graphics.drawable.Drawable;

public class VersionInfo {
    private String verName;
    /**
     * Stored as an int and given no unit or format in this class.
     */
    private int buildTime;
    private String moduleName;
    private Drawable drawable;

    /**
     * Leaves the strings and the drawable null and buildTime at 0.
     */
    public VersionInfo() {
    }

    public VersionInfo(String verName, int buildTime, String moduleName, Drawable drawable) {
        this.verName = verName;
        this.buildTime = buildTime;
        this.moduleName = moduleName;
        this.drawable = drawable;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public int getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(int buildTime) {
        this.buildTime = buildTime;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
