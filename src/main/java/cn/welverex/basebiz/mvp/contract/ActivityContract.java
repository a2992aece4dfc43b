/*
 * MVP contract for an activity detail screen: loading the detail, attending, posting interactive
 * content and liking interactive items. Each Presenter method has a Model counterpart that returns
 * an RxJava Observable, and a View callback that carries a success flag. Only onRequesting must be
 * implemented; the other callbacks default to doing nothing.
 */
package cn.welverex.basebiz.mvp.contract;

import android.content.Context;

import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.discovery.entity.InteractiveItem;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ActivityContract {
    interface View extends IView {

        void onRequesting();

        default void onActDetail(boolean success, ActDetailBean detailBean) {
        }

        default void onAttendAct(boolean success) {

        }

        default void onAddInteractive(boolean success) {
        }

        /**
         * Receives back the icon, position and item given to Presenter.likeInteractive, while the
         * Model's likeInteractive sees only an int id.
         */
        default void onLikeInteractive(boolean success, android.view.View likeIcon, int pos, String likeStr, InteractiveItem item) {
        }
    }

    interface Presenter extends IPresenter {

        void getActDetail(int id);

        void attendAct(Context context, ActDetailBean detailBean);

        void addInteractive(String content);

        void likeInteractive(android.view.View likeIcon, int pos, InteractiveItem item);
    }

    interface Model extends IModel {

        Observable<ActDetailBean> getActDetail(int id);

        Observable<Map<String, Object>> attendAct(int id);

        Observable<Map<String, Object>> addInteractive(String content);

        Observable<Map<String, Object>> likeInteractive(int id);
    }
}
