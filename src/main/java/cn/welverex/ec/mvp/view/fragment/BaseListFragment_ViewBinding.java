/*
 * Wires the fragment's view fields from the inflated layout and clears them again on unbind.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.ec.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // The list and refresh views are required, so a layout without them fails here with an error
    // naming the field. The title bar uses a plain lookup and may stay null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleBar = source.findViewById(R.id.title_bar);
  }

  /**
   * Throws when called a second time, because target is nulled on the first call; the nulled
   * fields let the fragment's views be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.titleBar = null;
  }
}
