/*
 * Defines the three roles of the announcement feature. The model returns observables for titles,
 * for one page of the list and for one item's details, and the presenter triggers those same three
 * requests. The view receives each outcome through a callback that carries a success flag, the
 * data and a message string.
 */
package cn.welverex.notices.mvp;

import cn.welverex.commom.entity.AnnouncementEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AnnouncementContract {
    /**
     * Every callback defaults to a no-op, so a screen overrides only the ones it uses.
     */
    interface View extends IView {
        default void onAnnouncementTitles(boolean isValid, List<String> titles, String rm) {
        }

        default void onAnnouncementList(boolean isValid, List<AnnouncementEntity> announcements, String rm) {
        }

        default void onAnnouncementDetails(boolean isValid, AnnouncementEntity entity, String rm) {

        }
    }

    interface Model extends IModel {
        /**
         * 公告标题
         */
        Observable<Map<String, Object>> getAnnouncementTitles();

        /**
         * 公告列表
         */
        Observable<Map<String, Object>> getAnnouncementList(int pageSize, int pageNum);

        /**
         * 单个公告消息详情
         */
        Observable<AnnouncementEntity> getAnnouncementDetails(int announcementId);
    }

    interface Presenter extends IPresenter {
        void getAnnouncementTitles();

        void getAnnouncementList(int pageSize, int pageNum);

        void getAnnouncementDetails(int announcementId);
    }
}
