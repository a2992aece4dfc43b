/*
 * Fills ExpressOrderPresenter's error-handler field after construction, either from a stored
 * provider or from a handler passed in directly.
 */
package cn.welverex.lzm.express.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpressOrderPresenter_MembersInjector implements MembersInjector<ExpressOrderPresenter> {
      private final Provider<RxErrorHandler> mErrorHandlerProvider;

      public ExpressOrderPresenter_MembersInjector(
          Provider<RxErrorHandler> mErrorHandlerProvider) {
            this.mErrorHandlerProvider = mErrorHandlerProvider;
      }

      public static MembersInjector<ExpressOrderPresenter> create(
              Provider<RxErrorHandler> mErrorHandlerProvider) {
            return new ExpressOrderPresenter_MembersInjector(mErrorHandlerProvider);
      }

      @Override
      public void injectMembers(ExpressOrderPresenter instance) {
            // Asks the provider for a handler on every call, so repeated injection may assign a
            // different instance depending on the provider's scope.
            injectMErrorHandler(instance, mErrorHandlerProvider.get());
      }

      public static void injectMErrorHandler(
              ExpressOrderPresenter instance, RxErrorHandler mErrorHandler) {
            // This direct field write compiles only because mErrorHandler is package-private and
            // this class shares its package.
            instance.mErrorHandler = mErrorHandler;
      }
}
