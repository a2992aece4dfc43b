/*
 * Defines the contract for the posting screen. The Model side mixes network calls returning
 * Observables with one local, synchronous list of weight choices. The View side receives results
 * as callbacks; order, authorisation and evaluation outcomes arrive as success flags with
 * messages.
 */
package cn.welverex.lzm.express.mvp.contract;

import cn.welverex.lzm.express.mvp.model.entity.ExpressCompanyBean;
import cn.welverex.lzm.express.mvp.model.entity.ExpressType;
import cn.welverex.lzm.express.mvp.model.entity.ExpressWeightBean;
import cn.welverex.lzm.express.mvp.model.entity.MakeOrderRequest;
import cn.welverex.lzm.express.mvp.model.entity.response.ExpressTypeResponse;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ExpressPostContact {

    /**
     * 请求服务器方法
     **/
    interface Model extends IModel {
        // 获取快递类型
        Observable<ExpressTypeResponse> getExpressType(ExpressCompanyBean bean);

        /**
         * Unlike the other members this returns a list directly, with no network round trip, so it
         * can fill a picker immediately.
         */
        List<ExpressWeightBean> getWeightList();

        // 获取快递权限
        Observable<JsonObject> getExpressAuth();

        // 下单
        Observable<JsonObject> makeOrder(MakeOrderRequest value);

        // 发布评价
        Observable<JsonObject> evaluate(RequestBody mImgFile);
    }


    /**
     * 更新UI
     **/
    interface View extends IView {
        void updateExpressType(List<ExpressType> result);

        /**
         * Reports the order outcome as a success flag with a message instead of the raw JSON.
         */
        void onMakeOrderResponse(boolean success, String msg);

        void updateExpressAuth(boolean success, String msg);

        /**
         * Also carries a numeric code alongside the flag and message, so the view can branch on
         * more than success or failure.
         */
        void onEvaluate(boolean success, int code, String msg);

    }
}
