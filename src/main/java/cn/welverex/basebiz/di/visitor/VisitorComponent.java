/*
 * Declares the activity-scoped component that injects VerifyVisitActivity, taking app-wide objects
 * from AppComponent and the model binding from VisitorModule.
 */
package cn.welverex.basebiz.di.visitor;

import cn.welverex.basebiz.mvp.contract.VisitorContract;
import cn.welverex.basebiz.ui.activity.msg.VerifyVisitActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * <pre>
 *     desc   : 访客来访
 * </pre>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = VisitorModule.class)
public interface VisitorComponent {

    void inject(VerifyVisitActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is bound into the graph for the presenter; build throws if it was
         * never supplied.
         */
        @BindsInstance
        Builder view(VisitorContract.View view);

        Builder appComponent(AppComponent appComponent);

        VisitorComponent build();
    }
}
