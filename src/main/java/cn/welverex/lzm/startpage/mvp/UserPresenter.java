/*
 * Runs the four user requests from UserContract for the start-page screens and reports each result
 * to the view. Every method subscribes to the model's Observable with the same chain. The view is
 * told the request started, results come back on the Android main thread, and the subscription is
 * tied to the view's lifecycle. Failures go through an LzmErrorHandleSubscriber built on the
 * injected RxErrorHandler, so the injected fields must be filled before any request is made. A
 * successful login also stores the token, user info, phone and password through PreferenceMgr.
 */
package cn.welverex.lzm.startpage.mvp;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.LoginResponse;
import cn.welverex.commom.util.PreferenceMgr;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> implements UserContract.Presenter {
    public static final int TYPE_REGISTE = 11;
    public static final int TYPE_RESETPASSWORD = 12;

    /**
     * Package-private so the members injector in this package can assign it directly. It is set
     * after construction, so it is still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the three injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @Override
    public void login(final String phone, final String password, String deviceId, int deviceType) {
        // RxJava uses the subscribeOn nearest the source, so the request is subscribed on the io
        // scheduler. The second subscribeOn governs the doOnSubscribe above it, which makes
        // onRequesting run on the main thread. observeOn then brings onNext and onError back to
        // the main thread for the view callbacks.
        mModel.login(phone, password, deviceId, deviceType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<LoginResponse>(mErrorHandler) {
                    // The token is handed to the view as the msg argument of onLogin.
                    @Override
                    public void onNext(LoginResponse r) {
                        // 保存登录状态
                        PreferenceMgr.put("token", r.getToken());
                        PreferenceMgr.put("login", true);
                        // 保存用户信息
                        PreferenceMgr.saveUserInfo(r.getUser());
                        // 保存登录信息
                        PreferenceMgr.put("phone", phone);
                        // Stores the password argument as received. The hashing in UserModel.login
                        // reassigns only the model's own parameter, so this value is unchanged.
                        PreferenceMgr.put("password", password);
                        // 调转 Vista 更新界面
                        mRootView.onLogin(true, r.getToken(), r.getUser());
                    }

                    @Override
                    protected void onError(int errCode, int errType, String msg) {
                        // Of the four requests, only login shows the error text as a message
                        // before reporting failure with a null token and user.
                        mRootView.showMessage(msg);
                        // 调转 Vista 更新界面
                        mRootView.onLogin(false, null, null);
                    }
                });
    }

    @Override
    public void verify(String phone, int type) {
        mModel.verify(phone, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    // The reply map is not read; any emitted value counts as success, and the view
                    // gets an empty message.
                    @Override
                    public void onNext(Map<String, Object> r) {
                        // 调转 Vista 更新界面
                        mRootView.onVerify(true, "");
                    }

                    // This failure path passes null as the message, so the view gets no error text
                    // from here.
                    @Override
                    protected void onError(int errCode, int errType, String msg) {
                        // 调转 Vista 更新界面
                        mRootView.onVerify(false, null);
                    }
                });
    }

    @Override
    public void registe(String phone, String password, int deviceType, String deviceId, String nickName, String captcha, int gender) {
        mModel.registe(phone, password, deviceType, deviceId, nickName, captcha, gender)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    // As in verify, the reply map is ignored and success carries an empty message.
                    @Override
                    public void onNext(Map<String, Object> l) {
                        // 调转 Vista 更新界面
                        mRootView.onRegiste(true, "");
                    }

                    @Override
                    protected void onError(int errCode, int errType, String msg) {
                        // 调转 Vista 更新界面
                        mRootView.onRegiste(false, null);
                    }
                });
    }

    @Override
    public void resetPassword(String phone, String newPwd, String deviceId, int deviceType, String captcha) {
        mModel.resetPassword(phone, newPwd, deviceId, deviceType, captcha)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> s) {
                        // 调转 Vista 更新界面
                        mRootView.onResetPassword(true, "");
                    }

                    // Here the error text does reach the view, through onResetPassword's message
                    // argument.
                    @Override
                    protected void onError(int errCode, int errType, String msg) {
                        // 调转 Vista 更新界面
                        mRootView.onResetPassword(false, msg);
                    }
                });
    }
}
