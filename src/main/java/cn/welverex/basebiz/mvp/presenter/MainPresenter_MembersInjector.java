/*
 * Fills the three @Inject fields of an already constructed MainPresenter from providers.
 * injectMembers asks each provider for a value and hands it to a static setter. Each setter writes
 * the presenter's field directly, which compiles because those fields are package-private and this
 * class shares their package. MainPresenter_Factory reuses the same static setters right after
 * construction.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public MainPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MainPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new MainPresenter_MembersInjector(
                mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Values are requested from the providers on every call rather than held, so each
        // injection can receive whatever its provider returns at that moment.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMErrorHandler(
            MainPresenter instance, RxErrorHandler mErrorHandler) {
        // Plain field assignment with no null check; whatever the provider returned is stored as
        // is.
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(MainPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(MainPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
