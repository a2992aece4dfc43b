/*
 * Builds AddressModel instances for Dagger in two steps. The constructor receives the repository
 * manager, and then the Gson field is filled through AddressModel_MembersInjector. get delegates
 * to provideInstance, which asks each provider for a value on every call.
 */
package cn.welverex.commom.mvp.model;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressModel_Factory implements Factory<AddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  public AddressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider);
  }

  public static AddressModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    AddressModel instance = new AddressModel(repositoryManagerProvider.get());
    // This step must come after construction, because gson is a field rather than a constructor
    // argument.
    AddressModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static AddressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    return new AddressModel_Factory(repositoryManagerProvider, gsonProvider);
  }

  /**
   * Skips member injection, so the returned model's gson stays unset until injectGson is called on
   * it.
   */
  public static AddressModel newAddressModel(IRepositoryManager repositoryManager) {
    return new AddressModel(repositoryManager);
  }
}
