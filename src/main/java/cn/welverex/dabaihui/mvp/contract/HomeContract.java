/*
 * Declares how the home screen's presenter, model and view fit together: the presenter requests
 * landscapes, menus, news and discoveries, the model returns Observables for them, and results
 * reach the view as callbacks pairing a success flag with data and a message.
 */
package cn.welverex.dabaihui.mvp.contract;

import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeContract {

    //对于经常使用的关于UI的方法 可以定义到Base超类
    interface View extends IView {
        /**
         * These callbacks have no default bodies, so every home view must implement all five.
         */
        void onLandscapes(boolean isSuccess, List<LandscapeEntity> data, String msg);

        void onMenuGroupAll(boolean isSuccess, List<MenuGroup> menuGroups,String msg);

        void onNewsList(boolean isSuccess, ListResponse<FeedInfoEntity> data, String msg);

        void onActivitiesList(boolean isSuccess, ListResponse<DiscoveryEntity> data, String msg);

        void onMenuGroup(boolean isSuccess, List<MenuGroup> menuGroups, String msg);
    }

    interface Model extends IModel {
        /**
         * Landscape and menu data arrive as raw maps that the caller must unpack, while news and
         * discoveries arrive already typed as paged ListResponse values.
         */
        Observable<Map<String, Object>> getLandscape();

        Observable<Map<String, Object>> getMenus(int parentId);

        Observable<ListResponse<FeedInfoEntity>> getNews(int currPage, int pageSize);

        Observable<ListResponse<DiscoveryEntity>> getDiscoveries(int currPage, int pageSize);
    }

    interface Presenter extends IPresenter {
        void getLandscape();

        void getMenus(int parentId);

        void getNews(int page, int pageSize);

        void getDiscoveries(int page, int pageSize);
    }

}
