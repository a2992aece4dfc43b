/*
 * Dagger factory for ShopModel. On each get(), it asks the stored repository-manager Provider for
 * a manager and builds a new ShopModel.
 */
package cn.welverex.ec.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopModel_Factory implements Factory<ShopModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShopModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShopModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * get() delegates here, so instance and static creation share this one path.
   */
  public static ShopModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShopModel(repositoryManagerProvider.get());
  }

  public static ShopModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShopModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from an already resolved repository manager instead of a Provider.
   */
  public static ShopModel newShopModel(IRepositoryManager repositoryManager) {
    return new ShopModel(repositoryManager);
  }
}
