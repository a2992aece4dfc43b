/*
 * Fills the three injected fields of GetCouponActivity: the base presenter through the arms
 * BaseActivity injector, Gson through the common BaseActivity injector, and then couponPresenter.
 * Each injectMembers call asks every Provider once, so whether instances are shared depends on how
 * the providers are scoped.
 */
package cn.welverex.ec.mvp.view;

import cn.welverex.commom.mvp.presenter.BaseListPresenter;
import cn.welverex.ec.mvp.presenter.CouponPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCouponActivity_MembersInjector implements MembersInjector<GetCouponActivity> {
    private final Provider<BaseListPresenter> mPresenterProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<CouponPresenter> couponPresenterProvider;

    public GetCouponActivity_MembersInjector(Provider<BaseListPresenter> mPresenterProvider, Provider<Gson> gsonProvider, Provider<CouponPresenter> couponPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.gsonProvider = gsonProvider;
        this.couponPresenterProvider = couponPresenterProvider;
    }

    public static MembersInjector<GetCouponActivity> create(Provider<BaseListPresenter> mPresenterProvider, Provider<Gson> gsonProvider, Provider<CouponPresenter> couponPresenterProvider) {
        return new GetCouponActivity_MembersInjector(mPresenterProvider, gsonProvider, couponPresenterProvider);
    }

    @Override
    public void injectMembers(GetCouponActivity instance) {
        // Base-class fields are set before the subclass's own field.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
        injectCouponPresenter(instance, couponPresenterProvider.get());
    }

    /**
     * Static so it can be called without an injector instance; it writes the protected field
     * directly, which works because both classes share a package.
     */
    public static void injectCouponPresenter(GetCouponActivity instance, CouponPresenter couponPresenter) {
        instance.couponPresenter = couponPresenter;
    }
}
