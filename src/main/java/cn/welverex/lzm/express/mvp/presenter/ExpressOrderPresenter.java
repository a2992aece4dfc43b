/*
 * Presenter for an order's detail screen: it loads detail, updates (confirms or cancels) and
 * prepays orders through the model, and reports each outcome to the view. Every call runs the
 * network work on the io scheduler, delivers on the main thread and is bound to the view's
 * lifecycle, so it is dropped when the view goes away. A successful confirm (type 3) chains into
 * getOrderDetail so the view refreshes. mErrorHandler must be injected before any call, since
 * every subscriber is built with it.
 */
package cn.welverex.lzm.express.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.lzm.express.mvp.contract.ExpressOrderContact;
import cn.welverex.lzm.express.mvp.model.entity.ExpressOrderDetail;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ExpressOrderPresenter extends BasePresenter<ExpressOrderContact.Model, ExpressOrderContact.View> {
      @Inject
      RxErrorHandler mErrorHandler;

      @Inject
      public ExpressOrderPresenter(ExpressOrderContact.Model model, ExpressOrderContact.View rootView) {
            super(model, rootView);
      }

      @Override
      public void onStart() {

      }

      /**
       * Retries a failing request up to 3 times, 2 seconds apart; shows loading on subscribe and
       * hides it in doFinally, which runs on success, error or disposal alike.
       */
      public void getOrderDetail(int orderId) {

            // The first subscribeOn, nearest the source, decides where the request runs; the later
            // mainThread one does not move it.
            mModel.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ExpressOrderDetail>(mErrorHandler) {
                      @Override
                      public void onNext(ExpressOrderDetail orderDetail) {
                            mRootView.onDetail(orderDetail);
                      }

                      @Override
                      protected void onError(int code,int subCode, String errorMessage) {
                            mRootView.onDetailErr(errorMessage);
                      }
                });

      }

      /**
       * 取消订单或确认取货
       */
      public void updateOrder(int orderId, int type) {
            // No retries and no loading indicator. Type 3 reports a confirmation and then reloads
            // detail; type 1 reports a cancel; any other type gets neither a success nor an error
            // callback.
            mModel.updateOrder(orderId, type).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                      @Override
                      public void onNext(JsonObject jsonObject) {
                            if (type == 3) {
                                  mRootView.onConfirmOrder(true, "确认寄件成功");
                                  getOrderDetail(orderId);
                            }
                            else if (type == 1) {
                                  mRootView.onCancelOrder(true, "");
                            }
                      }

                      @Override
                      protected void onError(int code,int subCode, String errorMessage) {
                            if (type == 3) {
                                  mRootView.onConfirmOrder(false, errorMessage);
                            }
                            else if (type == 1) {
                                  mRootView.onCancelOrder(false, errorMessage);
                            }
                      }
                });
      }


      /**
       * Expects the prepay reply to carry a string sign, which is handed to onPay(true, sign); on
       * failure the same callback receives the error message instead.
       */
      public void payOrder(int orderId) {
            mModel.payOrder(orderId)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(0, 0))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new LzmErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                  @Override
                  public void onNext(JsonObject jsonObject) {
                        // If the reply has no sign field, get returns null and getAsString throws
                        // inside onNext.
                        String sign = jsonObject.get("sign").getAsString();
                        mRootView.onPay(true, sign);
                  }

                  @Override
                  protected void onError(int code,int subCode, String errorMessage) {
                        mRootView.onPay(false, errorMessage);
                  }
            });
      }

      @Override
      public void onDestroy() {

      }
}
