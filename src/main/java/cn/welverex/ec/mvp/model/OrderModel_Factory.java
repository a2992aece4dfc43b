/*
 * Dagger factory for OrderModel. It keeps a Provider of the repository manager and constructs a
 * new OrderModel, along with its own Gson, on each get().
 */
package cn.welverex.ec.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderModel_Factory implements Factory<OrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Static construction path used by get(): it resolves the manager from the provider and builds
   * the model.
   */
  public static OrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderModel(repositoryManagerProvider.get());
  }

  public static OrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs the model directly from a repository manager the caller already holds.
   */
  public static OrderModel newOrderModel(IRepositoryManager repositoryManager) {
    return new OrderModel(repositoryManager);
  }
}
