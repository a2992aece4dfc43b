/*
 * Reads and changes the status of one visit through VisitorService, with the visit identified by a
 * long visitId. Reads send the id alone, while changes put the new status in a request body.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.basebiz.mvp.contract.VisitorContract;
import cn.welverex.basebiz.mvp.model.api.VisitorService;
import cn.welverex.commom.util.BodyBuilder;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class VisitorModel extends BaseModel implements VisitorContract.Model {

    @Inject
    public VisitorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> getVisitStatus(long visitId) {
        return mRepositoryManager.obtainRetrofitService(VisitorService.class)
                .getVisitStatus(visitId);
    }

    @Override
    public Observable<Map<String, Object>> changeVisitStatus(long visitId, int status) {
        // status is the only body key, and visitId travels as a separate argument.
        RequestBody requestBody = new BodyBuilder()
                .put("status", status)
                .build();
        return mRepositoryManager.obtainRetrofitService(VisitorService.class)
                .changeVisitStatus(visitId, requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
