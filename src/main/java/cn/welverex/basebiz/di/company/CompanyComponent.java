/*
 * Declares an activity-scoped Dagger component that injects three company-related activities and
 * BaseMineFragment. All four use CompanyModule's model binding and the shared AppComponent. The
 * builder takes a single CertificationCompanyContract.View, so whichever target is injected gets a
 * presenter tied to that one view.
 */
package cn.welverex.basebiz.di.company;

import cn.welverex.basebiz.fragment.BaseMineFragment;
import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.basebiz.ui.activity.ApplyJoinCompanyActivity;
import cn.welverex.basebiz.ui.activity.ChooseCompanyActivity;
import cn.welverex.basebiz.ui.activity.CompanyIdentifyActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CompanyModule.class)
public interface CompanyComponent {


    void inject(ApplyJoinCompanyActivity activity);

    void inject(ChooseCompanyActivity activity);

    void inject(CompanyIdentifyActivity activity);
    void inject(BaseMineFragment fragment);


    @Component.Builder
    interface Builder {
        /**
         * Bound as an instance, this view is what every CompanyPresenter is constructed with.
         */
        @BindsInstance
        Builder view(CertificationCompanyContract.View view);

        Builder appComponent(AppComponent appComponent);

        CompanyComponent build();
    }
}
