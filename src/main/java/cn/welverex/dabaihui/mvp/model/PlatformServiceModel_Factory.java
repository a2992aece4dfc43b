/*
 * Gives Dagger a way to build PlatformServiceModel: the factory keeps a provider of the repository
 * manager and, on each get(), asks it for a manager and returns a new model.
 */
package cn.welverex.dabaihui.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformServiceModel_Factory implements Factory<PlatformServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PlatformServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PlatformServiceModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Static so the same construction can run without a factory instance, while create and
   * newPlatformServiceModel offer the factory-based and direct paths.
   */
  public static PlatformServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PlatformServiceModel(repositoryManagerProvider.get());
  }

  public static PlatformServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PlatformServiceModel_Factory(repositoryManagerProvider);
  }

  public static PlatformServiceModel newPlatformServiceModel(IRepositoryManager repositoryManager) {
    return new PlatformServiceModel(repositoryManager);
  }
}
