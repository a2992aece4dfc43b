/*
 * Routed service that fetches one page of news feed items through the app's Retrofit repository.
 * init stores the Context that getNews later uses to reach the app component, so init must come
 * first.
 */
package cn.welverex.basebiz.component.service;

import android.content.Context;

import cn.welverex.basebiz.mvp.model.api.DiscoveryService;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;
import cn.welverex.lzm.common.service.iservice.discovery.INewsService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;

@Route(path = "/basebiz/service/NewsService")
public class NewsService implements INewsService {
    private Context context;

    @Override
    public Observable<ListResponse<FeedInfoEntity>> getNews(int start, int size) {
        // The API is looked up on every call. start and size go through unchanged to getFeedList.
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(DiscoveryService.class)
                .getFeedList(start, size);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
