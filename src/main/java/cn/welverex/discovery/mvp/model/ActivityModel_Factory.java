/*
 * Supplies ActivityModel instances for dependency injection by pulling an IRepositoryManager from
 * a Provider and passing it to the model's constructor.
 */
package cn.welverex.discovery.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModel_Factory implements Factory<ActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Creates a new ActivityModel on every call; nothing is cached here, and the Provider is asked
   * for the manager each time.
   */
  @Override
  public ActivityModel get() {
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

  /**
   * Builds a model directly from a manager already in hand, bypassing the Provider.
   */
  public static ActivityModel newActivityModel(IRepositoryManager repositoryManager) {
    return new ActivityModel(repositoryManager);
  }
}
