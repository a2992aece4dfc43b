/*
 * Binds UpdatePromptActivity's four view fields and sends clicks on the confirm and cancel views
 * to its confirm() and cancel() methods through debouncing listeners. unbind() clears the fields
 * and the listeners and may run only once.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class UpdatePromptActivity_ViewBinding implements Unbinder {
  private UpdatePromptActivity target;

  private View view7f0b029a;

  private View view7f0b0291;

  @UiThread
  public UpdatePromptActivity_ViewBinding(UpdatePromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePromptActivity_ViewBinding(final UpdatePromptActivity target, View source) {
    this.target = target;

    View view;
    // The message and version views are display-only, so each is found and cast in one step.
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.activity_update_prompt_msg_tv, "field 'mTvMsg'", TextView.class);
    target.tv_update_version = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'tv_update_version'", TextView.class);
    // The confirm view is both a field and a click target, so it is found as a View, cast to
    // TextView, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirm'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view7f0b029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancel'");
    // mTvCancel is declared as a plain View, so no cast is needed.
    target.mTvCancel = view;
    view7f0b0291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePromptActivity target = this.target;
    // A null target means unbind() already ran; target is cleared before anything else so that a
    // repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.tv_update_version = null;
    target.mTvConfirm = null;
    target.mTvCancel = null;

    view7f0b029a.setOnClickListener(null);
    view7f0b029a = null;
    view7f0b0291.setOnClickListener(null);
    view7f0b0291 = null;
  }
}
