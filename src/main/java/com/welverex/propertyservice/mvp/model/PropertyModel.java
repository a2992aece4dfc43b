/*
 * Implements the property model by forwarding each call to the PropertyService Retrofit interface
 * obtained from the repository manager. String or JSON payloads are turned into request bodies
 * first. It holds no state of its own beyond the inherited manager.
 */
package com.welverex.propertyservice.mvp.model;

import cn.welverex.commom.util.BodyBuilder;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welverex.propertyservice.api.PropertyService;
import com.welverex.propertyservice.entity.PropertyDetailBean;
import com.welverex.propertyservice.mvp.contract.PropertyContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class PropertyModel extends BaseModel implements PropertyContract.Model {

    @Inject
    public PropertyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> getRepairType() {
        // The service is looked up on every call rather than stored in a field.
        return mRepositoryManager.obtainRetrofitService(PropertyService.class).getRepairType();
    }

    @Override
    public Observable<Map<String, Object>> getList(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(PropertyService.class).getList(pageNum, pageSize);
    }

    @Override
    public Observable<Map<String, Object>> propScore(int id, String content) {
        // content goes to BodyBuilder unchanged; no formatting happens here.
        RequestBody body = BodyBuilder.build(content);

        return mRepositoryManager.obtainRetrofitService(PropertyService.class).propScore(id, body);
    }

    @Override
    public Observable<PropertyDetailBean> propDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(PropertyService.class).propDetail(id);
    }

    @Override
    public Observable<Map<String, Object>> add(JSONObject json) {
        // The JSON object is serialized with toString before being wrapped, so a null json throws
        // NullPointerException here before any request is made.
        RequestBody body = BodyBuilder.build(json.toString());

        return mRepositoryManager.obtainRetrofitService(PropertyService.class).add(body);
    }
}
