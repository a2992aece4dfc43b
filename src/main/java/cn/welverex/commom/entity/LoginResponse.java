/*
 * Read-only pair of the session token and the user record, both null until filled by reflective
 * mapping.
 */
package cn.welverex.commom.entity;

/**
 * 登录/注册返回：token 和用户信息
 */
public class LoginResponse {

    private String token;
    private UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }
}
