/*
 * Loads a page of goods by forwarding type, page and pageSize unchanged to GoodsService, which it
 * obtains from the repository manager on each call. The Observable already yields a typed
 * ListResponse of GoodsInfoEntity, so no map parsing is needed.
 */
package cn.welverex.commom.mvp.model;

import cn.welverex.commom.mvp.contract.ec.GoodsContract;
import cn.welverex.commom.mvp.model.service.GoodsService;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GoodsModel extends BaseModel implements GoodsContract.Model {
    @Inject
    public GoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResponse<GoodsInfoEntity>> loadGoods(int type, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).loadGoods(type, page, pageSize);
    }
}
