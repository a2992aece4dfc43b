/*
 * Declares the activity-scoped comment graph, built from an AppComponent and NewCommentModule. It
 * injects the comment dialog, the two mine activities and the first-level comment adapter.
 */
package cn.welverex.discovery.di.comment;

import cn.welverex.discovery.adapter.comment.Comment1LevelAdapter;
import cn.welverex.discovery.mvp.contract.NewCommentContract;
import cn.welverex.discovery.ui.activity.MineCommentActivity;
import cn.welverex.discovery.ui.activity.MineMsgActivity;
import cn.welverex.discovery.ui.dialog.CommentDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewCommentModule.class)
public interface NewCommentComponent {
    void inject(Comment1LevelAdapter first);

    void inject(MineCommentActivity activity);

    void inject(MineMsgActivity activity);

    void inject(CommentDialog dialog);

    @Component.Builder
    interface Builder {
        /**
         * The comment view given here is bound directly and shared by every presenter this
         * component creates.
         */
        @BindsInstance
        Builder view(NewCommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewCommentComponent build();
    }
}
