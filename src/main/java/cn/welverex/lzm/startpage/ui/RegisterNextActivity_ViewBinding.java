/*
 * Connects RegisterNextActivity's layout views to its fields and click handlers. The constructor
 * looks up each id in the source view, assigns the fields, and attaches a debouncing listener that
 * forwards clicks to target.onClick. unbind undoes all of this. The four private View fields keep
 * the clickable views so their listeners can be detached later, including img_delete, which has no
 * field in the activity.
 */
package cn.welverex.lzm.startpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.InputClearEdt;
import cn.welverex.lzm.startpage.R;

public class RegisterNextActivity_ViewBinding implements Unbinder {
  private RegisterNextActivity target;

  private View viewd1e;

  private View view7b2;

  private View view7d8;

  private View view46d;

  @UiThread
  public RegisterNextActivity_ViewBinding(RegisterNextActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNextActivity_ViewBinding(final RegisterNextActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type. The error message uses
    // the quoted description.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", InputClearEdt.class);
    view = Utils.findRequiredView(source, R.id.vi_register_boy, "field 'vi_register_boy' and method 'onClick'");
    target.vi_register_boy = Utils.castView(view, R.id.vi_register_boy, "field 'vi_register_boy'", ImageView.class);
    viewd1e = view;
    // The debouncing listener ignores rapid repeated taps, so one double tap on confirm does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vi_register_girl, "field 'vi_register_girl' and method 'onClick'");
    target.vi_register_girl = Utils.castView(view, R.id.vi_register_girl, "field 'vi_register_girl'", ImageView.class);
    view7b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onClick'");
    target.bt_sure = view;
    view7d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
    view46d = view;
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
    RegisterNextActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners breaks the references between the activity and its views
    // after unbinding.
    target.etNickname = null;
    target.vi_register_boy = null;
    target.vi_register_girl = null;
    target.bt_sure = null;

    viewd1e.setOnClickListener(null);
    viewd1e = null;
    view7b2.setOnClickListener(null);
    view7b2 = null;
    view7d8.setOnClickListener(null);
    view7d8 = null;
    view46d.setOnClickListener(null);
    view46d = null;
  }
}
