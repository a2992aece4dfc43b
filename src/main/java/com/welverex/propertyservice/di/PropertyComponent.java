/*
 * Wires the property-service screens and dialogs to their dependencies. A caller builds one
 * component by passing its PropertyContract.View and the app-wide AppComponent, then calls the
 * matching inject method on itself. PropertyModule supplies the model binding, and activity-scoped
 * objects are shared only within one built component.
 */
package com.welverex.propertyservice.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.ui.activity.BasePropertyAddActivity;
import com.welverex.propertyservice.mvp.ui.activity.PropertyDetailActivity;
import com.welverex.propertyservice.mvp.ui.activity.PropertyFormActivity;
import com.welverex.propertyservice.mvp.ui.activity.ServiceRecordActivity;
import com.welverex.propertyservice.mvp.ui.dialog.PropertyScoreDialog;
import com.welverex.propertyservice.mvp.ui.dialog.SelectPropertyRepairDialog;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PropertyModule.class, dependencies = AppComponent.class)
public interface PropertyComponent {

    void inject(PropertyFormActivity activity);

    void inject(PropertyDetailActivity activity);

    void inject(ServiceRecordActivity activity);

    void inject(PropertyScoreDialog activity);

    void inject(SelectPropertyRepairDialog dialog);

    void inject(BasePropertyAddActivity activity);

    /**
     * Both view and appComponent must be set before build; Dagger's build rejects a missing
     * required input with an exception.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(PropertyContract.View view);

        Builder appComponent(AppComponent appComponent);

        PropertyComponent build();
    }
}
