/*
 * Read-only upgrade description, Serializable so it can travel in an intent. With no
 * serialVersionUID declared, the default one changes when the fields change. Only isForce 1 forces
 * the upgrade; 0, also the value when absent, does not.
 */
package cn.welverex.commom.entity;

import java.io.Serializable;

/**
 * 版本升级信息
 */
public class Update implements Serializable {

    private String targetVersion; // 新版本号
    private String message; // 更新说明
    private int isForce; // 1 强制升级
    private String url; // apk 下载地址
    private String hash; // apk 校验值

    public String getTargetVersion() {
        return targetVersion;
    }

    public String getMessage() {
        return message;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }
}
