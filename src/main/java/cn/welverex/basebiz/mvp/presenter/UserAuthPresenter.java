/*
 * Drives the user-authentication, visitor-invitation and withdrawal screens for the
 * UserAuthContract view. Each method calls the model, subscribes on the io scheduler, observes on
 * the main thread, binds to the view's lifecycle and reports through a LzmErrorHandleSubscriber
 * built with the injected error handler. Success calls a view callback with true and the data;
 * failure calls the same callback with false, except in checkWithdraw, which only shows the
 * message. checkWithdraw, verify and userWithdraw also call onRequesting when the subscription
 * starts, on the main thread.
 */
package cn.welverex.basebiz.mvp.presenter;

import cn.welverex.basebiz.bean.InvitationBean;
import cn.welverex.basebiz.bean.InviteRecordBean;
import cn.welverex.basebiz.bean.VisitorInviteEntity;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserAuthPresenter extends BasePresenter<UserAuthContract.Model, UserAuthContract.View> implements UserAuthContract.Presenter {
    /**
     * Set after construction, so it must be injected before any request method runs, since every
     * subscriber receives it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public UserAuthPresenter(UserAuthContract.Model model, UserAuthContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void auth(int page, int size, int type) {
        // The response map is never read; any successful emission is reported as a completed
        // authentication.
        mModel.auth(page, size, type)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        mRootView.onAuthComplete(true, "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        mRootView.onAuthComplete(false, message);
                    }
                });
    }

    @Override
    public void checkAccessable(int communityId, int houseId) {
        mModel.checkAccessable(communityId, houseId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // Gson reads JSON numbers in untyped maps as Double, hence the cast before
                        // truncating to int; for example 2.0 becomes 2.
                        double val = (Double) map.get("type");
                        mRootView.onCheckResult(true, (int) val, "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        // -1 is the type value sent to the view with every failure.
                        mRootView.onCheckResult(false, -1, message);
                    }
                });
    }

    @Override
    public void loadVisitorInviteData() {
        mModel.loadVisitorInviteData()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<VisitorInviteEntity>(mErrorHandler) {
                    @Override
                    public void onNext(VisitorInviteEntity visitorInviteEntity) {
                        mRootView.onVisitorInviteData(true, visitorInviteEntity, "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        mRootView.onVisitorInviteData(false, null, message);
                    }
                });
    }

    @Override
    public void loadVisitorInviteSubmit(Map<String, Object> map) {
        // The request map is converted by BodyBuilder.build before it reaches the model.
        mModel.loadVisitorInviteSubmit(BodyBuilder.build(map))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // This map is the response and shadows the request parameter. Its "flag"
                        // entry becomes the success value, so onVisitorInviteSubmit receives the
                        // server's flag rather than a constant true.
                        Boolean flag = (Boolean) map.get("flag");
                        mRootView.onVisitorInviteSubmit((flag), "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        mRootView.onVisitorInviteSubmit(false, message);
                    }
                });
    }

    @Override
    public void loadVisitorInviteRecord(int page, int size, boolean isRefresh) {
        mModel.loadVisitorInviteRecord(page, size)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<ListResponse<InviteRecordBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ListResponse<InviteRecordBean> listResponse) {
                        // isRefresh is captured from the call and echoed on both paths, so the
                        // view can tell which kind of load finished.
                        mRootView.onLoadVisitorInviteRecord(true, listResponse, isRefresh);
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        // Failure passes a null response and no message; the error text is not
                        // forwarded.
                        mRootView.onLoadVisitorInviteRecord(false, null, isRefresh);
                    }
                });
    }

    @Override
    public void loadInvitationDetails(int invitationId) {
        mModel.loadInvitationDetails(invitationId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<InvitationBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull InvitationBean invitationBean) {
                        mRootView.onLoadInvitationDetails(true, invitationBean);
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        // As with the record list, failure yields only false and a null bean.
                        mRootView.onLoadInvitationDetails(false,null);
                    }
                });
    }

    @Override
    public void checkWithdraw() {
        // The second subscribeOn follows doOnSubscribe, so onRequesting runs on the main thread
        // while the model call itself subscribes on io.
        mModel.checkWithdraw()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<String> list) {
                        mRootView.onCheckWithdraw(true,list);
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        // onCheckWithdraw is reached only on success. On failure the message is
                        // shown through showMessage and the view gets no false result.
                        mRootView.showMessage(message);
                    }
                });
    }

    @Override
    public void verify(String verifyCode, int usageType) {
        mModel.verify(verifyCode, usageType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        mRootView.onVerify(true, "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        // Failure passes a null message, while success passes an empty string.
                        mRootView.onVerify(false, null);
                    }
                });
    }

    @Override
    public void userWithdraw(String withdrawReason) {
        mModel.userWithdraw(withdrawReason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        mRootView.onUserWithdraw(true, "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        // Same convention as verify: false with a null message on failure.
                        mRootView.onUserWithdraw(false, null);
                    }
                });
    }
}
