/*
 * Connects RegisterActivity to its layout. The constructor finds each required view under a root
 * view, sets the activity's fields, and gives six clickable views a listener that calls the
 * activity's click method. Each of those six views is also kept here so unbind can detach its
 * listener. unbind clears both the fields and the listeners, and throws if called a second time.
 */
package cn.welverex.lzm.startpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.startpage.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These View fields keep the views that received listeners; the names are used as they stand.
   */
  private View view2131427475;

  private View view2131427404;

  private View view2131427512;

  private View view2131427531;

  private View view2131427511;

  private View view2131427763;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description if get_yzm is absent; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.get_yzm, "field 'fetchValidationCode' and method 'click'");
    target.fetchValidationCode = Utils.castView(view, R.id.get_yzm, "field 'fetchValidationCode'", TextView.class);
    view2131427475 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // processed, so a double tap on the code button calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etValidationCode = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etValidationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btRegiste' and method 'click'");
    // btRegiste is declared as a plain View in the activity, so no cast is needed.
    target.btRegiste = view;
    view2131427404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_display, "field 'img_display' and method 'click'");
    target.img_display = Utils.castView(view, R.id.img_display, "field 'img_display'", ImageView.class);
    view2131427512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'click'");
    target.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    view2131427531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // img_delete, and tv_deal below, have no field in the activity; they are held here only so
    // their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'click'");
    view2131427511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "method 'click'");
    view2131427763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target makes unbind a one-time call; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fetchValidationCode = null;
    target.etPhone = null;
    target.etValidationCode = null;
    target.btRegiste = null;
    target.etPassword = null;
    target.img_display = null;
    target.ivCheck = null;

    // After the fields are cleared, each listener is removed and its reference dropped, so these
    // views no longer hold the activity through a listener.
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131427404.setOnClickListener(null);
    view2131427404 = null;
    view2131427512.setOnClickListener(null);
    view2131427512 = null;
    view2131427531.setOnClickListener(null);
    view2131427531 = null;
    view2131427511.setOnClickListener(null);
    view2131427511 = null;
    view2131427763.setOnClickListener(null);
    view2131427763 = null;
  }
}
