/*
 * Connects ShoppingCartActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id and casts it, which fails when a view is
 * missing or has the wrong type. It attaches debouncing click listeners to the select-all icon and
 * label that forward to the activity's onClick. unbind undoes all of this.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.LzmBar;
import cn.welverex.ec.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  /**
   * Keeps the select-all icon view so unbind can remove its listener; the next field does the same
   * for the select-all label.
   */
  private View view2131427565;

  private View view2131427857;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // With only the activity given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LzmBar.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mIvNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'mIvNothing'", ImageView.class);
    target.mTvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'mTvNothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_selector, "field 'mIvAllSelector' and method 'onClick'");
    target.mIvAllSelector = Utils.castView(view, R.id.iv_all_selector, "field 'mIvAllSelector'", ImageView.class);
    view2131427565 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so select-all is not toggled twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mContainerDelete = Utils.findRequiredViewAsType(source, R.id.container_delete, "field 'mContainerDelete'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_selector, "method 'onClick'");
    view2131427857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRcv = null;
    target.mIvNothing = null;
    target.mTvNothing = null;
    target.mIvAllSelector = null;
    target.mTvDelete = null;
    target.mContainerDelete = null;

    // Removes the listeners so the views no longer call into the activity after unbinding.
    view2131427565.setOnClickListener(null);
    view2131427565 = null;
    view2131427857.setOnClickListener(null);
    view2131427857 = null;
  }
}
