/*
 * Groups the three roles of the user account screens. The presenter takes login, verify,
 * registration and password-reset requests. The model turns each request into an Observable
 * result. The view is called back with a success flag and a message.
 */
package cn.welverex.lzm.startpage.mvp;

import cn.welverex.commom.entity.LoginResponse;
import cn.welverex.commom.entity.UserInfo;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface UserContract {
    interface View extends IView {
        /**
         * Called when a request's subscription starts, before any result callback for that
         * request.
         */
        void onRequesting();

        /**
         * On success the presenter passes the token as msg. On failure both msg and userInfo are
         * null.
         */
        void onLogin(boolean result, String msg, UserInfo userInfo);

        void onVerify(boolean result, String msg);

        void onRegiste(boolean result, String msg);

        void onResetPassword(boolean result, String msg);
    }

    interface Model extends IModel {
        Observable<LoginResponse> login(String phone, String password, String deviceId, int deviceType);

        Observable<Map<String, Object>> verify(String phone, int type);

        Observable<Map<String, Object>> registe(String phone, String password, int deviceType, String deviceId, String nickName, String captcha, int gender);

        Observable<Map<String, Object>> resetPassword(String phone, String newPwd, String deviceId, int deviceType, String captcha);
    }

    interface Presenter extends IPresenter {
        void login(String phone, String password, String deviceId, int deviceType);

        void verify(String phone, int type);

        void registe(String phone, String password, int deviceType, String deviceId, String nickName, String captcha, int gender);

        void resetPassword(String phone, String newPwd, String deviceId, int deviceType, String captcha);
    }
}
