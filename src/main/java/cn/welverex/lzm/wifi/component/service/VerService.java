/*
 * Supplies the Wi-Fi module's version details through the routed IVersionInfo service. init needs
 * no setup, and getVerInfo packs the build's version name and code, a fixed module label and the
 * logo drawable.
 */
package cn.welverex.lzm.wifi.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;
import cn.welverex.lzm.wifi.BuildConfig;
import cn.welverex.lzm.wifi.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 模块版本信息
 */
@Route(path = "/wifi/VerService", name = "模块版本信息获取")
public class VerService implements IVersionInfo {

    @Override
    public void init(Context context) {

    }

    @Override
    public VersionInfo getVerInfo() {
        // A new object is built on every call.
        VersionInfo versionInfo = new VersionInfo(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE,
                "wifi上网模块", ResUtil.drawable(R.mipmap.ic_logo));
        return versionInfo;
    }
}
