/*
 * Builds request bodies for the four user calls and sends each through a UserService obtained from
 * the repository manager, returning that Observable to the presenter. Passwords are replaced by
 * StringUtil.getSHA256Str of their value before being put into the body. The phone, device,
 * captcha and profile fields go in as given.
 */
package cn.welverex.lzm.startpage.mvp;

import cn.welverex.commom.entity.LoginResponse;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.lzm.startpage.mvp.api.UserService;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    public static final int DEVICE_TYPE = 1;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LoginResponse> login(String phone, String password, String deviceId, int deviceType) {
        // Reassigns only this local parameter; the caller's string keeps the value it passed in.
        password = StringUtil.getSHA256Str(password);
        RequestBody requestBody = new BodyBuilder()
                .put("phone", phone)
                .put("password", password)
                .put("deviceId", deviceId)
                .put("deviceType", deviceType)
                .build();
        // A service is fetched from the repository manager on each call, and its Observable is
        // returned without further operators.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .login(requestBody);
    }

    @Override
    public Observable<Map<String, Object>> verify(String phone, int type) {
        // Only phone and type are sent; this body has no password or device fields.
        RequestBody requestBody = new BodyBuilder()
                .put("phone", phone)
                .put("type", type)
                .build();

        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .verify(requestBody);
    }

    @Override
    public Observable<Map<String, Object>> registe(String phone, String password, int deviceType, String deviceId, String nickName, String captcha, int gender) {
        password = StringUtil.getSHA256Str(password);
        // The nickName argument goes out under the key nickname, all lower case, and this body
        // carries seven fields in total.
        RequestBody requestBody = new BodyBuilder()
                .put("phone", phone)
                .put("password", password)
                .put("nickname", nickName)
                .put("gender", gender)
                .put("deviceId", deviceId)
                .put("captcha", captcha)
                .put("deviceType", deviceType)
                .build();

        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .registe(requestBody);
    }

    @Override
    public Observable<Map<String, Object>> resetPassword(String phone, String newPwd, String deviceId, int deviceType, String captcha) {
        newPwd = StringUtil.getSHA256Str(newPwd);
        // The new password is sent under the same password key that login and registe use.
        RequestBody requestBody = new BodyBuilder()
                .put("phone", phone)
                .put("password", newPwd)
                .put("deviceId", deviceId)
                .put("captcha", captcha)
                .put("deviceType", deviceType)
                .build();

        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .resetPassword(requestBody);
    }
}
