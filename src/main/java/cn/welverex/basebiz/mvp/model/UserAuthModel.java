/*
 * Wraps the UserAuthService calls for access authorization, visitor invitations and account
 * withdrawal. Each method fetches the service from the repository manager and returns its
 * Observable unchanged. auth, verify and userWithdraw assemble a request body with BodyBuilder
 * from separate values, and loadVisitorInviteSubmit takes a body the caller has already built. The
 * rest pass ids and paging values straight through. No state is held, so this model enforces no
 * order among check, auth, verify and withdraw calls.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.basebiz.bean.InvitationBean;
import cn.welverex.basebiz.bean.InviteRecordBean;
import cn.welverex.basebiz.bean.VisitorInviteEntity;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.model.api.UserAuthService;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UserAuthModel extends BaseModel implements UserAuthContract.Model {

    @Inject
    public UserAuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> auth(int userId, int addressId, int visit) {
        // Only visit goes into the body, under the key status; userId and addressId are separate
        // service arguments. For example, auth(5, 9, 1) sends status=1 for user 5 and address 9.
        RequestBody requestBody = new BodyBuilder().put("status", visit).build();
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .auth(userId, addressId, requestBody);
    }

    @Override
    public Observable<Map<String, Object>> checkAccessable(int userId, int addressId) {
        // The contract method checkAccessable maps to the service method check with the same two
        // ids.
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .check(userId, addressId);
    }

    @Override
    public Observable<VisitorInviteEntity> loadVisitorInviteData() {
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .loadVisitorInviteData();
    }


    @Override
    public Observable<Map<String, Object>> loadVisitorInviteSubmit(RequestBody body) {
        // The body arrives already built, so its keys are decided by the caller, not here.
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .loadVisitorInviteSubmit(body);
    }

    @Override
    public Observable<ListResponse<InviteRecordBean>> loadVisitorInviteRecord(int pageIndex, int pageSize) {
        // Forwards to loadInviteRecord with pageIndex and pageSize unchanged, so whether pages
        // start at 0 or 1 depends on the caller and the service.
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .loadInviteRecord(pageIndex, pageSize);
    }

    @Override
    public Observable<InvitationBean> loadInvitationDetails(int invitationId) {
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .loadInvitationDetails(invitationId);
    }

    @Override
    public Observable<List<String>> checkWithdraw() {
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .checkWithdraw();
    }

    @Override
    public Observable<Map<String, Object>> verify(String phone, int type) {
        // phone and type become body keys of the same names; type is sent as an int.
        RequestBody body = new BodyBuilder()
                .put("phone", phone)
                .put("type", type)
                .build();
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .verify(body);
    }

    @Override
    public Observable<Map<String, Object>> userWithdraw(String captcha) {
        // Only the captcha string is sent. Nothing here ties it to an earlier verify call.
        RequestBody body = new BodyBuilder()
                .put("captcha", captcha)
                .build();
        return mRepositoryManager.obtainRetrofitService(UserAuthService.class)
                .userWithdraw(body);
    }
}
