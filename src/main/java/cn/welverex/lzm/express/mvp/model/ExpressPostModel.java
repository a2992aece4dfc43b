/*
 * Implements the posting-screen model. Most methods fetch ExpressPostService from the repository
 * manager and return its Observable unchanged. makeOrder first serializes the whole request object
 * to a JSON body with the field-injected Gson, which must be set before it is called.
 * getWeightList builds its choices locally with no network call.
 */
package cn.welverex.lzm.express.mvp.model;

import cn.welverex.lzm.express.mvp.contract.ExpressPostContact;
import cn.welverex.lzm.express.mvp.model.entity.ExpressCompanyBean;
import cn.welverex.lzm.express.mvp.model.entity.ExpressWeightBean;
import cn.welverex.lzm.express.mvp.model.entity.MakeOrderRequest;
import cn.welverex.lzm.express.mvp.model.entity.response.ExpressTypeResponse;
import cn.welverex.lzm.express.mvp.model.service.ExpressPostService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class ExpressPostModel extends BaseModel implements ExpressPostContact.Model {

    @Inject
    Gson gson;

    @Inject
    public ExpressPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes the caller-built multipart or other body through as-is; all encoding is the caller's
     * job.
     */
    @Override
    public Observable<JsonObject> evaluate(RequestBody mImgFile) {
        return mRepositoryManager.obtainRetrofitService(ExpressPostService.class).evaluate(mImgFile);
    }

    @Override
    public Observable<ExpressTypeResponse> getExpressType(ExpressCompanyBean bean) {
        // The service call takes no arguments, so the result does not depend on the bean passed
        // in.
        return mRepositoryManager.obtainRetrofitService(ExpressPostService.class).getExpressType();
    }

    @Override
    public Observable<JsonObject> makeOrder(MakeOrderRequest value) {
        // Every field that Gson serializes from the request object goes into the JSON body sent to
        // the server.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(value));
        return mRepositoryManager.obtainRetrofitService(ExpressPostService.class).makeOrder(requestBody);
    }

    /**
     * Builds a fresh list on each call, so callers may modify it without affecting later calls.
     */
    @Override
    public List<ExpressWeightBean> getWeightList() {
        List<ExpressWeightBean> list = new ArrayList<>();
        // For i from 1 to 5 this yields ids 1 to 5 labelled "1KG" through "5KG".
        for (int i = 1; i < 6; i++) {
            list.add(new ExpressWeightBean(i, i + "KG"));
        }
        // The catch-all "other" entry uses id 0 and is appended last, giving six entries in total.
        list.add(new ExpressWeightBean(0, "其他"));
        return list;
    }

    @Override
    public Observable<JsonObject> getExpressAuth() {
        return mRepositoryManager.obtainRetrofitService(ExpressPostService.class).getExpressAuth();
    }

}
