/*
 * Exposes this module's version details through IVersionInfo and registers it under an ARouter
 * path; init does nothing.
 */
package com.welverex.meetingroom.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welverex.meetingroom.R;

@Route(path = "/meeting_room/VerService", name = "模块版本信息获取")
public class VerService implements IVersionInfo {

    @Override
    public void init(Context context) {

    }

    @Override
    public VersionInfo getVerInfo() {
        // Version name and numeric code are separate literals, so change both together; each call
        // builds a new VersionInfo.
        return new VersionInfo("1.0.2", 102, "会议室模块", ResUtil.drawable(R.mipmap.ic_logo));
    }
}
