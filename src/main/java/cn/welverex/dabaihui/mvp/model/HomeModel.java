/*
 * Gathers home screen data from two kinds of source: landscapes and menus come from the Retrofit
 * HomeService through the repository manager, while news and activities come from service objects
 * looked up through ARouter when the model is built. Every method returns the source's Observable
 * unchanged.
 */
package cn.welverex.dabaihui.mvp.model;

import cn.welverex.dabaihui.mvp.contract.HomeContract;
import cn.welverex.dabaihui.mvp.model.api.HomeService;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;
import cn.welverex.lzm.common.service.iservice.discovery.IActivitiesService;
import cn.welverex.lzm.common.service.iservice.discovery.INewsService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class HomeModel extends BaseModel implements HomeContract.Model {
    /**
     * Both services are resolved once in the constructor and reused by getNews and getDiscoveries.
     */
    INewsService newsService;
    IActivitiesService activitiesService;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The cast assumes the object routed at each path implements the interface; otherwise
        // construction fails with a ClassCastException.
        newsService = (INewsService) ARouter.getInstance().build("/basebiz/service/NewsService").navigation();
        activitiesService = (IActivitiesService) ARouter.getInstance().build("/basebiz/service/ActivitiesService").navigation();
    }

    @Override
    public Observable<Map<String, Object>> getMenus(int parentId) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getMenus(parentId);
    }

    @Override
    public Observable<ListResponse<FeedInfoEntity>> getNews(int currPage, int pageSize) {
        return newsService.getNews(currPage, pageSize);
    }

    @Override
    public Observable<ListResponse<DiscoveryEntity>> getDiscoveries(int currPage, int pageSize) {
        // Home screen discoveries are served by the activities service, with the page arguments
        // forwarded as is.
        return activitiesService.getActivities(currPage, pageSize);
    }

    @Override
    public Observable<Map<String, Object>> getLandscape() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getLandscape();
    }
}
