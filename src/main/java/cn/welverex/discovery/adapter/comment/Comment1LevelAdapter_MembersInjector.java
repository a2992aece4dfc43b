/*
 * Supplies a Comment1LevelAdapter with its NewCommentPresenter. The injector holds a Provider, and
 * injectMembers fetches one presenter from it and writes it straight into the adapter's field,
 * which must therefore be at least package-visible.
 */
package cn.welverex.discovery.adapter.comment;

import cn.welverex.discovery.mvp.presenter.NewCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Comment1LevelAdapter_MembersInjector implements MembersInjector<Comment1LevelAdapter> {
  private final Provider<NewCommentPresenter> mNewCommentPresenterProvider;

  public Comment1LevelAdapter_MembersInjector(Provider<NewCommentPresenter> mNewCommentPresenterProvider) {
    this.mNewCommentPresenterProvider = mNewCommentPresenterProvider;
  }

  public static MembersInjector<Comment1LevelAdapter> create(
      Provider<NewCommentPresenter> mNewCommentPresenterProvider) {
    return new Comment1LevelAdapter_MembersInjector(mNewCommentPresenterProvider);
  }

  @Override
  public void injectMembers(Comment1LevelAdapter instance) {
    // The provider is asked again on every call, so whether adapters share one presenter depends
    // on that provider.
    injectMNewCommentPresenter(instance, mNewCommentPresenterProvider.get());
  }

  public static void injectMNewCommentPresenter(Comment1LevelAdapter instance,
      NewCommentPresenter mNewCommentPresenter) {
    instance.mNewCommentPresenter = mNewCommentPresenter;
  }
}
