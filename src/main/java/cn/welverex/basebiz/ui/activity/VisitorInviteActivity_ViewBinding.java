/*
 * Binds the invite form's ten views to the activity's fields by resource id and clears them again
 * on unbind. Every view is required: binding fails with a message naming the field when a view is
 * missing or has the wrong type. Binding starts either from the window's decor view or from a
 * given root view, and unbind may run only once per binding.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.commom.widget.LzmBar;

public class VisitorInviteActivity_ViewBinding implements Unbinder {
  private VisitorInviteActivity target;

  @UiThread
  public VisitorInviteActivity_ViewBinding(VisitorInviteActivity target) {
    // The one-argument form searches the whole window, so it must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorInviteActivity_ViewBinding(VisitorInviteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LzmBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvThingInput = Utils.findRequiredViewAsType(source, R.id.tv_thing_input, "field 'mTvThingInput'", TextView.class);
    target.mTvTimeInput = Utils.findRequiredViewAsType(source, R.id.tv_time_input, "field 'mTvTimeInput'", TextView.class);
    target.mTvFloorInput = Utils.findRequiredViewAsType(source, R.id.tv_floor_input, "field 'mTvFloorInput'", TextView.class);
    target.mContainerInputContent = Utils.findRequiredViewAsType(source, R.id.container_input_content, "field 'mContainerInputContent'", ConstraintLayout.class);
    target.mLlInviteLl = Utils.findRequiredViewAsType(source, R.id.ll_invite_ll, "field 'mLlInviteLl'", LinearLayout.class);
    target.mLlNotOpen = Utils.findRequiredViewAsType(source, R.id.ll_not_open, "field 'mLlNotOpen'", LinearLayout.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorInviteActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the activity no longer has this binding attached to
    // it.
    this.target = null;

    target.mToolBar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvThingInput = null;
    target.mTvTimeInput = null;
    target.mTvFloorInput = null;
    target.mContainerInputContent = null;
    target.mLlInviteLl = null;
    target.mLlNotOpen = null;
    target.mTvBtn = null;
  }
}
