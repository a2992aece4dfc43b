/*
 * An ARouter IProvider service that returns the version details for a module.
 */
package cn.welverex.lzm.common.service.iservice;

import cn.welverex.lzm.common.service.entity.VersionInfo;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 获取 verName 和 buildTime
 */
public interface IVersionInfo extends IProvider{
    /**
     * The returned VersionInfo may have been built with its no-argument constructor, so its fields
     * can be null or 0.
     */
    VersionInfo getVerInfo();
}
