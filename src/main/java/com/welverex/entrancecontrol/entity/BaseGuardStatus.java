/*
 * Holds an authorization status and a close type. It turns the close type into the title, message
 * and button text shown when entrance access is closed. Close types 2 to 5 each have their own
 * text. Any other value yields empty strings, isEnable false and no action. Equality and hashing
 * use both fields.
 */
package com.welverex.entrancecontrol.entity;

import android.view.View;

import cn.welverex.basebiz.ui.activity.ChooseCompanyActivity;

public class BaseGuardStatus {
    /**
     * 授权状态。
     * 1 表示已授权
     */
    private int status;

    /**
     * 关闭类型
     * <p>
     * 2-未认证，去认证；
     * 3-认证中；
     * 4-待授权；
     * 5-待实身份认证
     */
    private int closeType;

    public BaseGuardStatus() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    /**
     * For example, closeType 3 gives the under-review title, and getAction returns a wait message
     * while isEnable is false, so only types 2 and 5 get an active button.
     */
    public String getTitle() {
        if (closeType == 2) {
            return "您还未进行企业认证";
        } else if (closeType == 3) {
            return "您的企业认证审核中";
        } else if (closeType == 4) {
            return "您还未通过授权";
        } else if (closeType == 5) {
            return "您还未进行身份认证";
        }
        return "";
    }

    public String getContent() {
        if (closeType == 2) {
            return "认证成功后才能使用门禁哦";
        } else if (closeType == 3) {
            return "认证成功后才能使用门禁哦";
        } else if (closeType == 4) {
            return "授权后才能使用门禁哦";
        } else if (closeType == 5) {
            return "认证后才能使用门禁哦";
        }
        return "";
    }

    public String getAction() {
        if (closeType == 2) {
            return "去认证";
        } else if (closeType == 3) {
            return "请等待认证审核";
        } else if (closeType == 4) {
            return "请等待认证授权";
        } else if (closeType == 5) {
            return "去认证";
        }
        return "";
    }

    public boolean isEnable() {
        return closeType == 2 || closeType == 5;
    }

    public boolean isAuthened() {
        return status == 1;
    }

    /**
     * Here only type 2 opens the company selection screen; GuardStatus overrides this to handle
     * type 5 as well.
     */
    public void action(View view) {
        if (closeType == 2) {
            ChooseCompanyActivity.lunch(view.getContext());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseGuardStatus that = (BaseGuardStatus) o;

        if (status != that.status) return false;
        return closeType == that.closeType;

    }

    /**
     * Example: status 1 and closeType 4 give 31 * 1 + 4 = 35.
     */
    @Override
    public int hashCode() {
        int result = status;
        result = 31 * result + closeType;
        return result;
    }
}
