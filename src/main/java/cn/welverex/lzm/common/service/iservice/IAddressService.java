/*
 * An ARouter IProvider service contract for loading address and building information; both methods
 * return nothing to the caller.
 */
package cn.welverex.lzm.common.service.iservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * [获取地址信息服务]
 */
public interface IAddressService extends IProvider {
    void getAddressInfo();

    void getBuildingInfo();
}
