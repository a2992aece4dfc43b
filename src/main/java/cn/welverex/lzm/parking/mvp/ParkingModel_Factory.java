/*
 * Builds ParkingModel instances for Dagger. get() makes a new model on each call from the
 * repository manager the provider supplies, so reuse comes only from the DoubleCheck wrapper in
 * DaggerParkingComponent.
 */
package cn.welverex.lzm.parking.mvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ParkingModel_Factory implements Factory<ParkingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ParkingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ParkingModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ParkingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Calls repositoryManagerProvider.get() each time, which in this component asks AppComponent
    // again.
    return new ParkingModel(repositoryManagerProvider.get());
  }

  public static ParkingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ParkingModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model directly from a repository manager without going through a provider.
   */
  public static ParkingModel newParkingModel(IRepositoryManager repositoryManager) {
    return new ParkingModel(repositoryManager);
  }
}
