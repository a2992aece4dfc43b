/*
 * Dagger Factory for VisitorModel built around a Provider of the repository manager. get forwards
 * to provideInstance, which pulls a manager from the provider and passes it to the constructor.
 * create wraps a provider in a factory, and newVisitorModel builds from a manager the caller
 * holds.
 */
package cn.welverex.basebiz.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorModel_Factory implements Factory<VisitorModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VisitorModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VisitorModel get() {
    // The factory caches nothing, so each get call returns a separate VisitorModel.
    return provideInstance(repositoryManagerProvider);
  }

  public static VisitorModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VisitorModel(repositoryManagerProvider.get());
  }

  public static VisitorModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VisitorModel_Factory(repositoryManagerProvider);
  }

  public static VisitorModel newVisitorModel(IRepositoryManager repositoryManager) {
    return new VisitorModel(repositoryManager);
  }
}
