/*
 * Binds IdcardAuthenFragment's back image and back container after the base bindings. It sends
 * debounced clicks on both the back container and the submit button to the same onClick, which
 * tells them apart by view id. unbind clears these fields and both listeners, then lets the base
 * clear its own.
 */
package cn.welverex.basebiz.fragment.identify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class IdcardAuthenFragment_ViewBinding extends BaseAuthentionFragment_ViewBinding {
  private IdcardAuthenFragment target;

  /**
   * Back container, kept so that unbind can detach its listener.
   */
  private View view2036;

  /**
   * Submit button, kept for the same reason; it is distinct from the base class's private field
   * with this name.
   */
  private View view2038;

  @UiThread
  public IdcardAuthenFragment_ViewBinding(final IdcardAuthenFragment target, View source) {
    // The base constructor runs first, so the front views and their click listener are bound
    // before these lookups.
    super(target, source);

    this.target = target;

    target.ivAuthentionIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_authention_idcard_back, "field 'ivAuthentionIdcardBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_authention_idcard_back, "field 'rlAuthentionIdcardBack' and method 'onClick'");
    target.rlAuthentionIdcardBack = Utils.castView(view, R.id.rl_authention_idcard_back, "field 'rlAuthentionIdcardBack'", RelativeLayout.class);
    view2036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authention_submit, "method 'onClick'");
    view2038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdcardAuthenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthentionIdcardBack = null;
    target.rlAuthentionIdcardBack = null;

    view2036.setOnClickListener(null);
    view2036 = null;
    view2038.setOnClickListener(null);
    view2038 = null;

    // Called last, so the base fields are cleared after this class's own.
    super.unbind();
  }
}
