/*
 * Hands BaseListModel to Dagger with no member injection. get and provideInstance both end in the
 * constructor, with a manager taken from the stored provider, which gives a new model per call.
 * create wraps a provider, and newBaseListModel uses a manager that the caller passes in.
 */
package cn.welverex.commom.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseListModel_Factory implements Factory<BaseListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BaseListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BaseListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static BaseListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BaseListModel(repositoryManagerProvider.get());
  }

  public static BaseListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BaseListModel_Factory(repositoryManagerProvider);
  }

  public static BaseListModel newBaseListModel(IRepositoryManager repositoryManager) {
    return new BaseListModel(repositoryManager);
  }
}
