/*
 * An ARouter IProvider service that loads news feed entries page by page as an RxJava stream.
 */
package cn.welverex.lzm.common.service.iservice.discovery;

import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

public interface INewsService extends IProvider {
    /**
     * Paged in the same way as getActivities; each emission is a ListResponse of FeedInfoEntity.
     */
    Observable<ListResponse<FeedInfoEntity>> getNews(int pageIndex, int pageSize);
}
