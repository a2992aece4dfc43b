/*
 * Dagger factory for MoreShopModel. The stored repository-manager Provider is asked for a manager
 * on each get(), and a new model is built from it.
 */
package cn.welverex.ec.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreShopModel_Factory implements Factory<MoreShopModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MoreShopModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MoreShopModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * A static form of get() that takes the provider as an argument; the instance method uses it so
   * there is a single construction path.
   */
  public static MoreShopModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MoreShopModel(repositoryManagerProvider.get());
  }

  public static MoreShopModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MoreShopModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs the model straight from a ready IRepositoryManager, with no Provider.
   */
  public static MoreShopModel newMoreShopModel(IRepositoryManager repositoryManager) {
    return new MoreShopModel(repositoryManager);
  }
}
