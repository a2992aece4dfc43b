/*
 * Implements ContactComponent for the contact list screen. The builder collects an AppComponent
 * and a view, build checks that both are present, and the constructor copies them into fields. On
 * each inject call it constructs a new ContactModel from the app's repository manager and passes
 * it, with the view, into a new UserContactPresenter. It then sets the presenter's Rx error
 * handler and stores that presenter and the app's Gson into the activity.
 */
package cn.welverex.basebiz.di.contact;

import cn.welverex.basebiz.mvp.contract.ContactContract;
import cn.welverex.basebiz.mvp.model.ContactModel;
import cn.welverex.basebiz.mvp.presenter.UserContactPresenter;
import cn.welverex.basebiz.mvp.presenter.UserContactPresenter_Factory;
import cn.welverex.basebiz.mvp.presenter.UserContactPresenter_MembersInjector;
import cn.welverex.basebiz.ui.activity.contact.ContactListActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerContactComponent implements ContactComponent {
  // Set once from the builder; every model, presenter and activity field is fetched through it at
  // inject time, not at build time.
  private AppComponent appComponent;

  private ContactContract.View view;

  private DaggerContactComponent(Builder builder) {
    initialize(builder);
  }

  public static ContactComponent.Builder builder() {
    return new Builder();
  }

  // Nothing is cached, so each call yields a new model; injecting two activities gives each its
  // own model and presenter.
  private ContactModel getContactModel() {
    return new ContactModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserContactPresenter getUserContactPresenter() {
    return injectUserContactPresenter(UserContactPresenter_Factory.newUserContactPresenter(getContactModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(ContactListActivity activity) {
    injectContactListActivity(activity);
  }

  @CanIgnoreReturnValue
  private UserContactPresenter injectUserContactPresenter(UserContactPresenter instance) {
    // Runs after the constructor returns, so the error handler is still unset while the
    // presenter's constructor executes.
    UserContactPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ContactListActivity injectContactListActivity(ContactListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserContactPresenter());
    // checkNotNull makes a null from the app component throw a NullPointerException with this
    // message instead of storing null.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements ContactComponent.Builder {
    private AppComponent appComponent;

    private ContactContract.View view;

    @Override
    public Builder view(ContactContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ContactComponent build() {
      // A missing dependency fails here with IllegalStateException rather than later, when inject
      // dereferences the field.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ContactContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactComponent(this);
    }
  }
}
