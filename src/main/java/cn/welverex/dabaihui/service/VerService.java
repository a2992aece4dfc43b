/*
 * ARouter service that reports this app's version details and its logo drawable to shared modules.
 */
package cn.welverex.dabaihui.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.dabaihui.R;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/common/APPVersionService", name = "APP版本信息获取")
public class VerService implements IVersionInfo {

    @Override
    public VersionInfo getVerInfo() {
        // Builds a new VersionInfo on each call, with a fixed version name, version code, module
        // title and the logo resolved through ResUtil.
        return new VersionInfo("3.5.1", 38508, "H5服务模块", ResUtil.drawable(R.mipmap.ic_logo));
    }

    @Override
    public void init(Context context) {

    }
}
