/*
 * Dagger Factory that builds ActivityModel instances from a Provider of the repository manager.
 * get hands off to provideInstance, which asks the provider for a manager and passes it to the
 * constructor. create wraps a provider in a new factory, and newActivityModel skips the provider
 * when a manager is already at hand.
 */
package cn.welverex.basebiz.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModel_Factory implements Factory<ActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ActivityModel get() {
    // Nothing is cached, so each get call constructs a fresh ActivityModel.
    return provideInstance(repositoryManagerProvider);
  }

  public static ActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ActivityModel(repositoryManagerProvider.get());
  }

  public static ActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ActivityModel_Factory(repositoryManagerProvider);
  }

  public static ActivityModel newActivityModel(IRepositoryManager repositoryManager) {
    return new ActivityModel(repositoryManager);
  }
}
