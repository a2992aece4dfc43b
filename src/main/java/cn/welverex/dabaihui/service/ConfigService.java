/*
 * Config service registered with ARouter under its route path; it maps a numeric service code to a
 * fixed string.
 */
package cn.welverex.dabaihui.service;

import android.content.Context;

import cn.welverex.lzm.common.service.iservice.IConfigService;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/common/ConfigService", name = "获取配置信息服务")
public class ConfigService implements IConfigService {
    @Override
    public String getConfig(int service) {
        // Codes 1 and 3 give the same value; any other code falls through to the empty string.
        switch (service) {
            case 1:
                return "13000000000";
            case 2:
                return "0755-00000000";
            case 3:
                return "13000000000";
        }
        return "";
    }

    @Override
    public void init(Context context) {

    }
}
