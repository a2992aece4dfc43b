/*
 * Reports this module's version information through an ARouter service registered at
 * "/express/VerService"; init does nothing.
 */
package cn.welverex.lzm.express.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;
import cn.welverex.lzm.express.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(name = "模块版本信息获取", path = "/express/VerService")
public class VerService implements IVersionInfo {
    @Override
    public VersionInfo getVerInfo() {
        // Builds a new VersionInfo with version "1.0.0", a name and the logo drawable on each call
        // rather than caching one.
        return new VersionInfo("1.0.0", 38508, "快递模块", ResUtil.drawable(R.mipmap.ic_logo));
    }

    @Override
    public void init(Context context) {

    }
}
