/*
 * Dagger Factory for ContactModel built around a Provider of the repository manager. get runs
 * provideInstance, which takes a manager from the provider and constructs the model. create makes
 * a factory from a provider, and newContactModel constructs from a manager directly.
 */
package cn.welverex.basebiz.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactModel_Factory implements Factory<ContactModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ContactModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ContactModel get() {
    // No instance is kept, so every get call returns a new ContactModel.
    return provideInstance(repositoryManagerProvider);
  }

  public static ContactModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ContactModel(repositoryManagerProvider.get());
  }

  public static ContactModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ContactModel_Factory(repositoryManagerProvider);
  }

  public static ContactModel newContactModel(IRepositoryManager repositoryManager) {
    return new ContactModel(repositoryManager);
  }
}
