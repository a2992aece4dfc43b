/*
 * Tells Dagger to satisfy every request for PropertyContract.Model with an injected PropertyModel
 * instance.
 */
package com.welverex.propertyservice.di;

import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.model.PropertyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PropertyModule {
    @Binds
    abstract PropertyContract.Model bindPropertyModel(PropertyModel model);
}
