/*
 * Declares the activity-scoped component that injects ContactListActivity, drawing app-wide
 * objects from AppComponent and the model binding from ContactModule.
 */
package cn.welverex.basebiz.di.contact;

import cn.welverex.basebiz.mvp.contract.ContactContract;
import cn.welverex.basebiz.ui.activity.contact.ContactListActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * <pre>
 *     desc   : 通讯录
 * </pre>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ContactModule.class)
public interface ContactComponent {

    void inject(ContactListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is bound into the graph and handed to the presenter; build rejects
         * a missing one.
         */
        @BindsInstance
        Builder view(ContactContract.View view);

        Builder appComponent(AppComponent appComponent);

        ContactComponent build();
    }
}
