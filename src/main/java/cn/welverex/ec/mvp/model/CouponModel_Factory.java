/*
 * Dagger factory for CouponModel. It stores a Provider of the repository manager, and each get()
 * call fetches a manager from that provider and builds a new CouponModel with it.
 */
package cn.welverex.ec.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponModel_Factory implements Factory<CouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CouponModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CouponModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * A static variant that takes the provider explicitly. get() delegates here, so both routes
   * construct the model the same way.
   */
  public static CouponModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CouponModel(repositoryManagerProvider.get());
  }

  public static CouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CouponModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider and constructs the model from an IRepositoryManager the caller already
   * holds.
   */
  public static CouponModel newCouponModel(IRepositoryManager repositoryManager) {
    return new CouponModel(repositoryManager);
  }
}
