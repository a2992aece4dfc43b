/*
 * Binds LoginActivity's six extra views on top of the bindings from BaseLoginActivity_ViewBinding,
 * which the constructor runs first through super. unbind clears this class's fields, then lets the
 * superclass clear its own, and throws if called a second time.
 */
package cn.welverex.lzm.startpage.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.welverex.lzm.startpage.R;

public class LoginActivity_ViewBinding extends BaseLoginActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is not found under source; these fields only need the View
    // type, so no cast is made.
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.mContent = Utils.findRequiredView(source, R.id.ll_login_input, "field 'mContent'");
    target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'loginLogo'", ImageView.class);
    target.vi_login_bottom = Utils.findRequiredView(source, R.id.vi_login_bottom, "field 'vi_login_bottom'");
    target.idPadding = Utils.findRequiredView(source, R.id.id_padding, "field 'idPadding'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.mContent = null;
    target.scrollView = null;
    target.loginLogo = null;
    target.vi_login_bottom = null;
    target.idPadding = null;

    // Called last, so the base bindings are released after the subclass ones.
    super.unbind();
  }
}
