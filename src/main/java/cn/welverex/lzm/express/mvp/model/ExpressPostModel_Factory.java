/*
 * Builds ExpressPostModel instances for dependency injection from two providers, one for the
 * repository manager and one for Gson. Each get() constructs a new model with the repository
 * manager, then assigns gson through the members injector. The static helpers expose the same
 * steps without a factory instance.
 */
package cn.welverex.lzm.express.mvp.model;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpressPostModel_Factory implements Factory<ExpressPostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ExpressPostModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExpressPostModel get() {
    // Creates a new model on each call; reuse depends on the surrounding scope, not on this class.
    return provideInstance(repositoryManagerProvider, gsonProvider);
  }

  /**
   * The constructor must run before the field assignment, because gson is injected into the
   * finished instance.
   */
  public static ExpressPostModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    ExpressPostModel instance = new ExpressPostModel(repositoryManagerProvider.get());
    ExpressPostModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ExpressPostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider) {
    return new ExpressPostModel_Factory(repositoryManagerProvider, gsonProvider);
  }

  /**
   * Leaves gson unset; ExpressPostModel_MembersInjector.injectGson must be called on the result
   * before makeOrder.
   */
  public static ExpressPostModel newExpressPostModel(IRepositoryManager repositoryManager) {
    return new ExpressPostModel(repositoryManager);
  }
}
