/*
 * Finds the news list screen's toolbar, recycler view, refresh layout and the empty and failure
 * placeholder views by id in a view tree, and assigns them to the activity's fields; unbind nulls
 * them again. Every lookup is required, so a missing id fails immediately. The two placeholders
 * are bound as plain View, which is all the activity needs to toggle their visibility.
 */
package cn.welverex.dabaihui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.LzmBar;
import cn.welverex.dabaihui.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceNewsActivity_ViewBinding implements Unbinder {
  private ServiceNewsActivity target;

  @UiThread
  public ServiceNewsActivity_ViewBinding(ServiceNewsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceNewsActivity_ViewBinding(ServiceNewsActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LzmBar.class);
    target.mRcvServiceNews = Utils.findRequiredViewAsType(source, R.id.rcv_service_news, "field 'mRcvServiceNews'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewDataEmpty = Utils.findRequiredView(source, R.id.view_data_empty, "field 'mViewDataEmpty'");
    target.mViewDataFailure = Utils.findRequiredView(source, R.id.view_data_failure, "field 'mViewDataFailure'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceNewsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRcvServiceNews = null;
    target.mSmartRefreshLayout = null;
    target.mViewDataEmpty = null;
    target.mViewDataFailure = null;
  }
}
