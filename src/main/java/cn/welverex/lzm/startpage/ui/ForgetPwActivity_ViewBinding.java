/*
 * Connects a ForgetPwActivity to its layout. The two-argument constructor looks up each required
 * view under a root view and stores it in the activity's fields. It gives the four clickable views
 * a listener that forwards to the activity's click method. unbind reverses all of this and may run
 * only once. The one-argument constructor uses the window's decor view as root, so the activity's
 * content view must already be set.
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

public class ForgetPwActivity_ViewBinding implements Unbinder {
  private ForgetPwActivity target;

  /**
   * Each View field here keeps a view that received a listener, so unbind can detach it later; the
   * names are used as they stand.
   */
  private View view2131427404;

  private View view2131427475;

  private View view2131427512;

  private View view2131427511;

  @UiThread
  public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not the
    // given type; the quoted text names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    // The view is fetched once and used for both the field and the listener, so the cast and the
    // listener act on the same instance.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'click'");
    target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", TextView.class);
    view2131427404 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // processed, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_yzm, "field 'btnFetchVaildationCode' and method 'click'");
    target.btnFetchVaildationCode = Utils.castView(view, R.id.get_yzm, "field 'btnFetchVaildationCode'", TextView.class);
    view2131427475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_display, "field 'img_display' and method 'click'");
    target.img_display = Utils.castView(view, R.id.img_display, "field 'img_display'", ImageView.class);
    view2131427512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // img_delete has no field in the activity; it is looked up only to attach the listener, and
    // view2131427511 keeps it so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'click'");
    view2131427511 = view;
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
    ForgetPwActivity target = this.target;
    // The first unbind clears target, so a second call always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_yzm = null;
    target.bt_sure = null;
    target.btnFetchVaildationCode = null;
    target.et_pw = null;
    target.img_display = null;
    target.tvTitle = null;

    // Listeners are removed after the fields are cleared; afterwards clicks on these views no
    // longer reach the activity.
    view2131427404.setOnClickListener(null);
    view2131427404 = null;
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131427512.setOnClickListener(null);
    view2131427512 = null;
    view2131427511.setOnClickListener(null);
    view2131427511 = null;
  }
}
