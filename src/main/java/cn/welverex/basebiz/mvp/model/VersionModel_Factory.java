/*
 * Dagger Factory for VersionModel holding a Provider of the repository manager. get calls
 * provideInstance, which obtains a manager from the provider and hands it to the constructor.
 * create builds a factory around a provider, and newVersionModel constructs from a manager
 * directly.
 */
package cn.welverex.basebiz.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionModel_Factory implements Factory<VersionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VersionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VersionModel get() {
    // A new VersionModel is made on every get call; the factory keeps none.
    return provideInstance(repositoryManagerProvider);
  }

  public static VersionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VersionModel(repositoryManagerProvider.get());
  }

  public static VersionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VersionModel_Factory(repositoryManagerProvider);
  }

  public static VersionModel newVersionModel(IRepositoryManager repositoryManager) {
    return new VersionModel(repositoryManager);
  }
}
