/*
 * Drives the activity screens: each public method asks the model for an Observable, runs the
 * network work on the io scheduler, reports progress and results to the view on the main thread,
 * and maps success or failure to a view callback. Every request except likeInteractive is tied to
 * the view's lifecycle through RxLifecycleUtils. likeInteractive instead registers its disposable
 * with the presenter through addDispose.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.view.View;

import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.discovery.entity.InteractiveItem;
import cn.welverex.basebiz.mvp.contract.ActivityContract;
import cn.welverex.basebiz.ui.dialog.AttendActDialog;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ActivityPresenter extends BasePresenter<ActivityContract.Model, ActivityContract.View> implements ActivityContract.Presenter {
    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public ActivityPresenter(ActivityContract.Model model, ActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Joining an activity uses the actId of the given bean. On success the view gets
     * onAddInteractive(true) and an AttendActDialog is shown with the same context and bean, so
     * that context must still be able to show a dialog when the response arrives.
     */
    @Override
    public void attendAct(Context context, ActDetailBean detailBean) {
        // The first subscribeOn puts the request on the io scheduler. The second, placed after
        // doOnSubscribe, makes onRequesting run on the main thread; without it, the view would be
        // called from the caller's thread.
        mModel.attendAct(detailBean.getActId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> bean) {
                        mRootView.onAddInteractive(true);
                        new AttendActDialog(context, detailBean).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's handling happens
                        // before the view is told the request failed.
                        super.onError(e);
                        mRootView.onAddInteractive(false);
                    }

                });
    }

    @Override
    public void getActDetail(int id) {
        mModel.getActDetail(id)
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

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure passes a null bean, so the view must check the flag before using
                        // it.
                        mRootView.onActDetail(false, null);
                    }

                });
    }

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
                    public void onNext(Map<String, Object> listBaseEntity) {
                        mRootView.onAddInteractive(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onAddInteractive(false);
                    }

                });
    }

    @Override
    public void likeInteractive(View view, int position, InteractiveItem interactiveItem) {
        // This chain overrides the three-argument onError, which passes errorMsg on to the view
        // together with the original view, position and item, so the callback knows which item the
        // result belongs to.
        mModel.likeInteractive(interactiveItem.getInteractiveId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> listBaseEntity) {
                        mRootView.onLikeInteractive(true, view, position, null, interactiveItem);
                    }

                    @Override
                    protected void onError(int errorLevel, int type, String errorMsg) {
                        mRootView.onLikeInteractive(false, view, position, errorMsg, interactiveItem);
                    }

                });
    }
}
