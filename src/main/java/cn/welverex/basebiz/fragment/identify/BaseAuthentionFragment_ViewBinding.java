/*
 * Connects BaseAuthentionFragment's three view fields to the inflated layout. It routes clicks on
 * the front container to onViewClick through a DebouncingOnClickListener, which ignores rapid
 * repeat clicks. unbind reverses both steps and may run only once.
 */
package cn.welverex.basebiz.fragment.identify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class BaseAuthentionFragment_ViewBinding implements Unbinder {
  private BaseAuthentionFragment target;

  /**
   * Front container, kept so that unbind can detach its click listener.
   */
  private View view2038;

  @UiThread
  public BaseAuthentionFragment_ViewBinding(final BaseAuthentionFragment target, View source) {
    this.target = target;

    target.ivAuthentionIdcardForward = Utils.findRequiredViewAsType(source, R.id.iv_authention_idcard_forward, "field 'ivAuthentionIdcardForward'", ImageView.class);
    View view;
    // findRequiredView fails with the given description if the id is absent, so every layout used
    // by a subclass needs this container and the submit button.
    view = Utils.findRequiredView(source, R.id.rl_authention_idcard_forward, "field 'rlAuthentionIdcardForward' and method 'onViewClick'");
    target.rlAuthentionIdcardForward = Utils.castView(view, R.id.rl_authention_idcard_forward, "field 'rlAuthentionIdcardForward'", RelativeLayout.class);
    view2038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnAuthentionSubmit = Utils.findRequiredViewAsType(source, R.id.btn_authention_submit, "field 'btnAuthentionSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAuthentionFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthentionIdcardForward = null;
    target.rlAuthentionIdcardForward = null;
    target.btnAuthentionSubmit = null;

    // Detaching the listener drops its reference to the fragment.
    view2038.setOnClickListener(null);
    view2038 = null;
  }
}
