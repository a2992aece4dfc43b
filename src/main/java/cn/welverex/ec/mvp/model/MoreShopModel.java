/*
 * Implements the shop-list Model by returning the Observable from OnlineMallService's getMoreShop,
 * with no parameters and no transformation.
 */
package cn.welverex.ec.mvp.model;

import cn.welverex.commom.entity.MoreShopInfo;
import cn.welverex.commom.mvp.model.service.OnlineMallService;
import cn.welverex.ec.mvp.contract.MoreShopContract;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class MoreShopModel extends BaseModel implements MoreShopContract.Model {

    @Inject
    public MoreShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<MoreShopInfo>> loadMoreShop() {
        // The service is obtained from the repository manager on each call, not cached in a field.
        return mRepositoryManager.obtainRetrofitService(OnlineMallService.class).getMoreShop();
    }

}
