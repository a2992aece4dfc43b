/*
 * Butter Knife binding for IdentifyAuthenActivity. The constructor finds each annotated view under
 * the given root and assigns it to the activity's fields. It also wires the three clickable views
 * to the activity's single onClick through debouncing listeners. The view fields hold those
 * clickable views so unbind can detach their listeners. unbind clears the fields and listeners and
 * may run only once; a second call throws IllegalStateException.
 */
package cn.welverex.basebiz.ui.activity.identify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class IdentifyAuthenActivity_ViewBinding implements Unbinder {
  private IdentifyAuthenActivity target;

  private View view2131427797;

  private View view2131427796;

  private View view2131427411;

  @UiThread
  public IdentifyAuthenActivity_ViewBinding(IdentifyAuthenActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyAuthenActivity_ViewBinding(final IdentifyAuthenActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.ivAuthentionIdcardForward = Utils.findRequiredViewAsType(source, R.id.iv_authention_idcard_forward, "field 'ivAuthentionIdcardForward'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_authention_idcard_forward, "field 'rlAuthentionIdcardForward' and method 'onClick'");
    target.rlAuthentionIdcardForward = Utils.castView(view, R.id.rl_authention_idcard_forward, "field 'rlAuthentionIdcardForward'", RelativeLayout.class);
    // Kept so unbind can remove this listener later.
    view2131427797 = view;
    // The debouncing listener suppresses a burst of repeated clicks, so one tap triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which branches on the view id.
        target.onClick(p0);
      }
    });
    target.ivAuthentionIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_authention_idcard_back, "field 'ivAuthentionIdcardBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_authention_idcard_back, "field 'rlAuthentionIdcardBack' and method 'onClick'");
    target.rlAuthentionIdcardBack = Utils.castView(view, R.id.rl_authention_idcard_back, "field 'rlAuthentionIdcardBack'", RelativeLayout.class);
    view2131427796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authention_submit, "field 'btnAuthentionSubmit' and method 'onClick'");
    target.btnAuthentionSubmit = Utils.castView(view, R.id.btn_authention_submit, "field 'btnAuthentionSubmit'", TextView.class);
    view2131427411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for text updates only, so no listener is attached.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IdentifyAuthenActivity target = this.target;
    // Guards against a second unbind, since the fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthentionIdcardForward = null;
    target.rlAuthentionIdcardForward = null;
    target.ivAuthentionIdcardBack = null;
    target.rlAuthentionIdcardBack = null;
    target.btnAuthentionSubmit = null;
    target.tv_tip = null;

    // Removing the listener drops the anonymous listener that refers to the activity.
    view2131427797.setOnClickListener(null);
    view2131427797 = null;
    view2131427796.setOnClickListener(null);
    view2131427796 = null;
    view2131427411.setOnClickListener(null);
    view2131427411 = null;
  }
}
