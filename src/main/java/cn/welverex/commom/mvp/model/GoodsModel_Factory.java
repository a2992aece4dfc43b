/*
 * Creates GoodsModel for Dagger. Each get goes through provideInstance, which reads the
 * repository-manager provider once and calls the constructor, so this factory never reuses an
 * instance. create builds the factory around a provider, and newGoodsModel constructs a model
 * directly from a given manager.
 */
package cn.welverex.commom.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsModel_Factory implements Factory<GoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GoodsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static GoodsModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsModel(repositoryManagerProvider.get());
  }

  public static GoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsModel_Factory(repositoryManagerProvider);
  }

  public static GoodsModel newGoodsModel(IRepositoryManager repositoryManager) {
    return new GoodsModel(repositoryManager);
  }
}
