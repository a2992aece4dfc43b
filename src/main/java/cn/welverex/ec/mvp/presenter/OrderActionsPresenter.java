/*
 * Fetches the actions available for an order type and passes them to the view. getActions tells
 * the view a request has started and runs the model's request on an io thread. On the main thread
 * it then calls onResult with true and the list, or with false, null and the error message.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.ec.entity.OrderAction;
import cn.welverex.ec.mvp.contract.OrderActionContract;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 订单可用操作Presenter
 */

public class OrderActionsPresenter extends BasePresenter<OrderActionContract.Model, OrderActionContract.View> implements OrderActionContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OrderActionsPresenter(OrderActionContract.Model model, OrderActionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void getActions(int orderType) {
        // orderType goes to the model unchanged. The io subscribeOn nearest the source picks the
        // thread for the request. The second subscribeOn makes onRequesting run on the main
        // thread.
        mModel.getActions(orderType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<List<OrderAction>>(mErrorHandler) {

                    @Override
                    public void onNext(List<OrderAction> orderActions) {
                        mRootView.onResult(true, orderActions, "");
                    }

                    @Override
                    protected void onError(int codeType, int code, String message) {
                        mRootView.onResult(false, null, message);
                    }
                });


    }
}
