/*
 * Fills a BaseLoginActivity's injected members from two providers. The presenter goes into the
 * framework base activity's field, and Gson goes into the app base activity's field.
 */
package cn.welverex.lzm.startpage.ui;

import cn.welverex.lzm.startpage.mvp.UserPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginActivity_MembersInjector implements MembersInjector<BaseLoginActivity> {
    private final Provider<UserPresenter> mPresenterProvider;

    private final Provider<Gson> gsonProvider;

    public BaseLoginActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<BaseLoginActivity> create(Provider<UserPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
        return new BaseLoginActivity_MembersInjector(mPresenterProvider, gsonProvider);
    }

    @Override
    public void injectMembers(BaseLoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        // This is fully qualified because both base activities have an injector class with the
        // same simple name; each provider is asked afresh on every call.
        cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    }
}
