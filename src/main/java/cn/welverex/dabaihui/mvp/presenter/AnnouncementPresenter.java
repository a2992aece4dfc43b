/*
 * Drives the announcement screen. Each public method asks the model for one announcement request,
 * runs the network call on the IO scheduler, shows loading on the main thread, and hands the
 * outcome to one view callback with a success flag. Map payloads are unpacked by key and turned
 * into typed lists through a Gson round trip, while details arrive already typed. Subscriptions
 * are bound to the view's lifecycle, and each failure path reports false with a null payload and
 * an empty message.
 */
package cn.welverex.dabaihui.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.AnnouncementEntity;
import cn.welverex.dabaihui.mvp.contract.AnnouncementContract;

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
 * Description: 公司公告-PresentImpl
 */
public class AnnouncementPresenter extends BasePresenter<AnnouncementContract.Model, AnnouncementContract.View> implements AnnouncementContract.Presenter {

    /**
     * This field is set by field injection after the constructor returns, so it is still null
     * inside the constructor. It is read only when a request method builds its subscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * One Gson instance is shared by the onNext callbacks for the map-to-list conversions.
     */
    private Gson gson = new Gson();

    /**
     * Passes the model and view to BasePresenter, which exposes them to the request methods as
     * mModel and mRootView.
     */
    @Inject
    public AnnouncementPresenter(AnnouncementContract.Model model, AnnouncementContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }

    @Override
    public void getAnnouncementTitles() {
        // The first subscribeOn sends the request to the IO scheduler. The later
        // subscribeOn(mainThread) affects only doOnSubscribe, so showLoading runs on the main
        // thread, and observeOn delivers the results on the main thread as well.
        mModel.getAnnouncementTitles()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        Object titles = map.get("titles");
                        // The raw titles value is written back to JSON and parsed as List<String>.
                        // If the key is missing, get returns null, toJson produces "null",
                        // fromJson returns null, and the view still receives success with a null
                        // list.
                        List<String> titlesList = gson.fromJson(gson.toJson(titles), new TypeToken<List<String>>() {
                        }.getType());
                        mRootView.onAnnouncementTitles(true, titlesList, "");
                    }

                    @Override
                    protected void onError(int code, int errorType, String errorMessage) {
                        // LzmErrorHandleSubscriber hands over a code, a type and a message, but
                        // all three are dropped here, so the view learns only that the call
                        // failed.
                        mRootView.onAnnouncementTitles(false, null, "");
                    }
                });
    }

    @Override
    public void getAnnouncementList(int pageSize, int pageNum) {
        // Arguments are forwarded in pageSize, pageNum order to match the service signature.
        // Swapping them would fetch the wrong page: pageSize 10 and pageNum 2 would become page 10
        // with 2 items per page.
        mModel.getAnnouncementList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        Object t = map.get("list");
                        // The page sits under the list key and is rebuilt as AnnouncementEntity
                        // objects by the same JSON round trip, so titlesList holds entities rather
                        // than titles.
                        List<AnnouncementEntity> titlesList = gson.fromJson(gson.toJson(t), new TypeToken<List<AnnouncementEntity>>() {
                        }.getType());
                        mRootView.onAnnouncementList(true, titlesList, "");
                    }

                    @Override
                    protected void onError(int code, int errorType, String errorMessage) {
                        mRootView.onAnnouncementList(false, null, "");
                    }
                });
    }

    @Override
    public void getAnnouncementDetails(int announcementId) {
        // The converter binds details to AnnouncementEntity directly, so no unpacking is needed
        // and the entity reaches the view as received.
        mModel.getAnnouncementDetails(announcementId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<AnnouncementEntity>(mErrorHandler) {
                    @Override
                    public void onNext(AnnouncementEntity announcementEntity) {
                        mRootView.onAnnouncementDetails(true, announcementEntity, "");
                    }

                    @Override
                    protected void onError(int code, int errorType, String errorMessage) {
                        mRootView.onAnnouncementDetails(false, null, "");
                    }
                });
    }
}
