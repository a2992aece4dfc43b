/*
 * Answers the platform service presenter's requests by forwarding each one to the Retrofit-backed
 * PlatformServiceService from the repository manager. Parameters pass through unchanged and each
 * Observable is returned as is, so parsing, scheduling and error handling are left to the service
 * and the caller.
 */
package cn.welverex.dabaihui.mvp.model;

import cn.welverex.dabaihui.entity.CompanyStyleMenuEntity;
import cn.welverex.dabaihui.entity.ServiceNewsDetailEntity;
import cn.welverex.dabaihui.entity.ServiceNewsEntity;
import cn.welverex.dabaihui.entity.SimpleContentEntity;
import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;
import cn.welverex.dabaihui.mvp.model.api.PlatformServiceService;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class PlatformServiceModel extends BaseModel implements PlatformServiceContract.Model {

    /**
     * Created by Dagger through this injected constructor, and the manager becomes the inherited
     * mRepositoryManager used by every method.
     */
    @Inject
    public PlatformServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> getMenus(int parentId) {
        // Menus arrive as an untyped map, leaving extraction to the presenter.
        return mRepositoryManager.obtainRetrofitService(PlatformServiceService.class).getMenus(parentId);
    }

    @Override
    public Observable<SimpleContentEntity> getServiceContent(int id) {
        return mRepositoryManager.obtainRetrofitService(PlatformServiceService.class).getServiceContent(id);
    }

    @Override
    public Observable<ListResponse<ServiceNewsEntity>> loadServiceNews(int type, int page, int pageSize) {
        // The type, page and pageSize values go to the service in this order.
        return mRepositoryManager.obtainRetrofitService(PlatformServiceService.class).loadServiceNews(type, page, pageSize);
    }

    @Override
    public Observable<ServiceNewsDetailEntity> loadServiceNewsDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(PlatformServiceService.class).loadServiceNewsDetail(id);
    }

    @Override
    public Observable<ListResponse<CompanyStyleMenuEntity>> loadCompanyStyleList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(PlatformServiceService.class).loadCompanyStyleList(page, pageSize);
    }
}
