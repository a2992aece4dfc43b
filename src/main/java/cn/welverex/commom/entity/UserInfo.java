package cn.welverex.commom.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The logged-in user (source missing from the tree; rebuilt from UserInfo_, UserInfoCursor and
 * the login/profile callers). It arrives as the "user" object of the login reply (Gson maps the
 * fields by name) and PreferenceMgr keeps exactly one record in the ObjectBox store.
 */
@Entity
public class UserInfo {

    @Id(assignable = true)
    private long id;

    private int gender;        // 1 男士 / 2 女士, 0 unset
    private String phone;
    private String nickname;
    private String avatar;
    private String realname;

    public UserInfo() {
    }

    /**
     * The gender as shown in the profile: "男士" for 1, "女士" for 2, "" otherwise (no
     * preselection in MyInfoActivity).
     */
    public String getStrGender() {
        switch (gender) {
            case 1:
                return "男士";
            case 2:
                return "女士";
            default:
                return "";
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
