/*
 * Fills MallFragment's injected fields from four providers. It first sets the base presenter and a
 * Gson instance through two base-fragment injectors, then sets the coupon and banner presenters
 * directly. Each provider's get() is called once per injectMembers call. The static helpers write
 * MallFragment's package-visible fields, which works only because this class shares MallFragment's
 * package.
 */
package cn.welverex.ec.mvp.view.fragment;

import cn.welverex.commom.mvp.presenter.BannerPresenter;
import cn.welverex.commom.mvp.presenter.OnlineMallPresenter;
import cn.welverex.ec.mvp.presenter.CouponPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MallFragment_MembersInjector implements MembersInjector<MallFragment> {
    private final Provider<OnlineMallPresenter> mPresenterProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CouponPresenter> couponPresenterProvider;

    private final Provider<BannerPresenter> presenterProvider;

    public MallFragment_MembersInjector(
            Provider<OnlineMallPresenter> mPresenterProvider,
            Provider<Gson> gsonProvider,
            Provider<CouponPresenter> couponPresenterProvider,
            Provider<BannerPresenter> presenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.gsonProvider = gsonProvider;
        this.couponPresenterProvider = couponPresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MallFragment> create(
            Provider<OnlineMallPresenter> mPresenterProvider,
            Provider<Gson> gsonProvider,
            Provider<CouponPresenter> couponPresenterProvider,
            Provider<BannerPresenter> presenterProvider) {
        return new MallFragment_MembersInjector(
                mPresenterProvider, gsonProvider, couponPresenterProvider, presenterProvider);
    }

    // Base-class fields are filled before the fragment's own fields.
    @Override
    public void injectMembers(MallFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        // Gson is set through the app's own BaseFragment injector, which is a different class from
        // the one that sets mPresenter.
        cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
        injectCouponPresenter(instance, couponPresenterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectCouponPresenter(
            MallFragment instance, CouponPresenter couponPresenter) {
        instance.couponPresenter = couponPresenter;
    }

    public static void injectPresenter(
            MallFragment instance, BannerPresenter presenter) {
        instance.presenter = presenter;
    }
}
