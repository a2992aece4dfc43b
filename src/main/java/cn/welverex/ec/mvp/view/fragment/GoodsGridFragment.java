/*
 * Base for goods grid fragments. It adds refresh, a more-data check and access to the grid
 * RecyclerView, which subclasses such as GoodsFragment implement, alongside the load-more callback
 * from OnLoadMoreListener.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;

import cn.welverex.commom.ui.BaseFragment;

import com.jess.arms.mvp.IPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public abstract class GoodsGridFragment<T extends IPresenter> extends BaseFragment<T> implements OnLoadMoreListener {
    public abstract void onRefresh(RefreshLayout refreshLayout);
    public abstract boolean hasMoreData();
    public abstract RecyclerView getRv();
}
