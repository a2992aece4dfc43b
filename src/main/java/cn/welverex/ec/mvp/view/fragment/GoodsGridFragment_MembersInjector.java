/*
 * Dagger members injector for any GoodsGridFragment, generic over its presenter type. It keeps a
 * presenter provider and a Gson provider, and injectMembers writes a value from each into fields
 * declared by the two base fragment classes. create is a static factory that does the same as the
 * constructor.
 */
package cn.welverex.ec.mvp.view.fragment;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsGridFragment_MembersInjector<T extends IPresenter>
    implements MembersInjector<GoodsGridFragment<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are only stored here, and nothing is fetched from them until injectMembers runs.
   */
  public GoodsGridFragment_MembersInjector(
      Provider<T> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static <T extends IPresenter>
      MembersInjector<GoodsGridFragment<T>> create(
          Provider<T> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new GoodsGridFragment_MembersInjector<T>(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GoodsGridFragment<T> instance) {
    // The presenter goes to the jess.arms base field and Gson to the cn.welverex.commom.ui base
    // field. Each is fetched once per injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
