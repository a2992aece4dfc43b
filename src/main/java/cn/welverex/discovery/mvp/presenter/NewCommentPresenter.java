/*
 * Drives comment screens for two kinds of content: activities (Act) and news (News). It serves the
 * comment detail, like and delete, the reply list, reply like and delete, and posting a reply. It
 * also serves the user's own comments and the unread reply messages. Each load method asks the
 * model for an Observable and runs it through apply, so the request runs on io and results arrive
 * on the main thread. It then subscribes with an error subscriber that calls the view once.
 * Position and entity arguments are not sent to the server by this class; they are handed back to
 * the view so it can update the right row.
 */
package cn.welverex.discovery.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.entity.comment.MineCommentEntity;
import cn.welverex.commom.entity.comment.MineMsgEntity;
import cn.welverex.commom.entity.comment.ReplyEntity;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.discovery.mvp.contract.NewCommentContract;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Comments and replies of activities (Act) and news (News), the user's own comment list and the
 * unread reply messages. Every result goes back to the view with a success flag; on failure the
 * data is null and the message is the server's.
 */
public class NewCommentPresenter extends BasePresenter<NewCommentContract.Model, NewCommentContract.View>
        implements NewCommentContract.Presenter {
    /**
     * Filled by field injection after the constructor returns, so it is null during construction.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Dagger calls this first and sets mErrorHandler afterwards, so no request may start inside
     * the constructor.
     */
    @Inject
    public NewCommentPresenter(NewCommentContract.Model model, NewCommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Request on io, results on the main thread. The views of this presenter include a dialog and
     * an adapter, which have no lifecycle; only activities and fragments are bound to theirs.
     */
    private <T> Observable<T> apply(Observable<T> observable) {
        // subscribeOn must come before observeOn here: the request runs on io, and every view
        // callback below runs on the main thread.
        Observable<T> result = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Only a Lifecycleable view is bound to its lifecycle; for a dialog or adapter view the
        // request runs until it ends.
        if (mRootView instanceof Lifecycleable) {
            result = result.compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        return result;
    }

    //活动评论

    @Override
    public void loadActCommentDetail(int comment_id) {
        // On success the view gets the entity and an empty message; on failure a null entity and
        // the server's message.
        apply(mModel.loadActCommentDetail(comment_id))
                .subscribe(new LzmErrorHandleSubscriber<CommentEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CommentEntity entity) {
                        mRootView.onActCommentDetail(true, entity, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onActCommentDetail(false, null, msg);
                    }
                });
    }

    /**
     * No tip on failure: the view shows its own message for a like that is refused.
     */
    @Override
    public void loadActCommentLike(int comment_id, int position, CommentEntity entity) {
        // Both comment_id and position go to the model; the entity is not sent and only comes back
        // to the view.
        apply(mModel.loadActCommentLike(comment_id, position))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler, false) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        // The same entity passed in is handed back on success and on failure, so
                        // the view can update or revert that row.
                        mRootView.onActCommentLike(true, position, entity, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onActCommentLike(false, position, entity, msg);
                    }
                });
    }

    @Override
    public void loadActCommentDelete(int comment_id, int position) {
        // Position is also passed to the model here, as in the comment like call.
        apply(mModel.loadActCommentDelete(comment_id, position))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onActCommentDelete(true, position, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onActCommentDelete(false, position, msg);
                    }
                });
    }

    @Override
    public void loadActReplyList(int comment_id, int page, int pageSize) {
        // Page and pageSize go to the model unchanged; this class does not check their range.
        apply(mModel.loadActReplyList(comment_id, page, pageSize))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<ReplyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<ReplyEntity> data) {
                        mRootView.onActReplyList(true, data, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onActReplyList(false, null, msg);
                    }
                });
    }

    @Override
    public void loadActReplyLike(int reply_id, int position) {
        // Only the reply id goes to the model; position is kept for the view callback alone.
        apply(mModel.loadActReplyLike(reply_id))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onActReplyLike(true, position, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onActReplyLike(false, position, msg);
                    }
                });
    }

    @Override
    public void loadActReplyDelete(int reply_id, int position) {
        // As with reply like, position is used only to tell the view which row to remove.
        apply(mModel.loadActReplyDelete(reply_id))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onActReplyDelete(true, position, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onActReplyDelete(false, position, msg);
                    }
                });
    }

    /**
     * @param content the JSON text of the reply, sent as the request body
     */
    @Override
    public void loadActReplyReplied(int comment_id, String content) {
        // The text is wrapped by BodyBuilder.build before the request; the created ReplyEntity
        // from the server comes back to the view.
        apply(mModel.loadActReplyReplied(comment_id, BodyBuilder.build(content)))
                .subscribe(new LzmErrorHandleSubscriber<ReplyEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ReplyEntity entity) {
                        mRootView.onActReplyReplied(true, entity, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onActReplyReplied(false, null, msg);
                    }
                });
    }

    //资讯评论

    @Override
    public void loadNewsCommentDetail(int comment_id) {
        // News comments follow the same pattern as the activity ones, with News view callbacks.
        apply(mModel.loadNewsCommentDetail(comment_id))
                .subscribe(new LzmErrorHandleSubscriber<CommentEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CommentEntity entity) {
                        mRootView.onNewsCommentDetail(true, entity, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onNewsCommentDetail(false, null, msg);
                    }
                });
    }

    @Override
    public void loadNewsCommentLike(int comment_id, int position) {
        // Unlike loadActCommentLike, no entity is passed through, and the subscriber uses the
        // default error handling.
        apply(mModel.loadNewsCommentLike(comment_id, position))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onNewsCommentLike(true, position, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onNewsCommentLike(false, position, msg);
                    }
                });
    }

    @Override
    public void loadNewsCommentDelete(int comment_id, int position) {
        apply(mModel.loadNewsCommentDelete(comment_id, position))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onNewsCommentDelete(true, position, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onNewsCommentDelete(false, position, msg);
                    }
                });
    }

    @Override
    public void loadNewsReplyList(int comment_id, int page, int pageSize) {
        apply(mModel.loadNewsReplyList(comment_id, page, pageSize))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<ReplyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<ReplyEntity> data) {
                        mRootView.onNewsReplyList(true, data, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onNewsReplyList(false, null, msg);
                    }
                });
    }

    @Override
    public void loadNewsReplyLike(int reply_id, int position) {
        apply(mModel.loadNewsReplyLike(reply_id))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onNewsReplyLike(true, position, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onNewsReplyLike(false, position, msg);
                    }
                });
    }

    @Override
    public void loadNewsReplyDelete(int reply_id, int position) {
        apply(mModel.loadNewsReplyDelete(reply_id))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onNewsReplyDelete(true, position, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onNewsReplyDelete(false, position, msg);
                    }
                });
    }

    /**
     * @param content the JSON text of the reply, sent as the request body
     */
    @Override
    public void loadNewsReplyReplied(int comment_id, String content) {
        // Posts a reply to a news comment, with the same body wrapping as loadActReplyReplied.
        apply(mModel.loadNewsReplyReplied(comment_id, BodyBuilder.build(content)))
                .subscribe(new LzmErrorHandleSubscriber<ReplyEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ReplyEntity entity) {
                        mRootView.onNewsReplyReplied(true, entity, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onNewsReplyReplied(false, null, msg);
                    }
                });
    }

    //我的评论、消息

    @Override
    public void loadMineCommentList(int page, int pageSize) {
        // The user's own comments, paged; the same success and failure shape as the other list
        // calls.
        apply(mModel.loadMineCommentList(page, pageSize))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<MineCommentEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<MineCommentEntity> data) {
                        mRootView.onMineCommentList(true, data, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onMineCommentList(false, null, msg);
                    }
                });
    }

    @Override
    public void loadUnReadMsg() {
        // As with the activity comment like, the subscriber takes false as its second argument.
        apply(mModel.loadUnReadMsg())
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler, false) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        // The raw map is reduced to one int by getCount before it reaches the
                        // view.
                        mRootView.onUnReadMsg(true, getCount(data), "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        // A failed count reports 0 rather than a missing value.
                        mRootView.onUnReadMsg(false, 0, msg);
                    }
                });
    }

    @Override
    public void loadUnReadMsgSetRead() {
        // Marks the unread messages as read; the view gets only a flag and a message.
        apply(mModel.loadUnReadMsgSetRead())
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onUnReadMsgSetRead(true, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onUnReadMsgSetRead(false, msg);
                    }
                });
    }

    @Override
    public void loadUnReadMsgList(int page, int pageSize) {
        // Paged list of the unread reply messages.
        apply(mModel.loadUnReadMsgList(page, pageSize))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<MineMsgEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<MineMsgEntity> data) {
                        mRootView.onUnReadMsgList(true, data, "");
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        mRootView.onUnReadMsgList(false, null, msg);
                    }
                });
    }

    /**
     * The unread response holds the count as its number value ("count" when present; Gson reads
     * numbers as doubles). No number gives 0.
     */
    private static int getCount(Map<String, Object> data) {
        // A null map gives 0 rather than an exception.
        if (data == null) {
            return 0;
        }
        // "count" wins when it holds a number: {"count": 3.0} gives 3, and {"count": 2.9} gives 2
        // because intValue truncates.
        Object count = data.get("count");
        if (count instanceof Number) {
            return ((Number) count).intValue();
        }
        // Without a numeric "count", the first numeric value in the map's iteration order is used;
        // {"count": "5", "n": 4.0} gives 4.
        for (Object value : data.values()) {
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
        }
        // Reached when no value is a number, for example an empty map or {"count": "5"}.
        return 0;
    }
}
