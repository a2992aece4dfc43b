/*
 * Fills the presenter field of SelectFormatDialog from a provider; each call to injectMembers
 * takes a new value from that provider.
 */
package cn.welverex.ec.dialog;

import cn.welverex.ec.mvp.presenter.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFormatDialog_MembersInjector implements MembersInjector<SelectFormatDialog> {
	private final Provider<GoodsDetailPresenter> mGoodsDetailPresenterProvider;

	public SelectFormatDialog_MembersInjector(
			Provider<GoodsDetailPresenter> mGoodsDetailPresenterProvider) {
		this.mGoodsDetailPresenterProvider = mGoodsDetailPresenterProvider;
	}

	public static MembersInjector<SelectFormatDialog> create(
			Provider<GoodsDetailPresenter> mGoodsDetailPresenterProvider) {
		return new SelectFormatDialog_MembersInjector(mGoodsDetailPresenterProvider);
	}

	@Override
	public void injectMembers(SelectFormatDialog instance) {
		injectMGoodsDetailPresenter(instance, mGoodsDetailPresenterProvider.get());
	}

	/**
	 * Writes the field directly, which works because the field is package-private and this class
	 * is in the same package.
	 */
	public static void injectMGoodsDetailPresenter(SelectFormatDialog instance,
			GoodsDetailPresenter mGoodsDetailPresenter) {
		instance.mGoodsDetailPresenter = mGoodsDetailPresenter;
	}
}
