/*
 * Adds, on top of the base bindings, a debounced click listener on the submit button that calls
 * BizAuthenFragment.onClick. unbind removes it and then lets the base unbind clear the shared
 * fields.
 */
package cn.welverex.basebiz.fragment.identify;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class BizAuthenFragment_ViewBinding extends BaseAuthentionFragment_ViewBinding {
  private BizAuthenFragment target;

  /**
   * Separate from the base class's private field of the same name, so each class detaches only its
   * own listener.
   */
  private View view2038;

  @UiThread
  public BizAuthenFragment_ViewBinding(final BizAuthenFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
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
    // Throws on a repeated unbind before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2038.setOnClickListener(null);
    view2038 = null;

    super.unbind();
  }
}
