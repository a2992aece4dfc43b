/*
 * Binds CompanyIdentifyActivity's three view fields, sends clicks on tv_right to its onClick, and
 * clears the fields and the listener in unbind. tv_right is both a field and a click source, so
 * one lookup serves both, and the view is kept aside for unbind. Construction needs the content
 * view in place, because a missing or wrongly typed view fails the lookup.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class CompanyIdentifyActivity_ViewBinding implements Unbinder {
  private CompanyIdentifyActivity target;

  private View tvRightView;

  @UiThread
  public CompanyIdentifyActivity_ViewBinding(CompanyIdentifyActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIdentifyActivity_ViewBinding(final CompanyIdentifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap opens
    // ChooseCompanyActivity once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company_list, "field 'rvCompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIdentifyActivity target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llEmpty = null;
    target.rvCompany = null;

    // The listener is removed so tv_right stops calling into the activity after unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
