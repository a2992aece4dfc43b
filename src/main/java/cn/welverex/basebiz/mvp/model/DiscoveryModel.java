/*
 * Backs a feed screen: the paged feed list and a single feed's detail come from DiscoveryService,
 * while comments, new comments and likes go through NewsService. Each method obtains its service
 * from the repository manager on every call and returns the Observable untouched, so nothing is
 * held between calls.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.discovery.entity.Comment;
import cn.welverex.basebiz.mvp.contract.DiscoveryContract;
import cn.welverex.basebiz.mvp.model.api.DiscoveryService;
import cn.welverex.basebiz.mvp.model.api.NewsService;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DiscoveryModel extends BaseModel implements DiscoveryContract.Model {

    @Inject
    public DiscoveryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResponse<FeedInfoEntity>> getFeedList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(DiscoveryService.class)
                .getFeedList( page, pageSize);
    }

    @Override
    public Observable<FeedInfoEntity> getFeedDetail(int id){
        return mRepositoryManager.obtainRetrofitService(DiscoveryService.class)
                .getFeedDetail(id);
    }


    @Override
    public Observable<ListResponse<Comment>> getComments(int page, int pageSize, int dynamicId) {
        // The argument order changes here. The service takes dynamicId first and then page and
        // pageSize, while this method receives page first, so getComments(1, 20, 7) calls
        // getComments(7, 1, 20).
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getComments(dynamicId, page, pageSize);
    }

    @Override
    public Observable<Map<String, Object>> addComment(int dynamicId, Comment comment) {
        // The whole Comment becomes the request body, while dynamicId travels as a separate
        // argument.
        RequestBody requestBody = BodyBuilder.build(comment);
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .addComment(dynamicId, requestBody);
    }

    @Override
    public Observable<Map<String, Object>> likeFeed(int feedId) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .likeFeed(feedId);
    }
}
