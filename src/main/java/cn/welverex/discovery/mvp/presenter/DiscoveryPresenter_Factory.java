/*
 * Dagger factory for DiscoveryPresenter. It stores one Provider per dependency, and each get()
 * builds a new presenter from the view and model providers, then injects the three fields through
 * DiscoveryPresenter_MembersInjector. The static helpers create a presenter or a factory without
 * get(), and the view-then-model argument order follows the presenter's constructor throughout.
 */
package cn.welverex.discovery.mvp.presenter;

import android.app.Application;

import cn.welverex.discovery.mvp.contract.DiscoveryContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
    private final Provider<DiscoveryContract.View> viewProvider;

    private final Provider<DiscoveryContract.Model> modelProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    /**
     * Only stores the providers, with the view first to match the presenter constructor; nothing
     * is fetched here.
     */
    public DiscoveryPresenter_Factory(
            Provider<DiscoveryContract.View> viewProvider,
            Provider<DiscoveryContract.Model> modelProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public DiscoveryPresenter get() {
        return provideInstance(
                viewProvider, modelProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * Builds the presenter with view then model, then injects the three fields. Because injection
     * follows construction, the constructor never sees them set. Each call fetches fresh values
     * from every provider.
     */
    public static DiscoveryPresenter provideInstance(
            Provider<DiscoveryContract.View> viewProvider,
            Provider<DiscoveryContract.Model> modelProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        DiscoveryPresenter instance =
                new DiscoveryPresenter(viewProvider.get(), modelProvider.get());
        DiscoveryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        DiscoveryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        DiscoveryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static DiscoveryPresenter_Factory create(
            Provider<DiscoveryContract.View> viewProvider,
            Provider<DiscoveryContract.Model> modelProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new DiscoveryPresenter_Factory(
                viewProvider, modelProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so the returned presenter has null mErrorHandler, mAppManager and
     * mApplication until a members injector runs.
     */
    public static DiscoveryPresenter newDiscoveryPresenter(
            DiscoveryContract.View view, DiscoveryContract.Model model) {
        return new DiscoveryPresenter(view, model);
    }
}
