/*
 * Implements the goods-detail Model on top of GoodsService. Loading the detail is a plain
 * pass-through. Loading the specification first turns the id list into one comma-separated string,
 * which the service then receives together with the goods id.
 */
package cn.welverex.ec.mvp.model;

import cn.welverex.commom.mvp.model.service.GoodsService;
import cn.welverex.ec.mvp.contract.GoodsDetailContract;
import cn.welverex.lzm.common.service.entity.ec.GoodsDetail;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GoodsDetailModel extends BaseModel implements GoodsDetailContract.Model {
    @Inject
    public GoodsDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GoodsDetail> loadItemInfo(int goodsId) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).loadItemInfo(goodsId);
    }

    @Override
    public Observable<GoodsInfoEntity> loadGoodsFormat(int goodsId, List<Integer> ids) {
        // 规格 id 以逗号拼接
        StringBuilder format = new StringBuilder();
        // A null list and an empty list both leave the builder empty, so the service receives an
        // empty string.
        if (ids != null) {
            if (ids.size() == 0) {
                format = new StringBuilder();
            } else if (ids.size() == 1) {
                format = new StringBuilder(String.valueOf(ids.get(0)));
            } else {

                // Handles two or more ids. The first pass starts a new builder and each later pass
                // prefixes a comma; for example, [3, 7, 9] produces "3,7,9", with no trailing
                // comma.
                for (int i = 0; i < ids.size(); i++) {
                    if (i == 0) {
                        format = new StringBuilder(String.valueOf(ids.get(0)));
                    } else {
                        format.append(",");
                        format.append(ids.get(i));
                    }
                }

            }
        }

        // The string is built entirely in the model, so callers pass a List<Integer> and never
        // deal with the separator.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).loadGoodsFormat(goodsId, format.toString());
    }
}
