/*
 * Implements the comment-thread Model as a thin layer over the NewsCommentService Retrofit
 * interface taken from the injected repository manager. Every method fetches the service and
 * returns its Observable directly, with no mapping or caching, so activity comments, news
 * comments, the user's own comment list and the unread-message calls all go through one service.
 * Method names here and on the service match except for posting replies.
 */
package cn.welverex.discovery.mvp.model;

import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.entity.comment.MineCommentEntity;
import cn.welverex.commom.entity.comment.MineMsgEntity;
import cn.welverex.commom.entity.comment.ReplyEntity;
import cn.welverex.discovery.api.NewsCommentService;
import cn.welverex.discovery.mvp.contract.NewCommentContract;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class NewCommentModel extends BaseModel implements NewCommentContract.Model {
    @Inject
    public NewCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CommentEntity> loadActCommentDetail(int comment_id) {
        // The service is requested from the repository manager on each call instead of being kept
        // in a field; the manager looks it up by its interface class.
        NewsCommentService newsService = mRepositoryManager.obtainRetrofitService(NewsCommentService.class);
        return newsService.loadActCommentDetail(comment_id);
    }

    @Override
    public Observable<Map<String, Object>> loadActCommentLike(int comment_id, int position) {
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadActCommentLike(comment_id);
    }

    @Override
    public Observable<Map<String, Object>> loadActCommentDelete(int comment_id, int position) {
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadActCommentDelete(comment_id);
    }

    @Override
    public Observable<ListResponse<ReplyEntity>> loadActReplyList(int comment_id, int page, int pageSize) {
        NewsCommentService newsService = mRepositoryManager.obtainRetrofitService(NewsCommentService.class);
        // Passes the comment id first, then page and pageSize, in the same order the Model
        // receives them, unlike the comment lists in DiscoveryModel.
        return newsService.loadActReplyList(comment_id, page, pageSize);
    }

    @Override
    public Observable<Map<String, Object>> loadActReplyLike(int reply_id) {
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadActReplyLike(reply_id);
    }

    @Override
    public Observable<Map<String, Object>> loadActReplyDelete(int reply_id) {
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadActReplyDelete(reply_id);
    }

    @Override
    public Observable<ReplyEntity> loadActReplyReplied(int comment_id, RequestBody body) {
        NewsCommentService newsService = mRepositoryManager.obtainRetrofitService(NewsCommentService.class);
        // Maps to the service's loadActReplied rather than a method named loadActReplyReplied; the
        // body arrives already built from the caller.
        return newsService.loadActReplied(comment_id, body);
    }

    @Override
    public Observable<CommentEntity> loadNewsCommentDetail(int comment_id) {
        NewsCommentService newsService = mRepositoryManager.obtainRetrofitService(NewsCommentService.class);
        // News comment detail mirrors the activity version but calls the news endpoint on the same
        // NewsCommentService.
        return newsService.loadNewsCommentDetail(comment_id);
    }

    @Override
    public Observable<Map<String, Object>> loadNewsCommentLike(int comment_id, int position) {
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadNewsCommentLike(comment_id);
    }

    @Override
    public Observable<Map<String, Object>> loadNewsCommentDelete(int comment_id, int position) {
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadNewsCommentDelete(comment_id);
    }

    @Override
    public Observable<ListResponse<ReplyEntity>> loadNewsReplyList(int comment_id, int page, int pageSize) {
        NewsCommentService newsService = mRepositoryManager.obtainRetrofitService(NewsCommentService.class);
        // Same id, page, pageSize order as the activity reply list.
        return newsService.loadNewsReplyList(comment_id, page, pageSize);
    }

    @Override
    public Observable<Map<String, Object>> loadNewsReplyLike(int reply_id) {
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadNewsReplyLike(reply_id);
    }

    @Override
    public Observable<Map<String, Object>> loadNewsReplyDelete(int reply_id) {
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadNewsReplyDelete(reply_id);
    }

    @Override
    public Observable<ReplyEntity> loadNewsReplyReplied(int comment_id, RequestBody body) {
        NewsCommentService newsService = mRepositoryManager.obtainRetrofitService(NewsCommentService.class);
        // As in the activity case, this maps to the service's loadNewsReplied and forwards the
        // caller's RequestBody unchanged.
        return newsService.loadNewsReplied(comment_id, body);
    }

    @Override
    public Observable<ListResponse<MineCommentEntity>> loadMineCommentList(int page, int pageSize) {
        // The user's own comment list is paged only by page and pageSize; no comment or item id is
        // involved.
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadMineCommentList(page, pageSize);
    }

    @Override
    public Observable<Map<String, Object>> loadUnReadMsg() {
        // Returns the raw response map; no field is extracted here, so the unread count has to be
        // read from it further downstream.
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadUnReadMsg();
    }

    @Override
    public Observable<Map<String, Object>> loadUnReadMsgSetRead() {
        // Takes no ids, so which messages are affected is decided by the service call alone.
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadUnReadMsgSetRead();
    }

    @Override
    public Observable<ListResponse<MineMsgEntity>> loadUnReadMsgList(int page, int pageSize) {
        // A paged list of unread messages, using the same page and pageSize pair as the other list
        // calls.
        return mRepositoryManager.obtainRetrofitService(NewsCommentService.class).loadUnReadMsgList(page, pageSize);
    }
}
