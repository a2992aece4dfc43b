/*
 * Supplies this module's version information: the version name and code from BuildConfig, a fixed
 * module label, and the logo drawable. init does nothing, so getVerInfo does not depend on it.
 */
package cn.welverex.lzm.startpage.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;
import cn.welverex.lzm.startpage.BuildConfig;
import cn.welverex.lzm.startpage.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(name = "模块版本信息获取", path = "/start/VerService")
public class VerService implements IVersionInfo {

    @Override
    public void init(Context context) {

    }

    @Override
    public VersionInfo getVerInfo() {
        // Builds a new VersionInfo on each call, reading the build constants and resolving the
        // logo through ResUtil.
        VersionInfo versionInfo=new VersionInfo(BuildConfig.VERSION_NAME,BuildConfig.VERSION_CODE,"登录注册模块",
                ResUtil.drawable(R.mipmap.ic_logo));
        return versionInfo;
    }
}
