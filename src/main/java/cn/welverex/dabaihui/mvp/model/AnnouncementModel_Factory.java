/*
 * Supplies AnnouncementModel instances to Dagger: get() pulls a repository manager from the stored
 * provider and builds a new model each time, while the static helpers let callers create the
 * factory or build a model directly.
 */
package cn.welverex.dabaihui.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementModel_Factory implements Factory<AnnouncementModel> {
  /**
   * Held as a provider so the manager is resolved only when a model is requested.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AnnouncementModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AnnouncementModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static AnnouncementModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnnouncementModel(repositoryManagerProvider.get());
  }

  public static AnnouncementModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnnouncementModel_Factory(repositoryManagerProvider);
  }

  public static AnnouncementModel newAnnouncementModel(IRepositoryManager repositoryManager) {
    return new AnnouncementModel(repositoryManager);
  }
}
