/*
 * An ARouter IProvider service that looks up configuration strings by an int type key.
 */
package cn.welverex.lzm.common.service.iservice;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IConfigService extends IProvider {
    /**
     * 获取配置相关信息
     */
    int CUSTOMER_SERVICE_PHONE = 1;
    /**
     * Each constant is an int key for getConfig; as interface fields they are implicitly public,
     * static and final.
     */
    int SERVICE_TELEPHONE = 2;
    int EXPRESS_SERVICE_PHONE = 3;

    /**
     * 获取配置信息
     * @param configType
     */
    public String getConfig(int configType);
}
