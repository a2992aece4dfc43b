/*
 * Supplies NewCommentModel instances for dependency injection, reading an IRepositoryManager from
 * its Provider and passing it to the model's constructor.
 */
package cn.welverex.discovery.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCommentModel_Factory implements Factory<NewCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call yields a new NewCommentModel; the factory holds no instance and asks the Provider
   * for the manager every time.
   */
  @Override
  public NewCommentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static NewCommentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewCommentModel(repositoryManagerProvider.get());
  }

  public static NewCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewCommentModel_Factory(repositoryManagerProvider);
  }

  /**
   * Creates a model from a manager the caller already has, without going through the Provider.
   */
  public static NewCommentModel newNewCommentModel(IRepositoryManager repositoryManager) {
    return new NewCommentModel(repositoryManager);
  }
}
