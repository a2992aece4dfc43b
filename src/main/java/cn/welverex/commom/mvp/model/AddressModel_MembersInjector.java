/*
 * Fills AddressModel's public gson field in one of two ways. injectMembers pulls a Gson from the
 * stored provider. The static injectGson takes a Gson that is already obtained, as
 * AddressModel_Factory does.
 */
package cn.welverex.commom.mvp.model;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressModel_MembersInjector implements MembersInjector<AddressModel> {
  private final Provider<Gson> gsonProvider;

  public AddressModel_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AddressModel> create(Provider<Gson> gsonProvider) {
    return new AddressModel_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AddressModel instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(AddressModel instance, Gson gson) {
    instance.gson = gson;
  }
}
