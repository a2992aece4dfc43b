/*
 * Router-registered version service for this module; getVerInfo builds a new VersionInfo on each
 * call and init does nothing.
 */
package cn.welverex.notices.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;
import cn.welverex.notices.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/notices/VerService", name = "模块版本信息获取")
public class VerService implements IVersionInfo {

    @Override
    public void init(Context context) {
    }

    @Override
    public VersionInfo getVerInfo() {
        // The name and code are literals, so this module's build settings have no effect on what
        // it reports.
        VersionInfo versionInfo = new VersionInfo("1.0.0", 38508,
                "用户地址模块", ResUtil.drawable(R.mipmap.ic_logo));
        return versionInfo;
    }
}
