/*
 * Wires a SettingActivity to the views under a source view. The constructor looks up every view as
 * required and stores four of them in the activity's fields. It gives ten clickable views a
 * debouncing listener that passes each click to the activity's single click(View) method, which
 * has to tell them apart by the view it receives. unbind() can run once after construction; a
 * second call throws IllegalStateException.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind() can remove this view's listener; the nine View fields below serve the
   * same purpose for the other clickable views.
   */
  private View view7f0b0113;

  private View view7f0b004e;

  private View view7f0b01d9;

  private View view7f0b01ce;

  private View view7f0b0324;

  private View view7f0b01e6;

  private View view7f0b01ed;

  private View view7f0b01d2;

  private View view7f0b01f4;

  private View view7f0b01ec;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is found once as a plain View and
    // then cast. findRequiredView and castView throw with the given description if the id is
    // missing or the type differs.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0113 = view;
    // A debouncing listener ignores further clicks until the main thread posts its reset, so a
    // fast double tap reaches click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // These three are fields without click handlers, so one typed lookup is enough and no View is
    // kept for unbind().
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.sbSound = Utils.findRequiredViewAsType(source, R.id.sb_sound, "field 'sbSound'", SwitchButton.class);
    target.sbVibrate = Utils.findRequiredViewAsType(source, R.id.sb_vibrate, "field 'sbVibrate'", SwitchButton.class);
    // From here on each view is a click target with no activity field, so only the listener is set
    // and the view is kept.
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'click'");
    view7f0b004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'click'");
    view7f0b01d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'click'");
    view7f0b01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vi_setting_check_update, "method 'click'");
    view7f0b0324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_out, "method 'click'");
    view7f0b01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_policy, "method 'click'");
    view7f0b01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'click'");
    view7f0b01d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'click'");
    view7f0b01f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_view, "method 'click'");
    view7f0b01ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes any later call fail here, before it touches views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCacheSize = null;
    target.sbSound = null;
    target.sbVibrate = null;

    // Each listener captures target, so removing it stops a view that outlives the activity from
    // keeping the activity reachable.
    view7f0b0113.setOnClickListener(null);
    view7f0b0113 = null;
    view7f0b004e.setOnClickListener(null);
    view7f0b004e = null;
    view7f0b01d9.setOnClickListener(null);
    view7f0b01d9 = null;
    view7f0b01ce.setOnClickListener(null);
    view7f0b01ce = null;
    view7f0b0324.setOnClickListener(null);
    view7f0b0324 = null;
    view7f0b01e6.setOnClickListener(null);
    view7f0b01e6 = null;
    view7f0b01ed.setOnClickListener(null);
    view7f0b01ed = null;
    view7f0b01d2.setOnClickListener(null);
    view7f0b01d2 = null;
    view7f0b01f4.setOnClickListener(null);
    view7f0b01f4 = null;
    view7f0b01ec.setOnClickListener(null);
    view7f0b01ec = null;
  }
}
