/*
 * Supplies DiscoveryModel instances for dependency injection, resolving the IRepositoryManager
 * through a Provider and handing it to the model's constructor.
 */
package cn.welverex.discovery.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryModel_Factory implements Factory<DiscoveryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DiscoveryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a fresh DiscoveryModel on each call, since no instance is stored in this class and the
   * Provider is consulted every time.
   */
  @Override
  public DiscoveryModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static DiscoveryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DiscoveryModel(repositoryManagerProvider.get());
  }

  public static DiscoveryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DiscoveryModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs a model straight from an existing manager, with no Provider involved.
   */
  public static DiscoveryModel newDiscoveryModel(IRepositoryManager repositoryManager) {
    return new DiscoveryModel(repositoryManager);
  }
}
