/*
 * Dagger Factory for CompanyModel that keeps a Provider of the repository manager. get forwards to
 * provideInstance, which obtains a manager from the provider and passes it to the constructor.
 * create wraps a provider in a new factory, and newCompanyModel builds straight from a manager.
 */
package cn.welverex.basebiz.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyModel_Factory implements Factory<CompanyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CompanyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CompanyModel get() {
    // Each call yields a separate CompanyModel, because the factory stores no instance.
    return provideInstance(repositoryManagerProvider);
  }

  public static CompanyModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CompanyModel(repositoryManagerProvider.get());
  }

  public static CompanyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CompanyModel_Factory(repositoryManagerProvider);
  }

  public static CompanyModel newCompanyModel(IRepositoryManager repositoryManager) {
    return new CompanyModel(repositoryManager);
  }
}
