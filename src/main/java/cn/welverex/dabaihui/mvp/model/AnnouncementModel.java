/*
 * Fetches announcement data for the presenter by delegating each request to the Retrofit-backed
 * AnnouncementService obtained from the injected repository manager, returning its Observable
 * unchanged.
 */
package cn.welverex.dabaihui.mvp.model;

import cn.welverex.commom.entity.AnnouncementEntity;
import cn.welverex.dabaihui.mvp.contract.AnnouncementContract;
import cn.welverex.dabaihui.mvp.model.api.AnnouncementService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class AnnouncementModel extends BaseModel implements AnnouncementContract.Model {

    /**
     * Dagger builds this model through the injected constructor, and the manager is then used
     * through the inherited mRepositoryManager field.
     */
    @Inject
    public AnnouncementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> getAnnouncementTitles() {
        // The service is looked up on each call rather than held in a field, and no mapping,
        // caching or error handling is added here.
        return mRepositoryManager.obtainRetrofitService(AnnouncementService.class).getAnnouncementTitles();
    }

    @Override
    public Observable<Map<String, Object>> getAnnouncementList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(AnnouncementService.class).getAnnouncementList(page, pageSize);
    }

    @Override
    public Observable<AnnouncementEntity> getAnnouncementDetails(int id) {
        return mRepositoryManager.obtainRetrofitService(AnnouncementService.class).getAnnouncementDetails(id);
    }
}
