/*
 * Assigns the Gson dependency to an already constructed ExpressPostModel, pulling a value from its
 * provider on each injection.
 */
package cn.welverex.lzm.express.mvp.model;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressPostModel_MembersInjector implements MembersInjector<ExpressPostModel> {
  private final Provider<Gson> gsonProvider;

  public ExpressPostModel_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ExpressPostModel> create(Provider<Gson> gsonProvider) {
    return new ExpressPostModel_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ExpressPostModel instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Sets the package-visible field directly, so this class must stay in the model's package.
   */
  public static void injectGson(ExpressPostModel instance, Gson gson) {
    instance.gson = gson;
  }
}
