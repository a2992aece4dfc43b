/*
 * Requests a shopping-cart preview from the model for a given simple preview and reports the
 * outcome to the view. The request is subscribed on the io scheduler and observed on the Android
 * main thread. Unlike ShopPresenter, it is not bound to the view's lifecycle, so each callback
 * checks mRootView for null first. On failure the view receives false, null and the error message;
 * on success it receives true, the preview and an empty message.
 */
package cn.welverex.ec.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.ec.entity.ShopCartPreviewEntity;
import cn.welverex.ec.entity.ShopCartSimplePreviewEntity;
import cn.welverex.ec.mvp.contract.ShoppingCartContract;

import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.Model, ShoppingCartContract.View> implements ShoppingCartContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ShoppingCartPresenter(ShoppingCartContract.Model model, ShoppingCartContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void loadShopCartPreview(ShopCartSimplePreviewEntity simplePreviewEntity) {
        // The simplePreviewEntity is passed to the model unchanged; this class does not read it.
        mModel.loadShopCartPreview(simplePreviewEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<ShopCartPreviewEntity>(mErrorHandler) {

                    @Override
                    protected void onError(int code, int errorCode, String msg) {
                        // With no lifecycle binding, a response can arrive at any time after the
                        // call; a null mRootView makes the result be dropped silently.
                        if (mRootView != null) {
                            mRootView.onShoppingCartPreview(false, null, msg);
                        }
                    }

                    @Override
                    public void onNext(ShopCartPreviewEntity shopCartPreviewEntity) {
                        if (mRootView != null) {
                            // An empty string stands for "no message", so the view can use the
                            // same callback for both outcomes.
                            mRootView.onShoppingCartPreview(true, shopCartPreviewEntity, "");
                        }
                    }
                });
    }


}
