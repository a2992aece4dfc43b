/*
 * Implements the cart component by wiring its objects directly. A Builder collects an AppComponent
 * and a cart View, and build() checks both before handing them to the private constructor. Each
 * inject call then fills the fields of an activity or a dialog. Presenters are assembled on demand
 * from a new ShoppingCartModel over the AppComponent's repository manager plus the stored view,
 * and then receive the AppComponent's error handler. Only the view and the AppComponent are held
 * in fields.
 */
package cn.welverex.ec.di.shopping.cart;

import cn.welverex.ec.dialog.ShoppingCartDialog;
import cn.welverex.ec.dialog.ShoppingCartDialog_MembersInjector;
import cn.welverex.ec.mvp.contract.ShoppingCartContract;
import cn.welverex.ec.mvp.model.ShoppingCartModel;
import cn.welverex.ec.mvp.presenter.ShoppingCartPresenter;
import cn.welverex.ec.mvp.presenter.ShoppingCartPresenter_Factory;
import cn.welverex.ec.mvp.presenter.ShoppingCartPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.ShoppingCartActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes", "ConstantConditions"})
public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  // Set once from the Builder and passed into every presenter this component builds.
  private ShoppingCartContract.View view;

  private AppComponent appComponent;

  private DaggerShoppingCartComponent(Builder builder) {
    initialize(builder);
  }

  public static ShoppingCartComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;

  }

  // Builds a new model on each call. checkNotNull throws NullPointerException with this message if
  // the AppComponent returns null instead of a repository manager.
  private ShoppingCartModel getShoppingCartModel() {
    return new ShoppingCartModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method"));}


  @Override
  public void inject(ShoppingCartActivity activity) {
    injectShoppingCartActivity(activity);
  }

  @Override
  public void inject(ShoppingCartDialog dialog) {
    injectShoppingCartDialog(dialog);
  }

  // The model and view go into the factory first, and the error handler is set on the result
  // afterwards, so no presenter is returned without it. This runs once per injection, so the
  // activity and the dialog each get a separately built presenter.
  private ShoppingCartPresenter getShoppingCartPresenter() {
    return injectShoppingCartPresenter(ShoppingCartPresenter_Factory.newShoppingCartPresenter(getShoppingCartModel(), this.view));
  }

  @CanIgnoreReturnValue
  private ShoppingCartPresenter injectShoppingCartPresenter(ShoppingCartPresenter instance) {
    ShoppingCartPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
;
    return instance;
  }

  @CanIgnoreReturnValue
  private ShoppingCartActivity injectShoppingCartActivity(ShoppingCartActivity instance) {
    // The presenter is injected first, then Gson. The second injector is written fully qualified
    // because its simple name collides with the imported framework BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, getShoppingCartPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
;
    return instance;
  }

  @CanIgnoreReturnValue
  private ShoppingCartDialog injectShoppingCartDialog(ShoppingCartDialog instance) {
    ShoppingCartDialog_MembersInjector.injectMShoppingCartPresenter(instance, getShoppingCartPresenter());
    return instance;
  }

  // Each setter returns this for chaining and throws NullPointerException when given null.
  private static final class Builder implements ShoppingCartComponent.Builder {
    private AppComponent appComponent;

    private ShoppingCartContract.View view;

    @Override
    public Builder view(ShoppingCartContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShoppingCartComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called, for example build() straight after builder().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ShoppingCartContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartComponent(this);
    }
  }
}
