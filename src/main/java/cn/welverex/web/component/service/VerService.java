/*
 * Router-registered version service for the web module. getVerInfo reports BuildConfig's version
 * name and code (1.0.0 and 100), a fixed module label and the logo drawable; init does nothing.
 */
package cn.welverex.web.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;
import cn.welverex.web.BuildConfig;
import cn.welverex.web.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/web/VerService", name = "模块版本信息获取")
public class VerService implements IVersionInfo {

    @Override
    public void init(Context context) {
    }

    @Override
    public VersionInfo getVerInfo() {
        VersionInfo versionInfo = new VersionInfo(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE,
                "H5服务模块", ResUtil.drawable(R.mipmap.ic_logo));
        return versionInfo;
    }
}
