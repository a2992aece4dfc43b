/*
 * Dagger factory that builds ExpressOrderPresenter in two steps: constructor injection of model
 * and view, then field injection of the error handler through
 * ExpressOrderPresenter_MembersInjector.
 */
package cn.welverex.lzm.express.mvp.presenter;

import cn.welverex.lzm.express.mvp.contract.ExpressOrderContact;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpressOrderPresenter_Factory implements Factory<ExpressOrderPresenter> {
      private final Provider<ExpressOrderContact.Model> modelProvider;

      private final Provider<ExpressOrderContact.View> rootViewProvider;

      private final Provider<RxErrorHandler> mErrorHandlerProvider;

      public ExpressOrderPresenter_Factory(
          Provider<ExpressOrderContact.Model> modelProvider,
          Provider<ExpressOrderContact.View> rootViewProvider,
          Provider<RxErrorHandler> mErrorHandlerProvider) {
            this.modelProvider = modelProvider;
            this.rootViewProvider = rootViewProvider;
            this.mErrorHandlerProvider = mErrorHandlerProvider;
      }

      @Override
      public ExpressOrderPresenter get() {
            // Each get() builds a new presenter; nothing is cached here.
            return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
      }

      public static ExpressOrderPresenter provideInstance(
              Provider<ExpressOrderContact.Model> modelProvider,
              Provider<ExpressOrderContact.View> rootViewProvider,
              Provider<RxErrorHandler> mErrorHandlerProvider) {
            // The handler is assigned only after the constructor returns, so it is still null
            // during construction.
            ExpressOrderPresenter instance = new ExpressOrderPresenter(modelProvider.get(), rootViewProvider.get());
            ExpressOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
            return instance;
      }

      /**
       * Only wraps the three providers; they are queried when get() runs, not here.
       */
      public static ExpressOrderPresenter_Factory create(
              Provider<ExpressOrderContact.Model> modelProvider,
              Provider<ExpressOrderContact.View> rootViewProvider,
              Provider<RxErrorHandler> mErrorHandlerProvider) {
            return new ExpressOrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
      }

      /**
       * Constructor-only path: the returned presenter's mErrorHandler stays null until
       * injectMErrorHandler or injectMembers sets it, and its calls need that handler to build
       * subscribers.
       */
      public static ExpressOrderPresenter newExpressOrderPresenter(
              ExpressOrderContact.Model model, ExpressOrderContact.View rootView) {
            return new ExpressOrderPresenter(model, rootView);
      }
}
