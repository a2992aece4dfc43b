/*
 * Declares everything the home screen loads: menu groups, recommended goods, notices, announcement
 * titles, news, activities, landmarks, union services and banners. Each presenter load method has
 * a model counterpart that returns an Observable. Each has a view callback that carries a success
 * flag and a message, so both loaded data and failure text reach the view through the same method.
 */
package cn.welverex.commom.mvp.contract.home;

import cn.welverex.commom.entity.GroupCategoryEntity;
import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.commom.entity.NoticeEntity;
import cn.welverex.commom.entity.UnionServiceEntity;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeContract {

    /**
     * Some callback names differ from their loads: activities come from loadDiscoveries, and the
     * menu groups belong to loadHomeData.
     */
    interface View extends IView {
        //加载新闻列表回调
        void onNewsList(boolean isSuccess, ListResponse<FeedInfoEntity> feedInfoList, String msg);
        //加载活动列表回调
        void onActivitiesList(boolean isSuccess, ListResponse<DiscoveryEntity> listResponse, String msg);

        /**
         * Receives the home menu as MenuGroup entries; the matching model call, loadHomeData,
         * returns only a raw map, so these entries are built from that map before this callback
         * runs.
         */
        void onHomeMenuGroupList(boolean isSuccess, List<MenuGroup> modules, String msg);
        //加载商品轮播数据回调
        void onGoodsRecommendList(boolean isSuccess, List<GroupCategoryEntity> groupCategories, String msg);
        //公告列表回调
        void onNoticeList(boolean isSuccess, List<NoticeEntity> noticeEntities, String msg);
        //公告title回调
        void onAnnouncementTitles(boolean isSuccess, List<String> noticeTitles, String msg);
        //景点列表回调
        void onLandscapes(boolean isSuccess, List<LandscapeEntity> landscapeEntities, String msg);
        //联盟服务回调
        void onUnionService(boolean isSuccess, List<UnionServiceEntity> unionServiceEntities, String msg);
        //首页banner列表数据加载
        void onBannerList(boolean isSuccess, List<BannerInfoEntity> banners, String msg);
    }

    /**
     * Three of these methods return typed results: loadNews, loadDiscoveries and loadBanner. The
     * other six return the server response as Map<String, Object>, which must be turned into the
     * entity types the view callbacks expect.
     */
    interface Model extends IModel {
        //获取首页主菜单数据
        Observable<Map<String, Object>> loadHomeData(int type);
        //获取最新推荐 对应主菜单二级菜单数据
        Observable<Map<String, Object>> loadGoodsRecommend(int type, Integer categoryId);
        //公告列表
        Observable<Map<String, Object>> loadNoticeList();
        //社区公告数据加载
        Observable<Map<String, Object>> loadAnnouncementTitles();
        //新闻列表数据
        Observable<ListResponse<FeedInfoEntity>> loadNews(int industry, int rows);
        //活动列表数据
        Observable<ListResponse<DiscoveryEntity>> loadDiscoveries(int industry, int rows);
        //景点地标加载
        Observable<Map<String, Object>> loadLandScape();
        //联盟服务加载
        Observable<Map<String, Object>> loadUnionService();
        //首页banner列表数据加载
        Observable<List<BannerInfoEntity>> loadBanner( int type);
    }

    /**
     * The arguments pass straight to the matching model method; note the model spells it
     * loadLandScape. categoryId is a boxed Integer, so it may be null.
     */
    interface Presenter extends IPresenter {
        //加载新闻
        void loadNews(int industry, int rows);
        //加载活动
        void loadDiscoveries(int industry, int rows);
        //载入首页模块数据
        void loadHomeData(int type);
        //载入首页 最新推荐 画廊数据
        void loadGoodsRecommend(int type, Integer categoryId);
        //公告列表加载
        void loadNoticeList();
        //公告title加载
        void loadAnnouncementTitles();
        //景点地标加载
        void loadLandscape();
        //联盟服务加载
        void loadUnionService();
        //首页banner列表数据加载
        void loadBanner(int type);
    }
}
