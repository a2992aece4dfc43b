/*
 * Reports this module's version details to callers that find it through ARouter at
 * /parking/VerService: a version name, a numeric code, a display name and a logo drawable. Its
 * init method does nothing.
 */
package cn.welverex.lzm.parking.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;
import cn.welverex.lzm.parking.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(name = "模块版本信息获取", path = "/parking/VerService")
public class VerService implements IVersionInfo {
    public VerService() {
    }

    @Override
    public VersionInfo getVerInfo() {
        return new VersionInfo("1.0.2", 102, "停车缴费模块", ResUtil.drawable(R.mipmap.ic_logo));
    }

    @Override
    public void init(Context context) {

    }
}
