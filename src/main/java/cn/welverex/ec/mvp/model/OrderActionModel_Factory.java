/*
 * Dagger factory for OrderActionModel. It holds a Provider of the repository manager and builds a
 * new OrderActionModel on each get() call.
 */
package cn.welverex.ec.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderActionModel_Factory implements Factory<OrderActionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderActionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderActionModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Shared construction path used by get(): it resolves the manager from the provider, then calls
   * the constructor.
   */
  public static OrderActionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderActionModel(repositoryManagerProvider.get());
  }

  public static OrderActionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderActionModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from an already resolved repository manager, without a Provider.
   */
  public static OrderActionModel newOrderActionModel(IRepositoryManager repositoryManager) {
    return new OrderActionModel(repositoryManager);
  }
}
