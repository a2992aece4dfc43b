/*
 * Routed service that reports this module's version details: a version name, a number, a display
 * name and the logo drawable.
 */
package cn.welverex.basebiz.component.service;

import android.content.Context;

import cn.welverex.basebiz.R;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/basebiz/VerService",
        name = "模块版本信息获取")
public class VerService implements IVersionInfo {

    @Override
    public void init(Context context) {

    }

    @Override
    public VersionInfo getVerInfo() {
        return new VersionInfo("1.0.0",
                38508,
                "基础业务模块",
                ResUtil.drawable(R.mipmap.common_lzm_logo));
    }
}
