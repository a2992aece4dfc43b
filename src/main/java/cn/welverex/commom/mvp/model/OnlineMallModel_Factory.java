/*
 * Gives Dagger OnlineMallModel instances. get forwards to provideInstance, which asks the
 * repository-manager provider for a manager on each call and constructs a new model, with no
 * fields to inject afterwards. create wraps the provider in a factory, and newOnlineMallModel
 * builds a model from a manager the caller supplies.
 */
package cn.welverex.commom.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineMallModel_Factory implements Factory<OnlineMallModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OnlineMallModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OnlineMallModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static OnlineMallModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OnlineMallModel(repositoryManagerProvider.get());
  }

  public static OnlineMallModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OnlineMallModel_Factory(repositoryManagerProvider);
  }

  public static OnlineMallModel newOnlineMallModel(IRepositoryManager repositoryManager) {
    return new OnlineMallModel(repositoryManager);
  }
}
