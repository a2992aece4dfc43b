/*
 * Drives a feed screen: paged feed lists, a single feed's detail, paged comments, posting a
 * comment and liking a feed. Every method uses the same Rx chain. The model's request subscribes
 * on io, the view's onRequesting runs on the main thread at subscribe time, and results reach the
 * view on the main thread while the view's lifecycle is active. Each view callback is given a
 * success flag, and some callbacks also get data or a message. mErrorHandler must be injected
 * before any request method runs, because each subscriber is built from it.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.discovery.entity.Comment;
import cn.welverex.basebiz.mvp.contract.DiscoveryContract;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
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

public class DiscoveryPresenter extends BasePresenter<DiscoveryContract.Model, DiscoveryContract.View> implements DiscoveryContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Takes the view before the model, the reverse of the other presenters, and passes them on in
     * BasePresenter's model-then-view order.
     */
    @Inject
    public DiscoveryPresenter(DiscoveryContract.View rootView, DiscoveryContract.Model model) {
        super(model, rootView);
    }

    @Override
    public void getFeedList(int index, int pageSize) {
        // index and pageSize go unchanged to the model. Page numbering is decided there, not here.
        mModel.getFeedList(index, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<FeedInfoEntity>>(mErrorHandler) {
                    // onFeedList is called on success and on failure.
                    @Override
                    public void onNext(ListResponse<FeedInfoEntity> feedInfo) {
                        mRootView.onFeedList(true, feedInfo, "");
                    }

                    // On failure the view gets a null list along with the error message.
                    @Override
                    protected void onError(int code, int type, String msg) {
                        mRootView.onFeedList(false, null, msg);
                    }
                });
    }

    @Override
    public void getFeedDetail(int feedId) {
        // Uses the same thread setup as getFeedList: the request subscribes on io, and
        // onRequesting and results run on the main thread.
        mModel.getFeedDetail(feedId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<FeedInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedInfoEntity feedInfo) {
                        mRootView.onFeedDetail(true, feedInfo, "");
                    }

                    @Override
                    protected void onError(int code, int type, String msg) {
                        mRootView.onFeedDetail(false, null, msg);
                    }
                });
    }

    @Override
    public void getComments(int feedId, int index, int pageSize) {
        // The feed id and paging values go unchanged to the model, and results go to
        // onCommentList.
        mModel.getComments(feedId, index, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<Comment>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<Comment> commentInfo) {
                        mRootView.onCommentList(true, commentInfo);
                    }

                    // The error message is dropped here, so the view learns only that loading
                    // comments failed.
                    @Override
                    protected void onError(int code, int type, String msg) {
                        mRootView.onCommentList(false, null);
                    }
                });
    }

    @Override
    public void addComment(int feedId, Comment comment) {
        // The server's response map is not used. The view gets back the same Comment object the
        // caller passed in, whether the call succeeds or fails.
        mModel.addComment(feedId, comment)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String,Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        mRootView.onAddComment(true, comment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base handling first, so the shared error handler sees the
                        // failure before the view is told.
                        super.onError(e);
                        mRootView.onAddComment(false, comment);
                    }
                });
    }

	/**
	 * Only a success flag reaches the view. Neither the feed id nor any response data is passed
	 * on.
	 */
	@Override
	public void likeFeed(int feedId) {
		mModel.likeFeed(feedId)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> mRootView.onRequesting())
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new LzmErrorHandleSubscriber<Map<String,Object>>(mErrorHandler) {
					@Override
					public void onNext(Map<String, Object> stringObjectMap) {
						// Any emitted value counts as a successful like.
						mRootView.onLikeFeed(true);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mRootView.onLikeFeed(false);
					}
				});
	}
}
