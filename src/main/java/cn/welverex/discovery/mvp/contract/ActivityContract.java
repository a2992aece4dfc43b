/*
 * Defines the three roles for the activity screen: the Model returns RxJava Observables for
 * attending an activity, loading its detail, posting interactive content and liking an interactive
 * item; the Presenter takes UI-level arguments for the same four actions; the View receives each
 * outcome through a callback carrying a success flag.
 */
package cn.welverex.discovery.mvp.contract;

import android.content.Context;

import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.discovery.entity.InteractiveItem;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ActivityContract {
    interface Model extends IModel {
        Observable<Map<String, Object>> attendAct(int id);

        Observable<ActDetailBean> getActDetail(int id);

        Observable<Map<String, Object>> addInteractive(String content);

        Observable<Map<String, Object>> likeInteractive(int id);
    }

    interface View extends IView {

        /**
         * The only View method without a default body, so every implementing view must handle the
         * in-progress state itself, while the four result callbacks can be left empty.
         */
        void onRequesting();

        default void onAttendAct(boolean success) {
        }

        default void onActDetail(boolean success, ActDetailBean result) {
        }

        default void onAddInteractive(boolean success) {
        }

        default void onLikeInteractive(boolean success, android.view.View likeIcon, int position, String icon, InteractiveItem item) {
        }
    }

    interface Presenter extends IPresenter {

        void attendAct(Context context, ActDetailBean actDetailBean);

        void getActDetail(int id);

        void addInteractive(String content);

        void likeInteractive(android.view.View likeIcon, int position, InteractiveItem item);
    }
}
