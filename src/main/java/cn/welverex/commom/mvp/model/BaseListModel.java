/*
 * Loads any list by request path. loadList hands the caller's url and parameter map to
 * BaseListService.load, in that order, and returns the raw response map, so turning it into
 * entities happens elsewhere. loadUnReadMsg uses the same service for the unread-message request.
 */
package cn.welverex.commom.mvp.model;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.service.BaseListService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class BaseListModel extends BaseModel implements BaseListContract.Model {

    @Inject
    public BaseListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<Map<String, Object>> loadList(Map<String, Object> postData, String url) {
        return mRepositoryManager.obtainRetrofitService(BaseListService.class).load(url, postData);
    }

    @Override
    public Observable<Map<String, Object>> loadUnReadMsg() {
        return mRepositoryManager.obtainRetrofitService(BaseListService.class).loadUnReadMsg();
    }
}
