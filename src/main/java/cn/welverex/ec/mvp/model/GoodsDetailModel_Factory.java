/*
 * Dagger factory for GoodsDetailModel. It keeps a Provider of the repository manager and builds a
 * new model from it on every get() call.
 */
package cn.welverex.ec.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailModel_Factory implements Factory<GoodsDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GoodsDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GoodsDetailModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Shared construction path: get() calls this with the stored provider, and it resolves the
   * manager before calling the constructor.
   */
  public static GoodsDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsDetailModel(repositoryManagerProvider.get());
  }

  public static GoodsDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly from a repository manager the caller already has, with no Provider
   * involved.
   */
  public static GoodsDetailModel newGoodsDetailModel(IRepositoryManager repositoryManager) {
    return new GoodsDetailModel(repositoryManager);
  }
}
