/*
 * Presents company lists, company search and company applications to a certification view. Each
 * method asks the model for an Rx stream and subscribes on the io scheduler. It shows a requesting
 * state, binds the stream to the view's lifecycle and reports the result to the view on the main
 * thread. Successful list results are also saved through PreferenceMgr before the view is told.
 * The presenter relies on mErrorHandler being injected before any request method runs, because
 * every subscriber is built from it.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.util.PreferenceMgr;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CompanyPresenter extends BasePresenter<CertificationCompanyContract.Model, CertificationCompanyContract.View> implements CertificationCompanyContract.Presenter {

    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Passes the model and view to BasePresenter, which exposes them as mModel and mRootView to
     * the request methods.
     */
    @Inject
    public CompanyPresenter(CertificationCompanyContract.Model model, CertificationCompanyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void getCompanies() {
        // In RxJava the first subscribeOn takes effect for the source, so the model's call
        // subscribes on io. The later subscribeOn(mainThread) makes the doOnSubscribe callback,
        // and so onRequesting, run on the main thread. observeOn then delivers results on the main
        // thread.
        mModel.getCompanies()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<List<ItemCompany>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ItemCompany> companies) {
                        // A null list is not saved, yet the view is still called below with
                        // success true and that null list.
                        if (companies != null) {
                            // Saves the full result before the view is told, so stored data is
                            // updated even if the view ignores the callback.
                            PreferenceMgr.putCompanies(companies);
                        }
                        // An empty string as the message marks success, and the view gets the same
                        // list that was just saved.
                        mRootView.onCompanyStatus(true, companies, "");
                    }

                    // Failures arrive here as a code, a type and a message, and only the message
                    // reaches the view, with a null list.
                    @Override
                    protected void onError(int code, int type, String msg) {
                        mRootView.onCompanyStatus(false, null, msg);
                    }
                });
    }

    @Override
    public void searchCompany(String key) {
        // Uses the same thread setup as getCompanies: the request subscribes on io, while
        // onRequesting and the results run on the main thread.
        mModel.searchCompany(key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<List<ItemCompany>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ItemCompany> companies) {
                        // Search results overwrite the saved companies just as the full list does,
                        // so after a search the stored list holds only the matches.
                        if (companies != null) {
                            PreferenceMgr.putCompanies(companies);
                        }
                        mRootView.onCompanySearched(true, companies, "");
                    }

                    @Override
                    protected void onError(int code, int type, String msg) {
                        mRootView.onCompanySearched(false, null, msg);
                    }
                });
    }

    /**
     * Submits an application for one company with free text. The response map is not read, and
     * only success or failure reaches the view.
     */
    @Override
    public void apply(long companyId, String auditContent) {
        mModel.apply(companyId, auditContent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String,Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        // Any emitted map counts as success, whatever its contents.
                        mRootView.onApplyComplete(true, "");
                    }

                    // This subscriber overrides the single-message onError, unlike the code, type
                    // and message form used by the two list requests.
                    @Override
                    public void onError(String message) {
                        mRootView.onApplyComplete(false, message);
                    }
                });
    }
}
