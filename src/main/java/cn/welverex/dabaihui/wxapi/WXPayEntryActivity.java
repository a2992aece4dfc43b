package cn.welverex.dabaihui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.welverex.commom.event.WeChatPayMsg;
import cn.welverex.commom.util.PayHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay's answer screen (route /common/WxPay, opened before a pay request is sent): WeChat hands its
 * result to this class by name; the result goes out as a WeChatPayMsg. Without a WeChat answer in its
 * intent it closes at once.
 */
@Route(path = "/common/WxPay")
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = PayHelper.getWxPayAPI(this);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeChatPayMsg(resp.errCode));
        }
        finish();
    }
}
