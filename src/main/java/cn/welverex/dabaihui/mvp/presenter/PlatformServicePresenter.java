/*
 * Loads platform-service data (menu groups, menu content, paged service news, a news detail and a
 * paged company-style list) through the model and hands each result to the view. Each public
 * method runs the same pipeline: the model request runs on an IO thread, the view shows loading
 * when the subscription starts, and results come back on the main thread. Each pipeline is bound
 * to the view's lifecycle and reports through one view callback with a success flag, the data
 * (null on failure) and a message (empty on success). Error translation comes from the injected
 * error handler, which every subscriber receives.
 */
package cn.welverex.dabaihui.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.dabaihui.entity.CompanyStyleMenuEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.dabaihui.entity.ServiceNewsDetailEntity;
import cn.welverex.dabaihui.entity.ServiceNewsEntity;
import cn.welverex.dabaihui.entity.SimpleContentEntity;
import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 平台服务
 */
public class PlatformServicePresenter extends BasePresenter<PlatformServiceContract.Model, PlatformServiceContract.View> implements PlatformServiceContract.Presenter {

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor; it must be in place before any load method is called, because each subscriber
     * is built with it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Only getMenus uses it, to turn the untyped map response into typed menu groups.
     */
    private Gson mGson;

    @Inject
    public PlatformServicePresenter(PlatformServiceContract.Model model, PlatformServiceContract.View rootView) {
        super(model, rootView);
        mGson = new Gson();
    }

    @Override
    public void getMenus(int type) {
        // The first subscribeOn decides the thread the model request runs on (IO); the later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so showLoading touches the
        // view on the main thread.
        mModel.getMenus(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<Map<String, Object>>bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> response) {
                        // The map holds whatever Gson produced for the untyped response, so "list"
                        // is serialised back to JSON and parsed again with a TypeToken to get real
                        // MenuGroup objects. If "list" is absent, toJson yields "null", fromJson
                        // returns null, and the view is told success with a null list.
                        Object data = response.get("list");
                        List<MenuGroup> menuGroups = mGson.fromJson(mGson.toJson(data),
                                new TypeToken<List<MenuGroup>>() {
                                }.getType());
                        mRootView.onMenuGroup(true, menuGroups, "");
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        // Failures reach the view with null data and the handler's message; the
                        // view must check the boolean flag rather than the data.
                        mRootView.onMenuGroup(false, null, message);
                    }
                });
    }

    @Override
    public void getServiceContent(int id) {
        // Same thread and lifecycle pattern as getMenus, but the model already returns a typed
        // entity, so no Gson step is needed.
        mModel.getServiceContent(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SimpleContentEntity>bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<SimpleContentEntity>(mErrorHandler) {

                    @Override
                    public void onNext(SimpleContentEntity data) {
                        mRootView.onMenuContent(true, data, "");
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onMenuContent(false, null, message);
                    }
                });
    }

    @Override
    public void loadServiceNews(int pageIndex, int pageSize, int newsType) {
        // The paging values and news type go to the model unchanged; the whole ListResponse, not
        // just its items, is passed to the view.
        mModel.loadServiceNews(pageIndex, pageSize, newsType).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ListResponse<ServiceNewsEntity>>bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<ServiceNewsEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(ListResponse<ServiceNewsEntity> data) {
                        mRootView.onServiceNews(true, data, "");
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onServiceNews(false, null, message);

                    }
                });
    }

    @Override
    public void loadServiceNewsDetail(int id) {
        // Fetches one news item by id; on failure the view receives null and the message.
        mModel.loadServiceNewsDetail(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ServiceNewsDetailEntity>bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ServiceNewsDetailEntity>(mErrorHandler) {

                    @Override
                    public void onNext(ServiceNewsDetailEntity data) {
                        mRootView.onServiceNewsDetail(true, data, "");
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onServiceNewsDetail(false, null, message);

                    }
                });
    }

    @Override
    public void loadCompanyStyleList(int pageIndex, int pageSize) {
        // Paged like loadServiceNews; success and failure both go through onCompanyStyleList.
        mModel.loadCompanyStyleList(pageIndex, pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<ListResponse<CompanyStyleMenuEntity>>bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<CompanyStyleMenuEntity>>(mErrorHandler) {
                               @Override
                               public void onNext(ListResponse<CompanyStyleMenuEntity> data) {
                                   mRootView.onCompanyStyleList(true, data, "");
                               }

                               @Override
                               protected void onError(int code, int subCode, String message) {
                                   mRootView.onCompanyStyleList(false, null, message);
                               }
                           }
                );
    }
}
