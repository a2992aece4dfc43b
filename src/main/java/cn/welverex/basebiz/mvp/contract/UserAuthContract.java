/*
 * MVP contract for identity verification, authentication, access checks, account withdrawal,
 * invitation details, and visitor invitations with a paged record list. onVerify, onCheckWithdraw
 * and onUserWithdraw must be implemented; every other View callback defaults to doing nothing.
 * Each Presenter method has a Model Observable of the same name.
 */
package cn.welverex.basebiz.mvp.contract;

import cn.welverex.basebiz.bean.InvitationBean;
import cn.welverex.basebiz.bean.InviteRecordBean;
import cn.welverex.basebiz.bean.VisitorInviteEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface UserAuthContract {

    interface View extends IView {

        default void onRequesting() {
        }

        void onVerify(boolean success, String msg);

        default void onAuthComplete(boolean success, String msg) {
        }

        void onCheckWithdraw(boolean success, List<String> reasons);

        void onUserWithdraw(boolean success, String msg);

        default void onCheckResult(boolean success, int type, String msg){

        }

        default void onLoadInvitationDetails(boolean success, InvitationBean responseBean){

        }

        default void onVisitorInviteData(boolean success,VisitorInviteEntity visitorInviteEntity,String msg){

        }

        default void onVisitorInviteSubmit(boolean success,String msg){}

        /**
         * isRefresh comes from loadVisitorInviteRecord and is handed back here. The Model call
         * does not take it, so the presenter must carry it through to the result.
         */
        default void onLoadVisitorInviteRecord(boolean success, ListResponse<InviteRecordBean> response, boolean isRefresh){}
    }

    interface Presenter extends IPresenter {
        void verify(String number, int type);

        void auth(int requireFaceCompare, int companyId, int userType);

        void checkAccessable(int targetId, int targetType);

        void checkWithdraw();

        void userWithdraw(String reason);

        void loadInvitationDetails(int id);

        void loadVisitorInviteData();

        /**
         * Takes a plain Map, but the Model's submit needs an okhttp RequestBody, so the presenter
         * has to build a body from these params.
         */
        void loadVisitorInviteSubmit(Map<String, Object> params);

        void loadVisitorInviteRecord(int page,int size,boolean isRefresh);
    }

    interface Model extends IModel {
        Observable<Map<String, Object>> verify(String number, int type);

        Observable<Map<String, Object>> auth(int requireFaceCompare, int companyId, int userType);

        Observable<Map<String, Object>> checkAccessable(int targetId, int targetType);

        Observable<List<String>> checkWithdraw();

        Observable<Map<String, Object>> userWithdraw(String reason);

        Observable<InvitationBean> loadInvitationDetails(int id);

        Observable<VisitorInviteEntity> loadVisitorInviteData();

        Observable<Map<String, Object>> loadVisitorInviteSubmit(RequestBody body);

        Observable<ListResponse<InviteRecordBean>> loadVisitorInviteRecord(int page,int size);
    }
}
