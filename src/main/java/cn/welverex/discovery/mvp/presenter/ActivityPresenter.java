/*
 * Drives the activity detail screen: each public method asks the model for an Rx stream, runs the
 * request on the IO scheduler, shows a requesting state on the main thread, and reports the
 * outcome to the view as a success flag plus any data. The model and view arrive through the
 * constructor, and the three fields arrive through member injection afterwards, so both must be in
 * place before any request method is called. The four request methods share the same scheduler
 * setup. They differ in which error callback they override and in how the subscription is
 * released.
 */
package cn.welverex.discovery.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.view.View;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.discovery.entity.InteractiveItem;
import cn.welverex.discovery.mvp.contract.ActivityContract;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <pre>
 * 活动详情
 *
 * </pre>
 */
public class ActivityPresenter extends BasePresenter<ActivityContract.Model, ActivityContract.View> implements ActivityContract.Presenter {
    /**
     * Handed to each LzmErrorHandleSubscriber built below; it is set by field injection after the
     * constructor returns, so it is still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * BasePresenter keeps the model and view as mModel and mRootView, which every request method
     * reads.
     */
    @Inject
    public ActivityPresenter(ActivityContract.Model model, ActivityContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Sends a join request for the activity's id; a response gives onAttendAct(true) and any error
     * gives onAttendAct(false). bean must be non-null because its id is read before the stream is
     * built.
     */
    @Override
    public void attendAct(Context context, final ActDetailBean bean) {
        // The first subscribeOn runs the model call on Schedulers.io(). The second sits below
        // doOnSubscribe, so onRequesting runs on the main thread at subscribe time. observeOn then
        // delivers results on the main thread, and bindToLifecycle ends the stream with the view's
        // lifecycle.
        mModel.attendAct(bean.getActId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onAttendAct(true);
                    }

                    // Overrides the Throwable callback and reports failure straight to the view.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.onAttendAct(false);
                    }
                });
    }


    /**
     * Loads one activity's details by id and passes the bean to onActDetail.
     */
    @Override
    public void getActDetail(int actId) {
        mModel.getActDetail(actId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ActDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(ActDetailBean bean) {
                        mRootView.onActDetail(true, bean);
                    }

                    // super.onError runs first so the shared error handler sees the failure; the
                    // view then gets false with a null bean, so onActDetail must accept null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onActDetail(false, null);
                    }
                });
    }

    /**
     * Posts the text as a new interactive entry; only a boolean reaches onAddInteractive, and
     * failures pass through the shared handler first, as in getActDetail.
     */
    @Override
    public void addInteractive(String content) {
        mModel.addInteractive(content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onAddInteractive(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onAddInteractive(false);
                    }
                });
    }

    /**
     * Likes one interactive item; view, position and item are handed back unchanged so the view
     * can update the matching row.
     */
    @Override
    public void likeInteractive(View view, int position, InteractiveItem interactive) {
        // This stream is not bound to the view lifecycle; doOnSubscribe(this::addDispose)
        // registers the subscription with the presenter instead, so it lasts until the presenter
        // clears its disposables.
        mModel.likeInteractive(interactive.getInteractiveId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        mRootView.onLikeInteractive(true, view, position, null, interactive);
                    }

                    // Uses the coded error overload, which receives a code, a sub-code and a
                    // message; only the message reaches the view, and success passes null in that
                    // slot.
                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onLikeInteractive(false, view, position, message, interactive);
                    }
                });
    }
}
