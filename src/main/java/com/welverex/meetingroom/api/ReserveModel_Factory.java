/*
 * Dagger factory for ReserveModel. It keeps a Provider for IRepositoryManager, and get() goes
 * through provideInstance. That method pulls a repository manager from the provider and builds a
 * new ReserveModel on each call.
 */
package com.welverex.meetingroom.api;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReserveModel_Factory implements Factory<ReserveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReserveModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ReserveModel get() {
    // Each call returns a new ReserveModel instance.
    return provideInstance(repositoryManagerProvider);
  }

  public static ReserveModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReserveModel(repositoryManagerProvider.get());
  }

  public static ReserveModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReserveModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly from a repository manager, without using a Provider.
   */
  public static ReserveModel newReserveModel(IRepositoryManager repositoryManager) {
    return new ReserveModel(repositoryManager);
  }
}
