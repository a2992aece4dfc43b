/*
 * An ARouter IProvider service that exposes a start time in milliseconds and the main activity's
 * Class.
 */
package cn.welverex.lzm.common.service.iservice;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainActivityService extends IProvider {
    /**
     * 获取启动时间
     */
    long getStartTime();

    /**
     * Returns a Class object rather than an instance, so callers can reference the activity
     * without depending on its module.
     */
    Class<?> getMainActivity();
}
