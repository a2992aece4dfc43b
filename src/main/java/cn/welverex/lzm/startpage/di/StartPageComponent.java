/*
 * Declares an activity-scoped component that depends on AppComponent, uses StartPageModule, and
 * injects four login and registration activities. Its builder takes the view as a bound instance
 * and takes the parent component as a dependency.
 */
package cn.welverex.lzm.startpage.di;

import cn.welverex.lzm.startpage.mvp.UserContract;
import cn.welverex.lzm.startpage.ui.BaseLoginActivity;
import cn.welverex.lzm.startpage.ui.ForgetPwActivity;
import cn.welverex.lzm.startpage.ui.RegisterActivity;
import cn.welverex.lzm.startpage.ui.RegisterNextActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StartPageModule.class, dependencies = AppComponent.class)
public interface StartPageComponent {

    void inject(BaseLoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(RegisterNextActivity activity);

    void inject(ForgetPwActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserContract.View view);

        Builder appComponent(AppComponent appComponent);

        StartPageComponent build();
    }
}
