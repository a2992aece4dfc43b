/*
 * Butter Knife binding for IdentifyUnauthenActivity. The constructor finds the two tab views and
 * the content container under the given root and stores them in the activity's fields. Both tabs
 * are wired to the activity's onClick through debouncing listeners, and the tab views are kept
 * here so unbind can detach them. unbind clears everything and may run only once; a second call
 * throws IllegalStateException.
 */
package cn.welverex.basebiz.ui.activity.identify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class IdentifyUnauthenActivity_ViewBinding implements Unbinder {
  private IdentifyUnauthenActivity target;

  private View view2131428023;

  private View view2131428022;

  @UiThread
  public IdentifyUnauthenActivity_ViewBinding(IdentifyUnauthenActivity target) {
    // Defaults the root to the decor view; the layout must be set first or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyUnauthenActivity_ViewBinding(final IdentifyUnauthenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the tab id is missing; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_identify_unauthen_idcard, "field 'tvIdentifyUnauthenIdcard' and method 'onClick'");
    target.tvIdentifyUnauthenIdcard = Utils.castView(view, R.id.tv_identify_unauthen_idcard, "field 'tvIdentifyUnauthenIdcard'", TextView.class);
    // Kept so unbind can remove the listener.
    view2131428023 = view;
    // Debouncing keeps rapid repeated taps from replacing the fragment several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identify_unauthen_bizcard, "field 'tvIdentifyUnauthenBizcard' and method 'onClick'");
    target.tvIdentifyUnauthenBizcard = Utils.castView(view, R.id.tv_identify_unauthen_bizcard, "field 'tvIdentifyUnauthenBizcard'", TextView.class);
    view2131428022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container needs no listener; it is only the target for fragment transactions.
    target.flIdentifyUnauthenContent = Utils.findRequiredViewAsType(source, R.id.fl_identify_unauthen_content, "field 'flIdentifyUnauthenContent'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IdentifyUnauthenActivity target = this.target;
    // A second unbind fails here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdentifyUnauthenIdcard = null;
    target.tvIdentifyUnauthenBizcard = null;
    target.flIdentifyUnauthenContent = null;

    // Removing the listeners drops the anonymous listeners that refer to the activity.
    view2131428023.setOnClickListener(null);
    view2131428023 = null;
    view2131428022.setOnClickListener(null);
    view2131428022 = null;
  }
}
