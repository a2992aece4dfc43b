/*
 * An ARouter IProvider service that returns the Class object of a push service.
 */
package cn.welverex.lzm.common.service.iservice;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IGetuiPushService extends IProvider {
    Class<?> getGetuiPushService();
}
