/*
 * Supplies BannerModel to Dagger. get delegates to provideInstance, which takes a value from the
 * stored repository-manager provider and passes it to the constructor, so every get call yields a
 * new model. create wraps a provider in a factory, and newBannerModel builds a model from a
 * manager the caller already holds.
 */
package cn.welverex.commom.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerModel_Factory implements Factory<BannerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BannerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BannerModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static BannerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BannerModel(repositoryManagerProvider.get());
  }

  public static BannerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BannerModel_Factory(repositoryManagerProvider);
  }

  public static BannerModel newBannerModel(IRepositoryManager repositoryManager) {
    return new BannerModel(repositoryManager);
  }
}
