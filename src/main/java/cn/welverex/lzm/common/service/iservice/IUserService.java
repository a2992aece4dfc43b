/*
 * An ARouter IProvider service for reporting a push client id and for logging the user out.
 */
package cn.welverex.lzm.common.service.iservice;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUserService extends IProvider {
    /**
     * 把推送 id 为后台使用
     */
    void reportCid(String cid);

    void logout();
}
