/*
 * Wires a comment presenter into four kinds of target: a dialog, two activities and the
 * first-level comment adapter. The builder demands both the app component and the comment view.
 * Afterwards each inject call makes its own NewCommentModel from the app component's repository
 * manager, hands it with the view to the presenter factory, and sets the presenter's error
 * handler. The two activities also receive Gson, while the dialog and adapter receive only the
 * presenter. Targets injected from one component share the same view but not the same model.
 */
package cn.welverex.discovery.di.comment;

import cn.welverex.discovery.adapter.comment.Comment1LevelAdapter;
import cn.welverex.discovery.adapter.comment.Comment1LevelAdapter_MembersInjector;
import cn.welverex.discovery.mvp.contract.NewCommentContract;
import cn.welverex.discovery.mvp.model.NewCommentModel;
import cn.welverex.discovery.mvp.presenter.NewCommentPresenter;
import cn.welverex.discovery.mvp.presenter.NewCommentPresenter_Factory;
import cn.welverex.discovery.mvp.presenter.NewCommentPresenter_MembersInjector;
import cn.welverex.discovery.ui.activity.MineCommentActivity;
import cn.welverex.discovery.ui.activity.MineMsgActivity;
import cn.welverex.discovery.ui.dialog.CommentDialog;
import cn.welverex.discovery.ui.dialog.CommentDialog_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Dagger-generated implementation of {@link NewCommentComponent}.
 */
public final class DaggerNewCommentComponent implements NewCommentComponent {
    /**
     * Copied from the builder in initialize and read on every injection; neither is reassigned
     * afterwards.
     */
    private AppComponent appComponent;
    private NewCommentContract.View view;

    private DaggerNewCommentComponent(DaggerNewCommentComponent.Builder builder) {
        initialize(builder);
    }

    public static NewCommentComponent.Builder builder() {
        return new DaggerNewCommentComponent.Builder();
    }

    /**
     * Built anew for each presenter request; a null repository manager throws with the message
     * below rather than reaching the model constructor.
     */
    private NewCommentModel getNewCommentModel() {
        return new NewCommentModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private NewCommentPresenter getNewCommentPresenter() {
        // Argument order is model then view, as the factory takes them; the error handler follows
        // as a member injection once the presenter exists.
        return injectNewCommentPresenter(NewCommentPresenter_Factory.newNewCommentPresenter(getNewCommentModel(), view));
    }

    private void initialize(DaggerNewCommentComponent.Builder builder) {
        appComponent = builder.appComponent;
        view = builder.view;
    }

    @Override
    public void inject(CommentDialog dialog) {
        injectCommentDialog(dialog);
    }

    @Override
    public void inject(MineCommentActivity activity) {
        injectMineCommentActivity(activity);
    }

    @Override
    public void inject(MineMsgActivity activity) {
        injectMineMsgActivity(activity);
    }

    @Override
    public void inject(Comment1LevelAdapter adapter) {
        injectComment1LevelAdapter(adapter);
    }

    @CanIgnoreReturnValue
    private NewCommentPresenter injectNewCommentPresenter(NewCommentPresenter presenter) {
        NewCommentPresenter_MembersInjector.injectMErrorHandler(presenter,
                Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    @CanIgnoreReturnValue
    private CommentDialog injectCommentDialog(CommentDialog dialog) {
        // The dialog gets only a presenter, set through its own injector rather than a base-class
        // one.
        CommentDialog_MembersInjector.injectMNewCommentPresenter(dialog, getNewCommentPresenter());
        return dialog;
    }

    @CanIgnoreReturnValue
    private MineCommentActivity injectMineCommentActivity(MineCommentActivity activity) {
        // The presenter is set through the framework base-activity injector, then Gson through the
        // app's same-named injector, which is why that one is written fully qualified.
        BaseActivity_MembersInjector.injectMPresenter(activity, getNewCommentPresenter());
        cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(activity,
                Preconditions.checkNotNull(appComponent.gson(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    @CanIgnoreReturnValue
    private MineMsgActivity injectMineMsgActivity(MineMsgActivity activity) {
        // These are the same two steps as for MineCommentActivity, but getNewCommentPresenter runs
        // again, so this activity gets a separate model.
        BaseActivity_MembersInjector.injectMPresenter(activity, getNewCommentPresenter());
        cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(activity,
                Preconditions.checkNotNull(appComponent.gson(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    @CanIgnoreReturnValue
    private Comment1LevelAdapter injectComment1LevelAdapter(Comment1LevelAdapter adapter) {
        // The adapter is injected like the dialog, with only the presenter and no Gson.
        Comment1LevelAdapter_MembersInjector.injectMNewCommentPresenter(adapter, getNewCommentPresenter());
        return adapter;
    }

    private static final class Builder implements NewCommentComponent.Builder {
        private AppComponent appComponent;
        private NewCommentContract.View view;

        @Override
        public NewCommentComponent build() {
            // Build refuses to proceed until both setters have run; the app component is checked
            // first, so with neither set only it is named.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(NewCommentContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewCommentComponent(this);
        }

        @Override
        public DaggerNewCommentComponent.Builder view(NewCommentContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerNewCommentComponent.Builder appComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
