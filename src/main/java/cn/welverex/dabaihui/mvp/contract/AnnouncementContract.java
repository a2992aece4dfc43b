/*
 * Defines the three-way contract for announcement screens: the presenter exposes three requests,
 * the model answers each with an Observable, and the view receives each outcome as a success flag,
 * the payload and a message.
 */
package cn.welverex.dabaihui.mvp.contract;

import cn.welverex.commom.entity.AnnouncementEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AnnouncementContract {

    //对于经常使用的关于UI的方法 可以定义到Base超类
    interface View extends IView {
        /**
         * All three callbacks have empty default bodies, so a view overrides only the ones it
         * shows, and a result it does not override is silently dropped.
         */
        default void onAnnouncementTitles(boolean isSuccess, List<String> strings, String msg){}
        default void onAnnouncementList(boolean isSuccess, List<AnnouncementEntity> data, String msg){}
        default void onAnnouncementDetails(boolean isSuccess, AnnouncementEntity entity, String msg){}
    }

    interface Model extends IModel {
        Observable<Map<String,Object>> getAnnouncementTitles();
        Observable<Map<String,Object>> getAnnouncementList(int page, int pageSize);
        Observable<AnnouncementEntity> getAnnouncementDetails(int id);
    }

    interface Presenter extends IPresenter {
        void getAnnouncementTitles();
        void getAnnouncementList(int page, int pageSize);
        void getAnnouncementDetails(int id);
    }

}
