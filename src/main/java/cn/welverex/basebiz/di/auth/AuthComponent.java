/*
 * Dagger component that gives a UserAuthPresenter and Gson to the user-auth, login/logout service
 * and visitor-invite activities. Its graph depends on the app-wide AppComponent and on
 * AuthModule's model binding. Each activity injected by one built component receives the single
 * UserAuthContract.View supplied to the builder.
 */
package cn.welverex.basebiz.di.auth;

import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.ui.activity.LoginServiceCodeActivity;
import cn.welverex.basebiz.ui.activity.LogoutServiceActivity;
import cn.welverex.basebiz.ui.activity.LogoutServiceErrorActivity;
import cn.welverex.basebiz.ui.activity.UserAuthActivity;
import cn.welverex.basebiz.ui.activity.VisitorInviteActivity;
import cn.welverex.basebiz.ui.activity.VisitorInviteDetailsActivity;
import cn.welverex.basebiz.ui.activity.VisitorInviteRecordActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuthModule.class)
public interface AuthComponent {
    void inject(UserAuthActivity activity);

    void inject(VisitorInviteActivity activity);//访客邀请

    void inject(VisitorInviteRecordActivity activity);

    void inject(VisitorInviteDetailsActivity activity);

    void inject(LogoutServiceActivity activity);//注销服务

    void inject(LoginServiceCodeActivity activity);//登陆服务

    void inject(LogoutServiceErrorActivity activity);//注销服务异常

    /**
     * build needs both the view and the AppComponent. The view is bound as an instance so the
     * presenter can take it in its constructor. The AppComponent supplies the repository manager,
     * the error handler and Gson.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserAuthContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuthComponent build();
    }
}
