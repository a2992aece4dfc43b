/*
 * Defines the view, model and presenter roles for a generic list screen. The presenter takes
 * request parameters, a request path and a target Type. The model fetches the raw response as a
 * map, and the view receives a ListResponse together with a success flag and message. An
 * unread-message request follows its own separate path through all three roles.
 */
package cn.welverex.commom.mvp.contract;

import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

/**
 *
 * 通用的列表页面接口
 *
 *
 */
public interface BaseListContract {

    interface View extends IView {
        /**
         * The body is empty by default, so list views that show no unread count need not override
         * this.
         */
        default void onUnReadMsg( boolean isSuccess, int unReadCount, String message){
        };
        void onListData(boolean isSuccess, ListResponse listEntity, String message);
    }

    interface Model extends IModel {
        /**
         * 加载列表数据
         * @param postData 请求参数
         * @param url 请求接口
         */
        Observable<Map<String, Object>> loadList(Map<String, Object> postData, String url);
        Observable<Map<String, Object>> loadUnReadMsg();
    }

    interface Presenter extends IPresenter {

        /**
         * 加载列表数据
         * @param postData 请求参数
         * @param url 请求接口
         * @param cls 解析前端列表实体如 List<NewsInfo>
         */
        void loadList(Map<String, Object> postData, String url, Type cls);
        void loadUnReadMsg();
    }
}
