/*
 * Builds EntranceControlModel instances for Dagger. get resolves the repository manager from its
 * provider on every call, so each get yields a new model. create wraps a provider in a factory.
 * newEntranceControlModel builds a model directly from a manager that is already resolved.
 */
package com.welverex.entrancecontrol.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntranceControlModel_Factory implements Factory<EntranceControlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EntranceControlModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EntranceControlModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static EntranceControlModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is asked at instance time, not when the factory is built.
    return new EntranceControlModel(repositoryManagerProvider.get());
  }

  public static EntranceControlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EntranceControlModel_Factory(repositoryManagerProvider);
  }

  public static EntranceControlModel newEntranceControlModel(
      IRepositoryManager repositoryManager) {
    return new EntranceControlModel(repositoryManager);
  }
}
