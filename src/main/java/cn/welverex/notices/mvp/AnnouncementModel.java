/*
 * Forwards each of the three announcement requests to the HTTP service interface obtained from the
 * repository manager. Each observable is returned unchanged, so threading and error handling stay
 * with the caller.
 */
package cn.welverex.notices.mvp;

import cn.welverex.commom.entity.AnnouncementEntity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class AnnouncementModel extends BaseModel implements AnnouncementContract.Model {

    @Inject
    public AnnouncementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> getAnnouncementTitles() {
        // The service is requested from the repository manager on each call rather than kept in a
        // field.
        return mRepositoryManager.obtainRetrofitService(AnnouncementService.class).getAnnouncementTitles();
    }

    @Override
    public Observable<Map<String, Object>> getAnnouncementList(int pageSize, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(AnnouncementService.class).getAnnouncementList(pageSize, pageNum);
    }

    @Override
    public Observable<AnnouncementEntity> getAnnouncementDetails(int announcementId) {
        return mRepositoryManager.obtainRetrofitService(AnnouncementService.class).getAnnouncementDetails(announcementId);
    }
}
