package cn.welverex.basebiz.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.widget.CircleImageView;

/**
 * Binds MyInfoActivity's views and click handlers. The constructor looks up each required view in
 * the source tree, casts it into the matching activity field, and attaches a debouncing click
 * listener that forwards to onRightClick or click. The one-argument constructor uses the window's
 * decor view as that source. Each view that gets a listener is kept in a field so that unbind can
 * remove it. unbind clears the activity fields and the listeners; it works once, and a second call
 * throws IllegalStateException.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * References to the clickable views, kept only so that unbind can remove their listeners.
   */
  private View view2131428072;

  private View view2131427602;

  private View view2131427484;

  private View view2131428093;

  private View view2131428135;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the whole window content as the tree to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131428072 = view;
    // A debouncing listener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'click'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131427602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_userinfo_nickname, "field 'edtNickname' and method 'click'");
    target.edtNickname = Utils.castView(view, R.id.edt_userinfo_nickname, "field 'edtNickname'", EditText.class);
    view2131427484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The phone view has no click handler, so no reference to it is retained.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_userinfo_sex, "field 'tv_userinfo_sex' and method 'click'");
    target.tv_userinfo_sex = Utils.castView(view, R.id.tv_userinfo_sex, "field 'tv_userinfo_sex'", TextView.class);
    view2131428093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This row is bound only for its click and is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.vi_userinfo_sex, "method 'click'");
    view2131428135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.ivAvatar = null;
    target.edtNickname = null;
    target.tvPhone = null;
    target.tv_userinfo_sex = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131428072.setOnClickListener(null);
    view2131428072 = null;
    view2131427602.setOnClickListener(null);
    view2131427602 = null;
    view2131427484.setOnClickListener(null);
    view2131427484 = null;
    view2131428093.setOnClickListener(null);
    view2131428093 = null;
    view2131428135.setOnClickListener(null);
    view2131428135 = null;
  }
}
