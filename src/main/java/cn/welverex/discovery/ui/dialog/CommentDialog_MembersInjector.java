/*
 * Gives a comment dialog its presenter from a provider. Each injectMembers call asks the provider
 * for a presenter and passes it to the static setter, which writes the dialog's field directly.
 */
package cn.welverex.discovery.ui.dialog;

import cn.welverex.discovery.mvp.presenter.NewCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDialog_MembersInjector implements MembersInjector<CommentDialog> {
  private final Provider<NewCommentPresenter> mNewCommentPresenterProvider;

  public CommentDialog_MembersInjector(Provider<NewCommentPresenter> mNewCommentPresenterProvider) {
    this.mNewCommentPresenterProvider = mNewCommentPresenterProvider;
  }

  public static MembersInjector<CommentDialog> create(
      Provider<NewCommentPresenter> mNewCommentPresenterProvider) {
    return new CommentDialog_MembersInjector(mNewCommentPresenterProvider);
  }

  @Override
  public void injectMembers(CommentDialog instance) {
    injectMNewCommentPresenter(instance, mNewCommentPresenterProvider.get());
  }

  /**
   * Can also be called on its own to set a presenter the caller already holds, without going
   * through the provider.
   */
  public static void injectMNewCommentPresenter(CommentDialog instance,
      NewCommentPresenter mNewCommentPresenter) {
    instance.mNewCommentPresenter = mNewCommentPresenter;
  }
}
