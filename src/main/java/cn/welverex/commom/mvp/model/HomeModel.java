/*
 * Feeds the home screen by routing each load to one of four services. HomeService and
 * BannerService are Retrofit interfaces taken from the repository manager. The news and activity
 * services are looked up through ARouter by path when the model is built. Most results come back
 * as raw maps, while news, activities and banners arrive already typed.
 */
package cn.welverex.commom.mvp.model;

import cn.welverex.commom.mvp.contract.home.HomeContract;
import cn.welverex.commom.mvp.model.api.HomeService;
import cn.welverex.commom.mvp.model.service.BannerService;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;
import cn.welverex.lzm.common.service.iservice.discovery.IActivitiesService;
import cn.welverex.lzm.common.service.iservice.discovery.INewsService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeModel extends BaseModel implements HomeContract.Model {
    //取新闻
    INewsService mNewsService = (INewsService) ARouter.getInstance()
            .build("/basebiz/service/NewsService")
            .navigation();
    //取活动
    IActivitiesService mActivitiesService = (IActivitiesService) ARouter.getInstance()
            .build("/basebiz/service/ActivitiesService")
            .navigation();

    /**
     * The field initializers above run right after super returns, so both ARouter lookups happen
     * once per HomeModel, at construction. ARouter must therefore be initialized before a
     * HomeModel is built.
     */
    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> loadHomeData(int type) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHomeData(type);
    }

    @Override
    public Observable<Map<String, Object>> loadGoodsRecommend(int type, Integer categoryId) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getGroupRecommend(type, categoryId);
    }

    @Override
    public Observable<Map<String, Object>> loadNoticeList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getNoticeList();
    }

    @Override
    public Observable<Map<String, Object>> loadAnnouncementTitles() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAnnouncementTitles();
    }

    /**
     * The interface names these ints industry and rows, while here they are rows and page. Both go
     * to getNews in the order received; for example, loadNews(3, 10) calls getNews(3, 10).
     */
    @Override
    public Observable<ListResponse<FeedInfoEntity>> loadNews(int rows, int page) {
        return mNewsService.getNews(rows, page);
    }

    /**
     * This is the same pass-through as loadNews, but to the ARouter-resolved activities service.
     */
    @Override
    public Observable<ListResponse<DiscoveryEntity>> loadDiscoveries(int rows, int page) {
        return mActivitiesService.getActivities(rows, page);
    }

    @Override
    public Observable<Map<String, Object>> loadLandScape() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getLandscape();
    }

    @Override
    public Observable<Map<String, Object>> loadUnionService() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUnionService();
    }

    /**
     * Uses BannerService rather than HomeService, which is the same call that BannerModel makes.
     */
    @Override
    public Observable<List<BannerInfoEntity>> loadBanner(int type) {
        return mRepositoryManager.obtainRetrofitService(BannerService.class).loadBanner(type);
    }
}
