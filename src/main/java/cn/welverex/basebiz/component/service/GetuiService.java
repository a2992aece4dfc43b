package cn.welverex.basebiz.component.service;

import android.content.Context;

import cn.welverex.basebiz.service.GetuiPushService;
import cn.welverex.lzm.common.service.iservice.IGetuiPushService;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Hands the push service class to modules that keep it bound (FrontService).
 */
@Route(path = "/basebiz/GetuiService")
public class GetuiService implements IGetuiPushService {

    @Override
    public Class<?> getGetuiPushService() {
        return GetuiPushService.class;
    }

    @Override
    public void init(Context context) {
    }
}
