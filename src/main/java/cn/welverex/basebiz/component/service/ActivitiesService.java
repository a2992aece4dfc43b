/*
 * Routed service that fetches one page of activities from the app's Retrofit repository. init
 * stores the Context, and getActivities uses it to reach the app component. init must therefore
 * run before any fetch.
 */
package cn.welverex.basebiz.component.service;

import android.content.Context;

import cn.welverex.basebiz.mvp.model.api.ActivityService;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.iservice.discovery.IActivitiesService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;

@Route(path = "/basebiz/service/ActivitiesService")
public class ActivitiesService implements IActivitiesService {
    private Context context;

    @Override
    public Observable<ListResponse<DiscoveryEntity>> getActivities(int start, int size) {
        // The Retrofit API is looked up again on each call rather than cached. start and size are
        // passed straight through as paging values, and the request runs only when the Observable
        // is subscribed.
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ActivityService.class)
                .getActivites(start, size);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
