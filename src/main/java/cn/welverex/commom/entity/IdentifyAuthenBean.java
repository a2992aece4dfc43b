/*
 * Holds one identity-authentication record and turns its raw fields into the forms callers test: a
 * yes/no flag from the integer status, and a list of image entries from the comma-joined image
 * string.
 */
package cn.welverex.commom.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证/身份证认证
 */
public class IdentifyAuthenBean {

    //authType	认证类型
    private String authType;
    //authImg	认证图片，多张以逗号分隔
    private String authImg;
    //hasAuthenticated	是否认证 1是
    private int hasAuthenticated;

    /**
     * Only the exact value 1 counts as authenticated; 0, 2 or any other number gives false.
     */
    public boolean isAuthenticated(){
        return 1 == hasAuthenticated;
    }

    /**
     * Builds a new list on every call, and a null or empty authImg yields an empty list.
     * String.split keeps inner blanks but drops trailing ones, so "a.jpg,,b.jpg," gives ["a.jpg",
     * "", "b.jpg"].
     */
    public List<String> getImages() {
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(authImg)) {
            String[] imgs = authImg.split(",");
            for (String img : imgs) {
                images.add(img);
            }
        }
        return images;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthImg() {
        return authImg;
    }

    public void setAuthImg(String authImg) {
        this.authImg = authImg;
    }

    public int getHasAuthenticated() {
        return hasAuthenticated;
    }

    public void setHasAuthenticated(int hasAuthenticated) {
        this.hasAuthenticated = hasAuthenticated;
    }
}
