/*
 * Creates RentModel objects for injection. create stores a provider of IRepositoryManager, and
 * each get or provideInstance call fetches a manager from it and builds a new RentModel, so every
 * get yields a distinct model.
 */
package com.welverex.propertyservice.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentModel_Factory implements Factory<RentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static RentModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RentModel(repositoryManagerProvider.get());
  }

  public static RentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RentModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from an existing manager without going through any provider.
   */
  public static RentModel newRentModel(IRepositoryManager repositoryManager) {
    return new RentModel(repositoryManager);
  }
}
