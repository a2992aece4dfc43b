/*
 * Creates AnnouncementModel instances either from a provider of the repository manager or, through
 * the static helper, from a manager passed in directly. get() resolves the provider again on each
 * call, so every call yields a new model.
 */
package cn.welverex.notices.mvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "ProtoFieldName",
  "PublicConstructor"
})
public final class AnnouncementModel_Factory implements Factory<AnnouncementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  // Only the provider is held; no repository manager is resolved until get() is called.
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
