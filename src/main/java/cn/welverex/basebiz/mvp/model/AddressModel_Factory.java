/*
 * Dagger Factory for AddressModel that holds a Provider of the repository manager. get calls
 * provideInstance, which pulls a manager from the provider and constructs the model. create builds
 * a factory around a provider, and newAddressModel constructs directly from a manager the caller
 * already has.
 */
package cn.welverex.basebiz.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressModel_Factory implements Factory<AddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AddressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AddressModel get() {
    // A new AddressModel is built on every get call, since the factory holds no instance.
    return provideInstance(repositoryManagerProvider);
  }

  public static AddressModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AddressModel(repositoryManagerProvider.get());
  }

  public static AddressModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AddressModel_Factory(repositoryManagerProvider);
  }

  public static AddressModel newAddressModel(IRepositoryManager repositoryManager) {
    return new AddressModel(repositoryManager);
  }
}
