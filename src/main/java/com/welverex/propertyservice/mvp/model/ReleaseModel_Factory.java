/*
 * Supplies ReleaseModel instances for injection. get delegates to provideInstance, which pulls an
 * IRepositoryManager from the stored provider and constructs a new model on every call.
 */
package com.welverex.propertyservice.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseModel_Factory implements Factory<ReleaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReleaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ReleaseModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ReleaseModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReleaseModel(repositoryManagerProvider.get());
  }

  public static ReleaseModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReleaseModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider entirely and builds the model from a manager the caller already holds.
   */
  public static ReleaseModel newReleaseModel(IRepositoryManager repositoryManager) {
    return new ReleaseModel(repositoryManager);
  }
}
