/*
 * Dagger factory for MeetingRoomModel. It holds a Provider for IRepositoryManager, and get()
 * delegates to provideInstance. That method pulls a repository manager from the provider and
 * constructs a new model, so the factory itself caches nothing.
 */
package com.welverex.meetingroom.api;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingRoomModel_Factory implements Factory<MeetingRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MeetingRoomModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MeetingRoomModel get() {
    // Each call returns a new MeetingRoomModel instance.
    return provideInstance(repositoryManagerProvider);
  }

  public static MeetingRoomModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MeetingRoomModel(repositoryManagerProvider.get());
  }

  public static MeetingRoomModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MeetingRoomModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model directly from a repository manager, without going through a Provider.
   */
  public static MeetingRoomModel newMeetingRoomModel(IRepositoryManager repositoryManager) {
    return new MeetingRoomModel(repositoryManager);
  }
}
