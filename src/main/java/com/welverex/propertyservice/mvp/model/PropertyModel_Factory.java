/*
 * Supplies PropertyModel instances for injection. create wraps a provider of the repository
 * manager, and each get asks that provider for a manager and constructs a fresh model, with no
 * caching in this class. newPropertyModel builds one directly from a given manager.
 */
package com.welverex.propertyservice.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyModel_Factory implements Factory<PropertyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PropertyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PropertyModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static PropertyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PropertyModel(repositoryManagerProvider.get());
  }

  public static PropertyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PropertyModel_Factory(repositoryManagerProvider);
  }

  public static PropertyModel newPropertyModel(IRepositoryManager repositoryManager) {
    return new PropertyModel(repositoryManager);
  }
}
