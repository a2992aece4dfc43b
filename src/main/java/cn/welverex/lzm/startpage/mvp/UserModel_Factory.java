/*
 * Dagger factory that makes a UserModel from an IRepositoryManager, either through a Provider or
 * directly. get and provideInstance ask the provider on every call, and nothing is cached here.
 */
package cn.welverex.lzm.startpage.mvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a fresh UserModel from the repository manager provider.
 */
public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Provider.get runs on each call, so two calls to get() yield two separate UserModel objects.
    return new UserModel(repositoryManagerProvider.get());
  }

  /**
   * create only wraps the provider; nothing is built until get() is called.
   */
  public static UserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModel_Factory(repositoryManagerProvider);
  }

  /**
   * Direct construction for callers that already hold a repository manager.
   */
  public static UserModel newUserModel(IRepositoryManager repositoryManager) {
    return new UserModel(repositoryManager);
  }
}
