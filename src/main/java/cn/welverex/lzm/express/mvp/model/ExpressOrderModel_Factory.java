/*
 * Builds ExpressOrderModel instances for dependency injection from two providers, one for the
 * repository manager and one for Gson. Each get() builds a new model: it constructs with the
 * repository manager, then sets the gson field through the members injector. The static helpers
 * allow the same construction without holding a factory instance.
 */
package cn.welverex.lzm.express.mvp.model;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpressOrderModel_Factory implements Factory<ExpressOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ExpressOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExpressOrderModel get() {
    // Each call produces a new model; any single-instance scoping must come from whatever wraps
    // this factory.
    return provideInstance(repositoryManagerProvider, gsonProvider);
  }

  /**
   * Construction must come first, because the gson field can only be assigned on an existing
   * instance.
   */
  public static ExpressOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    ExpressOrderModel instance = new ExpressOrderModel(repositoryManagerProvider.get());
    ExpressOrderModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ExpressOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    return new ExpressOrderModel_Factory(repositoryManagerProvider, gsonProvider);
  }

  /**
   * Only runs the constructor; the gson field stays unset until
   * ExpressOrderModel_MembersInjector.injectGson is called, which must happen before updateOrder.
   */
  public static ExpressOrderModel newExpressOrderModel(IRepositoryManager repositoryManager) {
    return new ExpressOrderModel(repositoryManager);
  }
}
