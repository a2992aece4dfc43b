/*
 * Implements the activity Model by forwarding each call to the ActivityService Retrofit interface
 * obtained from the injected repository manager and returning its Observable unchanged; the only
 * local work is wrapping interactive content into a request body.
 */
package cn.welverex.discovery.mvp.model;

import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.discovery.api.ActivityService;
import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.discovery.mvp.contract.ActivityContract;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ActivityModel extends BaseModel implements ActivityContract.Model {

    /**
     * The manager is handed to BaseModel through super, and every method here reaches it as
     * mRepositoryManager.
     */
    @Inject
    public ActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<Map<String, Object>> attendAct(int id) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).attendAct(id);
    }

    @Override
    public Observable<ActDetailBean> getActDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getActDetail(id);
    }

    @Override
    public Observable<Map<String, Object>> addInteractive(String content) {
        // The raw String is wrapped by BodyBuilder.build because the service method takes a
        // RequestBody rather than plain text.
        RequestBody body = BodyBuilder.build(content);
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).addInteractive(body);
    }

    @Override
    public Observable<Map<String, Object>> likeInteractive(int id) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).likeInteractive(id);
    }
}
