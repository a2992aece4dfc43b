/*
 * Defines the platform service feature's contract: a presenter that asks for menus, menu content,
 * service news, news details and a company style list, a model that answers each with an
 * Observable, and a view whose callbacks take a success flag, the result and a message.
 */
package cn.welverex.dabaihui.mvp.contract;

import cn.welverex.dabaihui.entity.CompanyStyleMenuEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.dabaihui.entity.ServiceNewsDetailEntity;
import cn.welverex.dabaihui.entity.ServiceNewsEntity;
import cn.welverex.dabaihui.entity.SimpleContentEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PlatformServiceContract {

    //对于经常使用的关于UI的方法 可以定义到Base超类
    interface View extends IView {
        /**
         * Every callback has an empty default body, so each screen overrides only those it
         * displays.
         */
        default void onMenuGroup(boolean isSuccess, List<MenuGroup> menuGroups, String msg) {
        }

        default void onMenuContent(boolean isSuccess, SimpleContentEntity entity, String msg) {
        }

        default void onServiceNews(boolean isSuccess, ListResponse<ServiceNewsEntity> data, String msg) {
        }

        default void onServiceNewsDetail(boolean isSuccess, ServiceNewsDetailEntity data, String msg) {
        }

        default void onCompanyStyleList(boolean isSuccess, ListResponse<CompanyStyleMenuEntity> data, String msg) {
        }
    }

    interface Model extends IModel {
        /**
         * Menus come back as an untyped map, while content, news details and the paged lists come
         * back as typed entities or ListResponse values.
         */
        Observable<Map<String, Object>> getMenus(int parentId);

        Observable<SimpleContentEntity> getServiceContent(int id);

        /**
         * The paged lists take page and pageSize, and news also takes a type that the model
         * forwards as is.
         */
        Observable<ListResponse<ServiceNewsEntity>> loadServiceNews(int type, int page, int pageSize);

        Observable<ServiceNewsDetailEntity> loadServiceNewsDetail(int id);

        Observable<ListResponse<CompanyStyleMenuEntity>> loadCompanyStyleList(int page, int pageSize);
    }

    interface Presenter extends IPresenter {
        void getMenus(int parentMenuId);

        void getServiceContent(int menuId);

        void loadServiceNews(int type, int page, int pageSize);

        void loadServiceNewsDetail(int id);

        void loadCompanyStyleList(int page, int pageSize);
    }

}
