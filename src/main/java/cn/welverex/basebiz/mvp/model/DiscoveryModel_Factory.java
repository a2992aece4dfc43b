/*
 * Dagger Factory for DiscoveryModel holding a Provider of the repository manager. get goes through
 * provideInstance, which fetches a manager from the provider and passes it to the constructor.
 * create wraps a provider in a factory, and newDiscoveryModel builds the model from a manager the
 * caller supplies.
 */
package cn.welverex.basebiz.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryModel_Factory implements Factory<DiscoveryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DiscoveryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DiscoveryModel get() {
    // Nothing is cached, so a fresh DiscoveryModel comes back on each call.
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

  public static DiscoveryModel newDiscoveryModel(IRepositoryManager repositoryManager) {
    return new DiscoveryModel(repositoryManager);
  }
}
