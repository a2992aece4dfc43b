/*
 * Dagger module supplying ReleaseModel wherever ReleaseContract.Model is injected.
 */
package com.welverex.propertyservice.di

import com.welverex.propertyservice.mvp.contract.ReleaseContract
import com.welverex.propertyservice.mvp.model.ReleaseModel

import dagger.Binds
import dagger.Module

@Module
abstract class ReleaseModule {
    @Binds
    internal abstract fun bindReleaseModel(model: ReleaseModel): ReleaseContract.Model
}
