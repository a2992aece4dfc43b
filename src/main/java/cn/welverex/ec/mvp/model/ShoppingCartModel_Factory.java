/*
 * Builds ShoppingCartModel instances for Dagger. Each get() creates a new model from the current
 * value of the repository-manager provider. The static create wraps a provider in a factory, and
 * newShoppingCartModel builds a model straight from a manager, with no provider involved.
 */
package cn.welverex.ec.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartModel_Factory implements Factory<ShoppingCartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShoppingCartModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShoppingCartModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ShoppingCartModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is read here and not in the constructor, so one manager is requested for each
    // model that gets built.
    return new ShoppingCartModel(repositoryManagerProvider.get());
  }

  public static ShoppingCartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShoppingCartModel_Factory(repositoryManagerProvider);
  }

  public static ShoppingCartModel newShoppingCartModel(IRepositoryManager repositoryManager) {
    return new ShoppingCartModel(repositoryManager);
  }
}
