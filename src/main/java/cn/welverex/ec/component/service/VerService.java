/*
 * Registered as a router service, it answers each version query with a new VersionInfo holding a
 * fixed version name, the numeric code 110, a label and the ic_logo drawable; init does nothing.
 */
package cn.welverex.ec.component.service;

import android.content.Context;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.ec.R;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ec/VerService", name = "模块版本信息获取")
public class VerService implements IVersionInfo {
    @Override
    public VersionInfo getVerInfo() {
        VersionInfo v = new VersionInfo("1.1.0", 110,"电商模块", ResUtil.drawable(R.mipmap.ic_logo));
        return v;
    }

    @Override
    public void init(Context context) {

    }
}
