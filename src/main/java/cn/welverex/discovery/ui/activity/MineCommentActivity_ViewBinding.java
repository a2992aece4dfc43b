/*
 * Finds the toolbar, recycler, refresh layout and status layout by id and stores them into the
 * comment activity's fields, each lookup failing if the id is missing or the view is of another
 * class. unbind() nulls those fields and can be called only once.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.discovery.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCommentActivity_ViewBinding implements Unbinder {
  private MineCommentActivity target;

  @UiThread
  public MineCommentActivity_ViewBinding(MineCommentActivity target) {
    // Searches from the window's decor view, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommentActivity_ViewBinding(MineCommentActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LzmBar.class);
    target.mMineCommentRcv = Utils.findRequiredViewAsType(source, R.id.mine_comment_rcv, "field 'mMineCommentRcv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentActivity target = this.target;
    // A second unbind() fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mMineCommentRcv = null;
    target.mSmartRefreshLayout = null;
    target.mStatusLayout = null;
  }
}
