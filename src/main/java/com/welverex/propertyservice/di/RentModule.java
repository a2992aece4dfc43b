/*
 * Makes RentModel the implementation handed out wherever RentContract.Model is requested in the
 * rent graph.
 */
package com.welverex.propertyservice.di;

import com.welverex.propertyservice.mvp.contract.RentContract;
import com.welverex.propertyservice.mvp.model.RentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RentModule {
  @Binds
  abstract RentContract.Model bindRentModel(RentModel model);
}
