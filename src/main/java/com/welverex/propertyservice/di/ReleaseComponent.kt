/*
 * Wires five release activities into a Dagger graph scoped per activity, with AppComponent
 * supplying shared dependencies and ReleaseModule supplying the contract's Model. Callers give the
 * builder the view and AppComponent, build, then call the matching inject.
 */
package com.welverex.propertyservice.di

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.welverex.propertyservice.mvp.contract.ReleaseContract
import com.welverex.propertyservice.ui.release.property.PropertyReleaseCheckActivity
import com.welverex.propertyservice.ui.release.property.PropertyReleaseCheckOperateActivity
import com.welverex.propertyservice.ui.release.user.ReleaseApplyActivity
import com.welverex.propertyservice.ui.release.user.ReleaseApplyRecordActivity
import com.welverex.propertyservice.ui.release.user.ReleaseApplyRecordDetailActivity

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(modules = [ReleaseModule::class], dependencies = [AppComponent::class])
interface ReleaseComponent {

    /**
     * Dagger picks the overload by the argument's static type, so a subclass passed here gets only
     * this class's injected members.
     */
    fun inject(activity: ReleaseApplyActivity)

    fun inject(activity: ReleaseApplyRecordActivity)

    fun inject(activity: ReleaseApplyRecordDetailActivity)

    fun inject(activity: PropertyReleaseCheckActivity)

    fun inject(activity: PropertyReleaseCheckOperateActivity)

    @Component.Builder
    interface Builder {

        // Adds the view to the graph; passing null throws, since it isn't marked @Nullable.
        @BindsInstance
        fun view(view: ReleaseContract.View): ReleaseComponent.Builder

        // Required: build() throws IllegalStateException without it.
        fun appComponent(appComponent: AppComponent): ReleaseComponent.Builder

        // Each call creates a separate graph, and it throws if view was never set.
        fun build(): ReleaseComponent
    }
}
