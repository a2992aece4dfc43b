/*
 * Builds MainPresenter instances from five providers. get creates a fresh presenter on each call
 * through provideInstance, which constructs it with the model and view and then fills its three
 * injected fields through MainPresenter_MembersInjector. create wraps the providers in a factory,
 * and newMainPresenter calls only the constructor.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.basebiz.mvp.contract.MainContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<MainContract.Model> modelProvider;

    private final Provider<MainContract.View> viewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public MainPresenter_Factory(
            Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> viewProvider,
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
    public MainPresenter get() {
        // Nothing is cached here: each call asks every provider for a value and returns a new
        // presenter.
        return provideInstance(
                modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    public static MainPresenter provideInstance(
            Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        // Construction comes first because the injected fields can only be written on an existing
        // instance. The fields are then set in the order error handler, app manager, application.
        MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
        MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        MainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        MainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static MainPresenter_Factory create(
            Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> viewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new MainPresenter_Factory(
                modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * This path calls only the constructor: mErrorHandler, mAppManager and mApplication stay null
     * unless injected separately.
     */
    public static MainPresenter newMainPresenter(MainContract.Model model, MainContract.View rootView) {
        return new MainPresenter(model, rootView);
    }
}
