/*
 * Presenter for the discovery feed. It fetches feed lists and details, loads comments through two
 * endpoint variants, posts comments and likes feeds, and hands every outcome to a view callback on
 * the main thread. Each method follows the same chain: the model call runs on the IO scheduler,
 * onRequesting fires on the main thread at subscribe time, results are observed on the main
 * thread, and disposal is tied to the view lifecycle. The methods differ mainly in which error
 * callback they override. That choice decides whether the shared error handler runs and what
 * message the view receives.
 */
package cn.welverex.discovery.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.discovery.entity.Comment;
import cn.welverex.discovery.mvp.contract.DiscoveryContract;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DiscoveryPresenter extends BasePresenter<DiscoveryContract.Model, DiscoveryContract.View>
        implements DiscoveryContract.Presenter {
    /**
     * Given to each LzmErrorHandleSubscriber; it is set by field injection after the constructor
     * returns.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Takes the view before the model, the reverse of the BasePresenter constructor, so the super
     * call swaps them; DiscoveryPresenter_Factory supplies arguments in this same view-then-model
     * order.
     */
    @Inject
    public DiscoveryPresenter(DiscoveryContract.View view, DiscoveryContract.Model model) {
        super(model, view);
    }

    /**
     * Loads one page of feeds of the given type; pageIndex goes to the model unchanged, so the
     * model decides whether paging starts at zero or one.
     */
    @Override
    public void getFeedList(int feedType, int pageIndex) {
        // The first subscribeOn puts the request on Schedulers.io(). The second, below
        // doOnSubscribe, makes onRequesting run on the main thread when subscribe is called.
        // observeOn moves results and errors back to the main thread.
        mModel.getFeedList(feedType, pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<FeedInfoEntity>>(mErrorHandler) {
                    // onFeedList is called on success and on failure.
                    @Override
                    public void onNext(ListResponse<FeedInfoEntity> data) {
                        // Success passes an empty string as the message.
                        mRootView.onFeedList(true, data, "");
                    }

                    // The coded onError overload from LzmErrorHandleSubscriber receives a code, a
                    // type and a message; only the message reaches the view, with null data.
                    @Override
                    protected void onError(int code, int type, String msg) {
                        mRootView.onFeedList(false, null, msg);
                    }
                });
    }

    /**
     * Fetches one feed by id; both outcomes end in onFeedDetail, with an empty message on success
     * and null data plus the message on failure.
     */
    @Override
    public void getFeedDetail(int feedId) {
        mModel.getFeedDetail(feedId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<FeedInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedInfoEntity feedInfoEntity) {
                        mRootView.onFeedDetail(true, feedInfoEntity, "");
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onFeedDetail(false, null, message);
                    }
                });
    }

    /**
     * Loads a page of comments as the Comment type; failure calls onCommentList(false, null) and
     * drops the error message.
     */
    @Override
    public void getComments(int noteId, int pageSize, int pageIndex) {
        mModel.getComments(noteId, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<Comment>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<Comment> data) {
                        mRootView.onCommentList(true, data);
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onCommentList(false, null);
                    }
                });
    }

    /**
     * Takes the same page arguments as getComments but calls getCommentsV2, yields CommentEntity
     * items and reports through onCommentListV2, so the two list formats reach separate view
     * callbacks.
     */
    @Override
    public void loadCommentV2(int noteId, int pageSize, int pageIndex) {
        mModel.getCommentsV2(noteId, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<CommentEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<CommentEntity> data) {
                        mRootView.onCommentListV2(true, data);
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onCommentListV2(false, null);
                    }
                });
    }

    /**
     * Posts a comment on the note; on success the view receives the entity the model returns, not
     * the argument passed in.
     */
    @Override
    public void addComment(int noteId, CommentEntity comment) {
        mModel.addComment(noteId, comment)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<CommentEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CommentEntity data) {
                        mRootView.onAddComment(true, data);
                    }

                    // Overrides the Throwable callback and reports failure to the view with null
                    // data.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.onAddComment(false, null);
                    }
                });
    }

    /**
     * Likes a feed by id; the response map is ignored and only a boolean reaches onLikeFeed.
     */
    @Override
    public void likeFeed(int noteId) {
        mModel.likeFeed(noteId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onLikeFeed(true);
                    }

                    // super.onError lets the shared error handler process the failure before the
                    // view is told it failed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onLikeFeed(false);
                    }
                });
    }
}
