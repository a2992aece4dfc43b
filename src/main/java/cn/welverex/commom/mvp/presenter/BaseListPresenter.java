/*
 * Fetches list pages and the unread message count from the model. Each request runs on the IO
 * scheduler, delivers on the main thread, and is bound to the view's lifecycle. List results are
 * round-tripped through Gson into the caller's target type before onListData runs, and the unread
 * reply is reduced to one integer for onUnReadMsg. Each outcome, success or failure, reaches the
 * view through one callback with a success flag, and each callback is skipped when the view is
 * null.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.google.gson.Gson;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 通用列表页面的 Presenter：按页面给的 url 和参数请求一页数据，解析成 ListResponse 交给 view。
 */
public class BaseListPresenter extends BasePresenter<BaseListContract.Model, BaseListContract.View>
        implements BaseListContract.Presenter {
    /**
     * Set after construction by direct field assignment from the members injector, so this field
     * must not become private.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * One Gson instance both serialises the response map and parses it back.
     */
    private final Gson gson = new Gson();

    @Inject
    public BaseListPresenter(BaseListContract.Model model, BaseListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The response map is written back to JSON and parsed with cls, for example
     * ListResponse&lt;Coupon&gt;, so the items come out typed. Without cls the items stay maps. A
     * response that does not parse is reported as a failure.
     */
    @Override
    public void loadList(Map<String, Object> postData, String url, Type cls) {
        mModel.loadList(postData, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        ListResponse response;
                        try {
                            // Without cls the raw ListResponse class is the target. Any parse
                            // exception is caught below and turned into a failed callback, so it
                            // does not reach the error handler.
                            response = gson.fromJson(gson.toJson(map), cls != null ? cls : ListResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The view may be gone by the time the response arrives, so it is
                            // checked before every callback.
                            if (mRootView != null) {
                                mRootView.onListData(false, null, "数据解析失败");
                            }
                            return;
                        }
                        if (mRootView != null) {
                            mRootView.onListData(true, response, "");
                        }
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        if (mRootView != null) {
                            mRootView.onListData(false, null, msg);
                        }
                    }
                });
    }

    /**
     * The unread count is the response's "count", or else its first number; none gives 0.
     */
    @Override
    public void loadUnReadMsg() {
        mModel.loadUnReadMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler, false) {
                    @Override
                    public void onNext(Map<String, Object> data) {
                        if (mRootView != null) {
                            mRootView.onUnReadMsg(true, getCount(data), "");
                        }
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        if (mRootView != null) {
                            // A failed fetch reports a count of 0 together with the message.
                            mRootView.onUnReadMsg(false, 0, msg);
                        }
                    }
                });
    }

    /**
     * Reads the unread total from a loosely typed reply. For {"count": 3} it returns 3. Without a
     * numeric "count" it takes the first Number in the map's iteration order, so {"total": 5.0}
     * gives 5. Fractions are truncated by intValue, and a null map or one without numbers gives 0.
     */
    private static int getCount(Map<String, Object> data) {
        if (data == null) {
            return 0;
        }
        Object count = data.get("count");
        if (count instanceof Number) {
            return ((Number) count).intValue();
        }
        for (Object value : data.values()) {
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
        }
        return 0;
    }
}
