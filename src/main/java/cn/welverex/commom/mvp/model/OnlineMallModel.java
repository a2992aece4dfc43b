/*
 * Loads mall category groups by passing the type code, such as FOOD_INDEX (21), and the possibly
 * null typeValue straight to OnlineMallService. It fetches that service from the repository
 * manager on each call. It returns the raw response map, which must still be parsed into
 * GroupCategory entries.
 */
package cn.welverex.commom.mvp.model;

import cn.welverex.commom.mvp.contract.ec.OnlineMallContract;
import cn.welverex.commom.mvp.model.service.OnlineMallService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class OnlineMallModel extends BaseModel implements OnlineMallContract.Model {
    @Inject
    public OnlineMallModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> loadGroup(int type, Integer typeValue) {
        return mRepositoryManager.obtainRetrofitService(OnlineMallService.class).loadGroup(type, typeValue);
    }
}
