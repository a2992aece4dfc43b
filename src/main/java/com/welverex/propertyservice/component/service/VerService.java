/*
 * Registers an ARouter service that reports this module's version info: name "1.0.2", code 102, a
 * display label and the logo drawable.
 */
package com.welverex.propertyservice.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welverex.propertyservice.R;

@Route(path = "/property/VerService", name = "模块版本信息获取")
public class VerService implements IVersionInfo {


    /**
     * Left empty, so it needs no setup before getVerInfo is called.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public VersionInfo getVerInfo() {
        // The version name and version code are separate literals here, and both must be updated
        // together.
        return new VersionInfo("1.0.2", 102, "物业模块", ResUtil.drawable(R.mipmap.ic_logo));
    }
}
