/*
 * Binds the fragment's parent view and both sort tabs on top of the base list bindings. Taps on
 * either tab go to the fragment's onClick through debouncing listeners, and unbind undoes all of
 * it.
 */
package cn.welverex.discovery.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.discovery.R;

public class ActivityTopicFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ActivityTopicFragment target;

  /**
   * Kept so unbind can remove the click listener from the time tab, as the next field does for the
   * like tab.
   */
  private View view2131427885;

  private View view2131427884;

  @UiThread
  public ActivityTopicFragment_ViewBinding(ActivityTopicFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.vi_parent = Utils.findRequiredView(source, R.id.vi_parent, "field 'vi_parent'");
    view = Utils.findRequiredView(source, R.id.tv_interactive_sort_time, "field 'tvInteractiveSortTime' and method 'onClick'");
    target.tvInteractiveSortTime = Utils.castView(view, R.id.tv_interactive_sort_time, "field 'tvInteractiveSortTime'", TextView.class);
    view2131427885 = view;
    // DebouncingOnClickListener drops taps that follow an accepted one too closely, so a rapid
    // double tap triggers a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_interactive_sort_like, "field 'tvInteractiveSortLike' and method 'onClick'");
    target.tvInteractiveSortLike = Utils.castView(view, R.id.tv_interactive_sort_like, "field 'tvInteractiveSortLike'", TextView.class);
    view2131427884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first so a second unbind throws. The base unbind runs last, after this class's
    // fields and listeners are released.
    this.target = null;

    target.vi_parent = null;
    target.tvInteractiveSortTime = null;
    target.tvInteractiveSortLike = null;

    view2131427885.setOnClickListener(null);
    view2131427885 = null;
    view2131427884.setOnClickListener(null);
    view2131427884 = null;

    super.unbind();
  }
}
