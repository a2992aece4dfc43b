/*
 * Hooks both express tiles of ExpressActivity to its onClick method and removes those hooks on
 * unbind. Each tile is looked up as a required view and given a debouncing listener that forwards
 * the clicked view, so onClick tells the tiles apart by id. postView and trackView are kept only
 * so unbind can detach the listeners. unbind throws if it is called a second time.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.express.R;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  private View postView;

  private View trackView;

  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_express_post, "method 'onClick'");
    postView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding a click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_express_track, "method 'onClick'");
    trackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws before touching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    postView.setOnClickListener(null);
    postView = null;
    trackView.setOnClickListener(null);
    trackView = null;
  }
}
