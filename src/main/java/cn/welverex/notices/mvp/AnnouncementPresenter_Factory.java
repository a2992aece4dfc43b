/*
 * Builds presenters from three providers, or from given values through the static helper.
 * provideInstance resolves the model and view once and the error handler twice. One handler goes
 * to the constructor and the other is set into the field, because the constructor does not keep
 * its handler argument. newAnnouncementPresenter only constructs, so its caller must inject the
 * field afterwards, as the component does.
 */
package cn.welverex.notices.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "ProtoFieldName",
  "PublicConstructor"
})
public final class AnnouncementPresenter_Factory implements Factory<AnnouncementPresenter> {
  private final Provider<AnnouncementContract.Model> modelProvider;

  private final Provider<AnnouncementContract.View> rootViewProvider;

  // Shared by the constructor argument and the field injection in provideInstance.
  private final Provider<RxErrorHandler> mErrorHandlerAndErrorHandlerProvider;

  public AnnouncementPresenter_Factory(Provider<AnnouncementContract.Model> modelProvider,
      Provider<AnnouncementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerAndErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerAndErrorHandlerProvider = mErrorHandlerAndErrorHandlerProvider;
  }

  @Override
  public AnnouncementPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerAndErrorHandlerProvider);
  }

  public static AnnouncementPresenter provideInstance(
      Provider<AnnouncementContract.Model> modelProvider,
      Provider<AnnouncementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerAndErrorHandlerProvider) {
    AnnouncementPresenter instance = new AnnouncementPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerAndErrorHandlerProvider.get());
    // Without this step mErrorHandler would stay null, and every subscriber the presenter creates
    // would be constructed with a null handler.
    AnnouncementPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerAndErrorHandlerProvider.get());
    return instance;
  }

  public static AnnouncementPresenter_Factory create(
      Provider<AnnouncementContract.Model> modelProvider,
      Provider<AnnouncementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerAndErrorHandlerProvider) {
    return new AnnouncementPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerAndErrorHandlerProvider);
  }

  public static AnnouncementPresenter newAnnouncementPresenter(AnnouncementContract.Model model,
      AnnouncementContract.View rootView, RxErrorHandler mErrorHandler) {
    return new AnnouncementPresenter(model, rootView, mErrorHandler);
  }
}
