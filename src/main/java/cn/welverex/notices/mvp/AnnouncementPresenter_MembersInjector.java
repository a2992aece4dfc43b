/*
 * Sets the presenter's injectable error-handler field. It does this either through an instance
 * holding a provider or through the static method, which the component and factory call with a
 * value they already hold. Writing the field directly requires it to be non-private and in the
 * same package as the presenter.
 */
package cn.welverex.notices.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "ProtoFieldName",
  "PublicConstructor"
})
public final class AnnouncementPresenter_MembersInjector implements MembersInjector<AnnouncementPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnnouncementPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AnnouncementPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnnouncementPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AnnouncementPresenter instance) {
    // A handler is fetched from the provider on each call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(AnnouncementPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
