/*
 * Binds three views of a BrowserFragment from its inflated layout and clears them again under
 * ButterKnife's Unbinder contract. The constructor looks up each view by id and casts it to its
 * type, failing if any view is absent. unbind must follow construction and run only once, because
 * it nulls both the stored target and the fragment's view fields.
 */
package cn.welverex.web.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.web.R;
import cn.welverex.web.widget.ProgressWebView;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  @UiThread
  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    target.mPwvBrowser = Utils.findRequiredViewAsType(source, R.id.pwv_browser, "field 'mPwvBrowser'", ProgressWebView.class);
    target.mRlLoadFailure = Utils.findRequiredViewAsType(source, R.id.rl_load_failure, "field 'mRlLoadFailure'", RelativeLayout.class);
    target.mTvLoadFailure = Utils.findRequiredViewAsType(source, R.id.tv_load_failure, "field 'mTvLoadFailure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwvBrowser = null;
    target.mRlLoadFailure = null;
    target.mTvLoadFailure = null;
  }
}
