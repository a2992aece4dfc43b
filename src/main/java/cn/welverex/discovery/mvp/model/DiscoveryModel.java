/*
 * Implements the discovery Model by forwarding each call to a Retrofit service from the injected
 * repository manager: feed list and detail go to DiscoveryService, while both comment lists,
 * adding a comment and liking a feed go to NewsService. Each method returns the service's
 * Observable as is, with no operators applied, so threading, error handling and subscription are
 * left to whoever subscribes.
 */
package cn.welverex.discovery.mvp.model;

import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.discovery.api.DiscoveryService;
import cn.welverex.discovery.api.NewsService;
import cn.welverex.discovery.entity.Comment;
import cn.welverex.discovery.mvp.contract.DiscoveryContract;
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
        DiscoveryService discoveryService = mRepositoryManager.obtainRetrofitService(DiscoveryService.class);
        return discoveryService.getFeedList(page, pageSize);
    }

    @Override
    public Observable<FeedInfoEntity> getFeedDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(DiscoveryService.class).getFeedDetail(id);
    }

    @Override
    public Observable<ListResponse<Comment>> getComments(int page, int pageSize, int id) {
        NewsService newsService = mRepositoryManager.obtainRetrofitService(NewsService.class);
        // Argument order changes here: the model takes (page, pageSize, id) but the service is
        // called with (id, page, pageSize); for example getComments(2, 20, 7) becomes
        // newsService.getComments(7, 2, 20).
        return newsService.getComments(id, page, pageSize);
    }

    @Override
    public Observable<ListResponse<CommentEntity>> getCommentsV2(int page, int pageSize, int id) {
        NewsService newsService = mRepositoryManager.obtainRetrofitService(NewsService.class);
        // Same reordering as getComments, into the service's id-first order.
        return newsService.getCommentsV2(id, page, pageSize);
    }

    @Override
    public Observable<CommentEntity> addComment(int id, CommentEntity comment) {
        // The whole CommentEntity becomes the request body through BodyBuilder.build, while the
        // feed id travels as a separate argument.
        RequestBody body = BodyBuilder.build(comment);
        return mRepositoryManager.obtainRetrofitService(NewsService.class).addComment(id, body);
    }

    @Override
    public Observable<Map<String, Object>> likeFeed(int id) {
        NewsService newsService = mRepositoryManager.obtainRetrofitService(NewsService.class);
        return newsService.likeFeed(id);
    }
}
