/*
 * Each method makes one call on the ActivityService Retrofit interface and returns that call's
 * Observable unchanged, so the caller handles subscribing, threading and errors. The service is
 * fetched from the repository manager inherited from BaseModel on every call, and no state is kept
 * between calls. addInteractive is the only method that builds a request body; the others pass
 * their id as a plain argument.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.basebiz.mvp.contract.ActivityContract;
import cn.welverex.basebiz.mvp.model.api.ActivityService;
import cn.welverex.commom.util.BodyBuilder;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ActivityModel extends BaseModel implements ActivityContract.Model {

    @Inject
    public ActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> attendAct(int id) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class)
                .attendAct(id);
    }

    @Override
    public Observable<ActDetailBean> getActDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class)
                .getActDetail(id);
    }

    @Override
    public Observable<Map<String, Object>> addInteractive(String interactiveId) {
        // The string id becomes a request body through BodyBuilder.build rather than going through
        // as a plain argument.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class)
                .addInteractive(BodyBuilder.build(interactiveId));
    }

    @Override
    public Observable<Map<String, Object>> likeInteractive(int interactiveId) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class)
                .likeInteractive(interactiveId);
    }
}
