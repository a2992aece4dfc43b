/*
 * Carries a single payment result code. The code is fixed at construction because the class has no
 * setter.
 */
package cn.welverex.commom.event;

/**
 * 微信支付结果事件。errCode 是微信返回的结果码：0 成功, -1 失败, -2 用户取消。
 */
public class WeChatPayMsg {

    private int errCode;

    public WeChatPayMsg(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
