/*
 * MVP contract for the main screen: union services, news and notices. It also inherits the banner
 * and online-mall callbacks from those contracts' View interfaces. All of this View's own
 * callbacks default to doing nothing.
 */
package cn.welverex.basebiz.mvp.contract;

import cn.welverex.commom.entity.NoticeEntity;
import cn.welverex.commom.entity.UnionServiceEntity;
import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.contract.ec.OnlineMallContract;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MainContract {
    interface View extends BannerContract.View, OnlineMallContract.View {

        default void onRequesting() {
        }

        default void onUnionServices(boolean success, List<UnionServiceEntity> unionServiceBeans, String msg) {
        }

        default void onNews(boolean success, List<FeedInfoEntity> feedInfoEntities, String msg) {
        }

        default void onNotices(boolean success, List<NoticeEntity> notices, String msg) {
        }
    }

    interface Presenter extends IPresenter {
        void getUnionService();

        /**
         * Takes no paging arguments, but Model.getNews needs an index and a size, so the presenter
         * must supply them.
         */
        void getNews();

        void getNotices();
    }

    interface Model extends IModel {
        /**
         * getUnionService and getNotices emit raw maps, but the View expects typed lists, so the
         * maps must be turned into lists before the callbacks run.
         */
        Observable<Map<String, Object>> getUnionService();

        Observable<ListResponse<FeedInfoEntity>> getNews(int index, int size);

        Observable<Map<String, Object>> getNotices();
    }
}
