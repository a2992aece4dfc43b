/*
 * MVP contract for changing and reading a visit's status by a long id. Both Model calls emit raw
 * maps, but onStatusResult receives the status as an int, so the status must be read out of the
 * map first.
 */
package cn.welverex.basebiz.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface VisitorContract {
    interface View extends IView {
        void onRequesting();

        void onChangeStatus(boolean success, String msg);

        void onStatusResult(boolean success, int status, String msg);
    }

    interface Presenter extends IPresenter {
        void changeVisitStatus(long id, int status);

        void getVisitStatus(long id);
    }

    interface Model extends IModel {
        Observable<Map<String, Object>> changeVisitStatus(long id, int status);

        Observable<Map<String, Object>> getVisitStatus(long id);
    }
}
