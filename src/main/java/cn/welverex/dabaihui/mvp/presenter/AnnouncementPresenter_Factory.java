/*
 * Builds AnnouncementPresenter instances for Dagger from three providers. provideInstance first
 * calls the constructor with a model, a view and an error handler, then sets the mErrorHandler
 * field through the members injector, so the field is usable only after construction. Each get
 * call produces a new presenter, and newAnnouncementPresenter performs construction alone, without
 * the field step.
 */
package cn.welverex.dabaihui.mvp.presenter;

import cn.welverex.dabaihui.mvp.contract.AnnouncementContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnnouncementPresenter_Factory
        implements Factory<AnnouncementPresenter> {
  private final Provider<AnnouncementContract.Model> modelProvider;
  
  private final Provider<AnnouncementContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  
  public AnnouncementPresenter_Factory(
      Provider<AnnouncementContract.Model> modelProvider,
      Provider<AnnouncementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AnnouncementPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AnnouncementPresenter provideInstance(
      Provider<AnnouncementContract.Model> modelProvider,
      Provider<AnnouncementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    AnnouncementPresenter instance =
        new AnnouncementPresenter(
            modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get());
    // Field injection must come after construction. It draws a second value from
    // mErrorHandlerProvider instead of reusing the one passed to the constructor.
    AnnouncementPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AnnouncementPresenter_Factory create(
      Provider<AnnouncementContract.Model> modelProvider,
      Provider<AnnouncementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnnouncementPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * This path skips member injection, so the presenter it returns has a null mErrorHandler until
   * injectMErrorHandler is called on it.
   */
  public static AnnouncementPresenter newAnnouncementPresenter(
      AnnouncementContract.Model model, AnnouncementContract.View rootView, RxErrorHandler handler) {
    return new AnnouncementPresenter(model, rootView, handler);
  }
}
