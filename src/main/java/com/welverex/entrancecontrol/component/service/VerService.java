/*
 * Supplies this module's version details through IVersionInfo, registered with ARouter under a
 * route path. init does nothing, and getVerInfo builds a new VersionInfo with the module's
 * version, name and logo on each call.
 */
package com.welverex.entrancecontrol.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welverex.entrancecontrol.R;

/**
 * 模块版本号信息获取
 */
@Route(path = "/entrance/VerService", name = "模块版本信息获取")
public class VerService implements IVersionInfo {
    @Override
    public void init(Context context) {

    }

    @Override
    public VersionInfo getVerInfo() {
        return new VersionInfo("1.0.1",101,"门禁模块", ResUtil.drawable(R.mipmap.ic_logo));
    }
}
