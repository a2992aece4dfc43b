/*
 * Implements the shop Model by forwarding shop detail and paged goods requests to
 * OnlineMallService and returning its Observables unchanged.
 */
package cn.welverex.ec.mvp.model;

import cn.welverex.commom.entity.ec.ShopInfoEntity;
import cn.welverex.commom.mvp.model.service.OnlineMallService;
import cn.welverex.ec.mvp.contract.ShopContract;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ShopModel extends BaseModel implements ShopContract.Model {

    @Inject
    public ShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ShopInfoEntity> loadShop(int shopId) {
        // The contract's loadShop maps onto the service method onLoadShopDetail.
        return mRepositoryManager.obtainRetrofitService(OnlineMallService.class).onLoadShopDetail(shopId);
    }

    @Override
    public Observable<ListResponse<GoodsInfoEntity>> loadGoodsList(int shopId, int page, int pageSize) {
        // shopId, page and pageSize pass straight to onLoadGoodsList, and the ListResponse comes
        // back untouched.
        return mRepositoryManager.obtainRetrofitService(OnlineMallService.class).onLoadGoodsList(shopId, page, pageSize);
    }
}
