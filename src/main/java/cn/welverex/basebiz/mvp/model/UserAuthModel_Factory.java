/*
 * Dagger Factory for UserAuthModel that stores a Provider of the repository manager. get delegates
 * to provideInstance, which draws a manager from the provider and constructs the model. create
 * wraps a provider in a new factory, and newUserAuthModel skips the provider when a manager is
 * already available.
 */
package cn.welverex.basebiz.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAuthModel_Factory implements Factory<UserAuthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserAuthModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserAuthModel get() {
    // Each get call constructs a new UserAuthModel, since no instance is retained.
    return provideInstance(repositoryManagerProvider);
  }

  public static UserAuthModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserAuthModel(repositoryManagerProvider.get());
  }

  public static UserAuthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserAuthModel_Factory(repositoryManagerProvider);
  }

  public static UserAuthModel newUserAuthModel(IRepositoryManager repositoryManager) {
    return new UserAuthModel(repositoryManager);
  }
}
