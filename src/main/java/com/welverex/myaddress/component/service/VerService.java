/*
 * Reports this module's version for a version-info lookup: it is reachable by its route path and
 * returns the build's version name and code with a fixed module label and logo.
 */
package com.welverex.myaddress.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welverex.myaddress.BuildConfig;
import com.welverex.myaddress.R;

// 实现 IVersionInfo 接口，并加上 @Route 注解
@Route(path = "/address/VerService", name = "模块版本信息获取")
public class VerService implements IVersionInfo {
    public VerService() {
    }

    @Override
    public void init(Context context) {

    }

    // 返回本模块的版本信息
    @Override
    public VersionInfo getVerInfo() {
        // Name and code come from BuildConfig, so this build reports 1.0.0 and 100.
        return new VersionInfo(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, "用户地址模块", ResUtil.drawable(R.mipmap.ic_logo));
    }
}
