/*
 * Fetches identity-authentication info for an IdentifyView without the injected base presenter.
 * The constructor builds its own RxErrorHandler from the context. getAuthenInfo obtains
 * MiscService through the app component's repository manager and reports the result to the view on
 * the main thread. onDestroy drops the view so that later results are ignored.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.content.Context;

import cn.welverex.basebiz.mvp.view.IdentifyView;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.ResponseErrorListenerImpl;
import cn.welverex.commom.entity.IdentifyAuthenBean;
import cn.welverex.commom.mvp.model.api.MiscService;

import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IdentifyPresenter {
    /**
     * Set to null by onDestroy. Both callbacks check it because the request is not bound to any
     * lifecycle and may finish after the screen is gone.
     */
    private IdentifyView      view;
    private Context           context;
    private RxErrorHandler    errorHandler;

    public IdentifyPresenter(IdentifyView view, Context context) {
        this.view = view;
        this.context = context;
        // Built once per presenter from the given context, with ResponseErrorListenerImpl as its
        // listener, then handed to the subscriber created in getAuthenInfo.
        this.errorHandler = RxErrorHandler.builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
    }

    public void getAuthenInfo(){
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(MiscService.class)
                .getIdentifyAuth()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<IdentifyAuthenBean>(errorHandler) {
                    @Override
                    public void onNext(IdentifyAuthenBean identifyAuthenBean) {
                        if (view != null) {
                            view.onGetAuthenInfo(true, identifyAuthenBean);
                        }
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        if(view!=null){
                            // On failure the view receives false and the error message in the slot
                            // that carries the bean on success.
                            view.onGetAuthenInfo(false, message );
                        }
                    }
                });
    }

    public void onDestroy() {
        view = null;
    }

}
