package cn.welverex.commom.util;

import cn.welverex.commom.entity.PayParameters;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付请求构建
 */
public class WeChatPayUtil {

    /**
     * Copies the server's prepay parameters into a PayReq for IWXAPI.sendReq. The timestamp is
     * sent as a string of seconds, as WeChat expects.
     */
    public static PayReq buildReq(PayParameters parameters) {
        PayReq req = new PayReq();
        req.appId = parameters.getAppid();
        req.partnerId = parameters.getPartnerid();
        req.prepayId = parameters.getPrepayid();
        req.nonceStr = parameters.getNoncestr();
        req.timeStamp = String.valueOf(parameters.getTimestamp());
        req.packageValue = parameters.getPkg();
        req.sign = parameters.getSign();
        return req;
    }
}
