/*
 * Looks up the service-content screen's toolbar, web view, title and time text views and info
 * group by id in a view tree, and stores them in the activity's fields. unbind clears those fields
 * again. Each lookup is required, so a missing id or a view of the wrong type fails at
 * construction instead of leaving a null field.
 */
package cn.welverex.dabaihui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.LzmBar;
import cn.welverex.dabaihui.R;

import com.tencent.smtt.sdk.WebView;

public class ServiceContentActivity_ViewBinding implements Unbinder {
  private ServiceContentActivity target;

  @UiThread
  public ServiceContentActivity_ViewBinding(ServiceContentActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceContentActivity_ViewBinding(ServiceContentActivity target, View source) {
    this.target = target;

    target.mLzmBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mLzmBar'", LzmBar.class);
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mTvInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'mTvInfoTime'", TextView.class);
    target.mGroupInfo = Utils.findRequiredViewAsType(source, R.id.group_info, "field 'mGroupInfo'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceContentActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLzmBar = null;
    target.mWv = null;
    target.mTvInfoTitle = null;
    target.mTvInfoTime = null;
    target.mGroupInfo = null;
  }
}
