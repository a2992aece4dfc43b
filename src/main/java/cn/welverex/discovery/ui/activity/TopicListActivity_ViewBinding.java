/*
 * Binds TopicListActivity's four view fields, sends clicks on five rows to its onClick, and undoes
 * both in unbind. rl_join is both a field and a click source; the other four rows are click
 * sources only. Each listener is a DebouncingOnClickListener, which ignores further clicks until
 * the main thread has handled the first. The one-argument constructor uses the window's decor view
 * as the root, so it needs the content view to be set already, and a missing or mistyped id
 * throws.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.discovery.R;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  /**
   * These five fields keep each clickable row so unbind can remove its listener. Four of these
   * rows have no field in the activity.
   */
  private View view2131427725;

  private View view2131427721;

  private View view2131427718;

  private View view2131427723;

  private View view2131427720;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    target.cvAttendFooter = Utils.findRequiredViewAsType(source, R.id.cv_activity_attend, "field 'cvAttendFooter'", CardView.class);
    target.cvTopicFooter = Utils.findRequiredViewAsType(source, R.id.cv_activity_topic, "field 'cvTopicFooter'", CardView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tv_activity_attend, "field 'tvAttend'", TextView.class);
    // Looks up rl_join with findRequiredView and then casts it, so the same view can both fill the
    // rlJoin field and take the click listener.
    view = Utils.findRequiredView(source, R.id.rl_join, "field 'rlJoin' and method 'onClick'");
    target.rlJoin = Utils.castView(view, R.id.rl_join, "field 'rlJoin'", RelativeLayout.class);
    // Stored so unbind can clear rl_join's listener even after rlJoin is nulled in the activity.
    view2131427725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows are only click sources, so this class is the only place that holds them.
    view = Utils.findRequiredView(source, R.id.rl_attend_act_detail, "method 'onClick'");
    view2131427721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_act_detail, "method 'onClick'");
    view2131427718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_topic, "method 'onClick'");
    view2131427723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_topic, "method 'onClick'");
    view2131427720 = view;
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
    // target is nulled first, so a second unbind throws instead of clearing twice.
    TopicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAttendFooter = null;
    target.cvTopicFooter = null;
    target.tvAttend = null;
    target.rlJoin = null;

    // Each stored row loses its listener before its reference is dropped. After this, a click on a
    // row no longer calls onClick on the activity.
    view2131427725.setOnClickListener(null);
    view2131427725 = null;
    view2131427721.setOnClickListener(null);
    view2131427721 = null;
    view2131427718.setOnClickListener(null);
    view2131427718 = null;
    view2131427723.setOnClickListener(null);
    view2131427723 = null;
    view2131427720.setOnClickListener(null);
    view2131427720 = null;
  }
}
