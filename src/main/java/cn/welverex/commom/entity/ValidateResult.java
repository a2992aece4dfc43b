/*
 * Immutable validation outcome built only through the two factories. A success always carries a
 * null message, so callers read msg only when isSuccess is false.
 */
package cn.welverex.commom.entity;

/**
 * 表单校验结果：成功，或失败及提示语
 */
public class ValidateResult {

    private boolean success;
    private String msg;

    private ValidateResult(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public static ValidateResult buildSuccess() {
        return new ValidateResult(true, null);
    }

    /**
     * msg is stored as given; null is accepted.
     */
    public static ValidateResult buildFail(String msg) {
        return new ValidateResult(false, msg);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
