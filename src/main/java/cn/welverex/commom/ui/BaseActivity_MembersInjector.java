/*
 * Dagger members injector for BaseActivity. It keeps one provider per injected member.
 * injectMembers first sets the presenter through the framework base class's injector, then fills
 * the gson field. create builds an instance from the two providers.
 */
package cn.welverex.commom.ui;

import com.google.gson.Gson;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseActivity_MembersInjector<>(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the public field directly, so gson must stay visible to this package.
   */
  public static <P extends IPresenter> void injectGson(BaseActivity<P> instance, Gson gson) {
    instance.gson = gson;
  }
}
