/*
 * Supplies the main screen with notices and union-service data from IndexService and a paged news
 * list from DiscoveryService. Each Observable is returned unchanged, and the service is looked up
 * on every call.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.basebiz.mvp.contract.MainContract;
import cn.welverex.basebiz.mvp.model.api.DiscoveryService;
import cn.welverex.basebiz.mvp.model.api.IndexService;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> getNotices() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getNotices();
    }

    @Override
    public Observable<Map<String, Object>> getUnionService() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getUnionService();
    }

    @Override
    public Observable<ListResponse<FeedInfoEntity>> getNews(int page, int pageSize) {
        // News reuses the feed-list endpoint, so getNews(page, pageSize) issues the same service
        // call as DiscoveryModel.getFeedList with the same arguments.
        return mRepositoryManager.obtainRetrofitService(DiscoveryService.class)
                .getFeedList(page, pageSize);
    }
}
