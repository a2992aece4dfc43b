/*
 * An ARouter IProvider service that loads activity entries for the discovery screen one page at a
 * time as an RxJava stream.
 */
package cn.welverex.lzm.common.service.iservice.discovery;

import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

/**
 * [发现界面活动]
 */
public interface IActivitiesService extends IProvider {
    /**
     * The caller chooses the page by index and the page size. The result arrives through the
     * returned Observable, which wraps the entries in a ListResponse.
     */
    Observable<ListResponse<DiscoveryEntity>> getActivities(int pageIndex, int pageSize);
}
