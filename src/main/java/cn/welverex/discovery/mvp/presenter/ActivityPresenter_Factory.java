/*
 * Dagger factory that builds ActivityPresenter. It holds one Provider per dependency, and each
 * get() constructs a new presenter from the model and view providers, then fills the three
 * injected fields through ActivityPresenter_MembersInjector. The static helpers build a presenter
 * or a factory without calling get().
 */
package cn.welverex.discovery.mvp.presenter;

import android.app.Application;

import cn.welverex.discovery.mvp.contract.ActivityContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
    private final Provider<ActivityContract.Model> modelProvider;

    private final Provider<ActivityContract.View> viewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    /**
     * Only stores the providers; none is queried until get() runs.
     */
    public ActivityPresenter_Factory(
            Provider<ActivityContract.Model> modelProvider,
            Provider<ActivityContract.View> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ActivityPresenter get() {
        return provideInstance(
                modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * The constructor must run first so the instance exists; the field injections follow, so the
     * fields are still null during the constructor. Each call pulls values from every provider
     * again, so whether instances are shared depends on the providers, not on this method.
     */
    public static ActivityPresenter provideInstance(
            Provider<ActivityContract.Model> modelProvider,
            Provider<ActivityContract.View> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        ActivityPresenter instance =
                new ActivityPresenter(modelProvider.get(), viewProvider.get());
        ActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        ActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        ActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ActivityPresenter_Factory create(
            Provider<ActivityContract.Model> modelProvider,
            Provider<ActivityContract.View> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new ActivityPresenter_Factory(
                modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * Calls only the constructor, so the returned presenter's mErrorHandler, mAppManager and
     * mApplication stay null until a members injector fills them.
     */
    public static ActivityPresenter newActivityPresenter(
            ActivityContract.Model model, ActivityContract.View rootView) {
        return new ActivityPresenter(model, rootView);
    }
}
