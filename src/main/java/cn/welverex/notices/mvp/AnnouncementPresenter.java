/*
 * Drives the announcement screens. Each of the three requests takes the model's observable, runs
 * the network call on an IO thread, shows the view's loading state, delivers results on the main
 * thread and stops when the view's lifecycle ends. Success goes to the matching view callback with
 * true and an empty message. Errors reported through the error-handling subscriber call the same
 * callback with false and null data. Titles and the list arrive as generic maps and become typed
 * lists by a round trip through JSON.
 */
package cn.welverex.notices.mvp;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.AnnouncementEntity;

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

public class AnnouncementPresenter extends BasePresenter<AnnouncementContract.Model, AnnouncementContract.View> implements AnnouncementContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used only to re-map untyped response values into typed lists.
     */
    private Gson gson = new Gson();

    @Inject
    public AnnouncementPresenter(AnnouncementContract.Model model, AnnouncementContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
    }

    @Override
    public void getAnnouncementTitles() {
        // The first subscribeOn puts the network call on the IO pool, and the later
        // subscribeOn(mainThread) decides the thread for doOnSubscribe, so showLoading runs on the
        // main thread. bindToLifecycle disposes the stream when the view's lifecycle ends.
        mModel.getAnnouncementTitles()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> response) {
                        // Serialising the raw value and parsing it back with a TypeToken turns
                        // Gson's generic lists into a List<String>; for example ["A","B"] becomes
                        // a two-element list. A missing key gives null, toJson yields "null", and
                        // titleList is then null while isValid is still true.
                        Object titles = response.get("titles");
                        String x = gson.toJson(titles);
                        List<String> titleList = gson.fromJson(x, new TypeToken<List<String>>() {
                        }.getType());
                        mRootView.onAnnouncementTitles(true, titleList, "");
                    }

                    @Override
                    protected void onError(int errorCode, int errorTips, String rm) {
                        // The error code, tips and message are dropped; the view always gets null
                        // data and an empty message.
                        mRootView.onAnnouncementTitles(false, null, "");
                    }

                });
    }

    @Override
    public void getAnnouncementList(int pageSize, int pageNum) {
        mModel.getAnnouncementList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> response) {
                        // Same JSON round trip as for the titles, here yielding AnnouncementEntity
                        // objects; a "list" holding two objects becomes a two-element list.
                        Object list = response.get("list");
                        String x = gson.toJson(list);
                        List<AnnouncementEntity> announcements = gson.fromJson(x, new TypeToken<List<AnnouncementEntity>>() {
                        }.getType());
                        mRootView.onAnnouncementList(true, announcements, "");
                    }

                    @Override
                    protected void onError(int errorCode, int errorTips, String rm) {
                        mRootView.onAnnouncementList(false, null, "");
                    }
                });
    }

    @Override
    public void getAnnouncementDetails(int announcementId) {
        mModel.getAnnouncementDetails(announcementId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<AnnouncementEntity>(mErrorHandler) {
                    @Override
                    public void onNext(AnnouncementEntity response) {
                        // The service already parses the details into an entity, so no conversion
                        // is needed here.
                        mRootView.onAnnouncementDetails(true, response, "");
                    }

                    @Override
                    protected void onError(int errorCode, int errorTips, String rm) {
                        mRootView.onAnnouncementDetails(false, null, "");
                    }
                });
    }

}
