/*
 * Sends property-service requests and reports each outcome to the view through a callback that
 * carries a success flag. Each public method asks the model for an Observable and runs the request
 * on the io scheduler. It calls view.onRequesting() on the main thread when the subscription
 * starts and delivers the result on the main thread. The chain is tied to the view's lifecycle
 * only when the view is an Activity or a support Fragment. Responses that arrive as untyped maps
 * become typed beans: the shared Gson writes the map back to JSON and parses it with a TypeToken.
 * On failure the subscriber's code and subCode are dropped, and at most the message reaches the
 * view.
 */
package com.welverex.propertyservice.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welverex.propertyservice.entity.PropertyDetailBean;
import com.welverex.propertyservice.entity.PropertyServiceInfo;
import com.welverex.propertyservice.entity.RepairTypeBean;
import com.welverex.propertyservice.mvp.contract.PropertyContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONObject;

public class PropertyPresenter extends BasePresenter<PropertyContract.Model, PropertyContract.View> implements PropertyContract.Presenter {

    /**
     * One Gson instance serves every map-to-bean conversion in this presenter.
     */
    private Gson gson = new Gson();

    /**
     * Handed to every LzmErrorHandleSubscriber built here. It is field-injected after
     * construction, so it is still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager     mAppManager;
    @Inject
    Application    mApplication;

    /**
     * Model and view go to BasePresenter, and the request methods reach them through the inherited
     * mModel and mRootView.
     */
    @Inject
    public PropertyPresenter(PropertyContract.Model model, PropertyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void add(JSONObject json) {
        // The response map is never inspected, so any onNext counts as success and the view gets
        // onAddComplete(true, "").
        Observable<Map<String, Object>> mapObservable = mModel.add(json);
        // The subscribeOn nearest the source decides where the request runs, so the model call
        // runs on io. The later subscribeOn(mainThread) governs the part below it, so onRequesting
        // runs on the main thread, and observeOn brings results back to the main thread.
        mapObservable.subscribeOn(Schedulers.io())
                     .doOnSubscribe(disposable -> mRootView.onRequesting())
                     .subscribeOn(AndroidSchedulers.mainThread())
                     .observeOn(AndroidSchedulers.mainThread())
                     .compose((mRootView instanceof Activity || mRootView instanceof Fragment) ? RxLifecycleUtils.bindToLifecycle(mRootView) : ((observable) -> observable))
                     .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                         @Override
                         public void onNext(Map<String, Object> value) {
                             mRootView.onAddComplete(true, "");
                         }

                         @Override
                         protected void onError(int code, int subCode, String message) {
                             // The failure callback receives false and the message only; code and
                             // subCode are discarded.
                             mRootView.onAddComplete(false, message);
                         }
                     });
    }

    @Override
    public void getServiceList(int page, int pageSize) {
        // Paging values are forwarded unchanged, so getServiceList(2, 10) calls mModel.getList(2,
        // 10).
        Observable<Map<String, Object>> mapObservable = mModel.getList(page, pageSize);
        mapObservable.subscribeOn(Schedulers.io())
                     .doOnSubscribe(disposable -> mRootView.onRequesting())
                     .subscribeOn(AndroidSchedulers.mainThread())
                     .observeOn(AndroidSchedulers.mainThread())
                     .compose((mRootView instanceof Activity || mRootView instanceof Fragment) ? RxLifecycleUtils.bindToLifecycle(mRootView) : ((observable) -> observable))
                     .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                         @Override
                         public void onNext(Map<String, Object> value) {
                             try {
                                 // An anonymous TypeToken subclass keeps the generic argument
                                 // ListResponse<PropertyServiceInfo> at runtime, which a plain
                                 // class literal would lose to erasure.
                                 Type type = new TypeToken<ListResponse<PropertyServiceInfo>>() {
                                 }.getType();
                                 // The untyped map is written back to a JSON string and re-read
                                 // into the typed response.
                                 ListResponse<PropertyServiceInfo> response = gson.fromJson(gson.toJson(value), type);
                                 mRootView.onPropertyServiceList(true, response, "");
                             } catch (JsonSyntaxException e) {
                                 // On a parse failure the exception is printed and the view
                                 // receives the failure callback.
                                 e.printStackTrace();
                                 mRootView.onPropertyServiceList(false, null, e.getMessage());
                             }
                         }

                         @Override
                         protected void onError(int code, int subCode, String message) {
                             // A failed request reaches the view as false, a null response and the
                             // subscriber's message.
                             mRootView.onPropertyServiceList(false, null, message);
                         }
                     });
    }

    @Override
    public void getRepairType() {
        Observable<Map<String, Object>> mapObservable = mModel.getRepairType();
        mapObservable.subscribeOn(Schedulers.io())
                     .doOnSubscribe(disposable -> mRootView.onRequesting())
                     .subscribeOn(AndroidSchedulers.mainThread())
                     .observeOn(AndroidSchedulers.mainThread())
                     .compose((mRootView instanceof Activity || mRootView instanceof Fragment) ? RxLifecycleUtils.bindToLifecycle(mRootView) : ((observable) -> observable))
                     .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                         @Override
                         public void onNext(Map<String, Object> value) {
                             Type type = new TypeToken<List<RepairTypeBean>>() {
                             }.getType();
                             // Only the "options" entry is converted. If that key is missing, Gson
                             // writes "null", parsing that returns null, and the view receives
                             // true with a null list.
                             List<RepairTypeBean> options = gson.fromJson(gson.toJson(value.get("options")), type);
                             mRootView.onRepairType(true, options);
                         }

                         @Override
                         protected void onError(int code, int subCode, String message) {
                             // No message is forwarded here; the view only learns that it failed.
                             mRootView.onRepairType(false, null);
                         }
                     });
    }

    @Override
    public void propScore(int id, String score) {
        // The id and score are passed straight to the model. The result map is ignored, and the
        // view only gets a boolean.
        Observable<Map<String, Object>> observable = mModel.propScore(id, score);
        observable.subscribeOn(Schedulers.io())
                  .doOnSubscribe(disposable -> mRootView.onRequesting())
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose((mRootView instanceof Activity || mRootView instanceof Fragment) ? RxLifecycleUtils.bindToLifecycle(mRootView) : ((mObservable) -> mObservable))
                  .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                      @Override
                      public void onNext(Map<String, Object> value) {
                          mRootView.onScoreComplete(true);
                      }

                      @Override
                      protected void onError(int code, int subCode, String message) {
                          mRootView.onScoreComplete(false);
                      }
                  });
    }

    @Override
    public void propDetail(int id) {
        // The model already returns a typed PropertyDetailBean, so no Gson conversion is needed
        // and the value goes to the view as received.
        Observable<PropertyDetailBean> observable = mModel.propDetail(id);
        observable.subscribeOn(Schedulers.io())
                  .doOnSubscribe(disposable -> mRootView.onRequesting())
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose((mRootView instanceof Activity || mRootView instanceof Fragment) ? RxLifecycleUtils.bindToLifecycle(mRootView) : ((mObservable) -> mObservable))
                  .subscribe(new LzmErrorHandleSubscriber<PropertyDetailBean>(mErrorHandler) {
                      @Override
                      public void onNext(PropertyDetailBean value) {
                          mRootView.onPropDetail(true, value);
                      }

                      @Override
                      protected void onError(int code, int subCode, String message) {
                          mRootView.onPropDetail(false, null);
                      }
                  });
    }


}
