/*
 * Implements the cart-preview Model: the simple preview entity is serialized into a request body
 * and sent through ShoppingCartService, and the resulting Observable is returned.
 */
package cn.welverex.ec.mvp.model;

import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.ec.entity.ShopCartPreviewEntity;
import cn.welverex.ec.entity.ShopCartSimplePreviewEntity;
import cn.welverex.ec.mvp.contract.ShoppingCartContract;
import cn.welverex.ec.mvp.model.api.ShoppingCartService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ShoppingCartModel extends BaseModel implements ShoppingCartContract.Model {
    @Inject
    public ShoppingCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ShopCartPreviewEntity> loadShopCartPreview(ShopCartSimplePreviewEntity entity) {
        // The entity object itself goes to BodyBuilder, so its fields become the request body as
        // they are, with no field selection.
        RequestBody body = BodyBuilder.build(entity);
        return mRepositoryManager.obtainRetrofitService(ShoppingCartService.class).loadShoppingCartPreview(body);
    }
}
