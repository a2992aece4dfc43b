/*
 * Assigns the Gson dependency to an already constructed ExpressOrderModel, pulling a value from
 * its provider on each injection.
 */
package cn.welverex.lzm.express.mvp.model;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressOrderModel_MembersInjector implements MembersInjector<ExpressOrderModel> {
  private final Provider<Gson> gsonProvider;

  public ExpressOrderModel_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ExpressOrderModel> create(Provider<Gson> gsonProvider) {
    return new ExpressOrderModel_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ExpressOrderModel instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class shares the model's package.
   */
  public static void injectGson(ExpressOrderModel instance, Gson gson) {
    instance.gson = gson;
  }
}
