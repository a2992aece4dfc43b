/*
 * Implements the order-detail model by turning each call into a Retrofit request on
 * ExpressOrderService, obtained fresh from the repository manager per call. Only updateOrder
 * builds a body itself: it serializes a small map to JSON with the injected Gson. Gson is
 * field-injected after construction, so it must be set before updateOrder runs.
 */
package cn.welverex.lzm.express.mvp.model;

import cn.welverex.lzm.express.mvp.contract.ExpressOrderContact;
import cn.welverex.lzm.express.mvp.model.entity.ExpressOrderDetail;
import cn.welverex.lzm.express.mvp.model.service.ExpressOrderService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class ExpressOrderModel extends BaseModel implements ExpressOrderContact.Model {

    /**
     * Set by field injection after the constructor returns, so it is not usable inside the
     * constructor.
     */
    @Inject
    Gson gson;

    @Inject
    public ExpressOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ExpressOrderDetail> getOrderDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(ExpressOrderService.class).getOrderDetail(id);
    }

    @Override
    public Observable<JsonObject> updateOrder(int id, int type) {
        // For example, type 2 produces the JSON body {"type":2}; the id travels separately as its
        // own argument.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
        // The update goes through the service's cancelOrder call, so every update type shares that
        // one request with the type carried in the body.
        return mRepositoryManager.obtainRetrofitService(ExpressOrderService.class).cancelOrder(id, requestBody);
    }

    @Override
    public Observable<JsonObject> payOrder(int id) {
        return mRepositoryManager.obtainRetrofitService(ExpressOrderService.class).payOrder(id);
    }
}
