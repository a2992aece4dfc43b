/*
 * Shows a list of items in a popup at the bottom of the screen and reports the tapped item to a
 * listener. The constructor inflates the content view, binds the title and list through
 * ButterKnife, and installs an adapter whose rows show each item's toString and highlight the one
 * equal to selectItem. Callers fill it with setItems, may preselect with setSelectItem or
 * setDefaultItem, then call show. A row tap records the selection, notifies the listener and
 * dismisses the popup. onDestory must come last, since it clears the bound views.
 */
package cn.welverex.lzm.express.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.R2;
import cn.welverex.commom.widget.CustomPopWindow;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExpressDialog<T> {
    private CustomPopWindow popWindow;
    View contentView;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.lv_content)
    RecyclerView lvContent;

    private Context context;
    private Unbinder unbinder;
    private CommonAdapter<T> adapter;
    private ItemClickListener listener;
    private int checkedPosition = -1;
    private T selectItem;

    public ExpressDialog(Context context) {
        // The default layout lays items out three per row.
        init(context, new GridLayoutManager(context, 3));
    }

    public ExpressDialog(Context context, RecyclerView.LayoutManager layoutManager) {
        init(context, layoutManager);
    }

    private void init(Context context, RecyclerView.LayoutManager layoutManager) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_express, null);
        unbinder = ButterKnife.bind(this, contentView);
        adapter = new CommonAdapter<T>(context, getLayoutId(), new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, T o, int position) {
                TextView contentView = holder.getView(R.id.tv_content);
                contentView.setText(o.toString());
                // Selection is compared with equals, so an item passed to setSelectItem highlights
                // any row holding an equal item, not only the same instance; while selectItem is
                // null no row is highlighted.
                contentView.setSelected(o.equals(selectItem));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While no listener is set a tap does nothing: the selection is not
                        // recorded and the popup stays open.
                        if (listener != null) {
                            contentView.setSelected(true);
                            selectItem = o;
                            // Rebinding every row clears the highlight on the row chosen before,
                            // because convert recomputes setSelected from selectItem.
                            adapter.notifyDataSetChanged();
                            listener.onItemClick(o);
                            // The popup closes only after the listener has run.
                            dismiss();
                        }
                    }
                });
            }
        };
        lvContent.setLayoutManager(layoutManager);
        lvContent.setAdapter(adapter);
    }

    /**
     * A subclass may return another row layout, but it needs a TextView with id tv_content, which
     * convert reads.
     */
    protected int getLayoutId() {
        return R.layout.item_express_dialog;
    }

    public void setListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    public ItemClickListener<T> getListener() {
        return this.listener;
    }

    public void setSelectItem(T t) {
        this.selectItem = t;
    }

    public void setTitle(String t) {
        this.title.setText(t);
    }

    /**
     * Selects the first item and reports it to the listener as if it were tapped, but leaves the
     * popup as it is; with no items it does nothing. A listener must already be set, because it is
     * called without a check.
     */
    public void setDefaultItem() {
        if (!adapter.getDatas().isEmpty()) {
            T t = adapter.getDatas().get(0);
            setSelectItem(t);
            listener.onItemClick(t);
        }
    }

    public T getSelectItem() {
        return this.selectItem;
    }

    /**
     * Replaces the contents of the adapter's own list rather than the list itself, then redraws
     * all rows; selectItem is left unchanged.
     */
    public void setItems(List<T> items) {
        adapter.getDatas().clear();
        adapter.getDatas().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void resetItems() {
        adapter.getDatas().clear();
        adapter.notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return adapter.getDatas().isEmpty();
    }

    public void show(View anchor) {
        // The default height is 250 dp converted to pixels.
        show(anchor, DisplayUtil.dip2px(context, 250));
    }

    /**
     * Builds a new popup on each call, full width and the given height in pixels, dims the
     * background to alpha 0.7, and places it at the bottom centre of the anchor's window.
     */
    public void show(View anchor, int height) {
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, height)
                .setBgDarkAlpha(0.7f)
                .setView(contentView)
                .create();
        popWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        if (popWindow != null) {
            popWindow.dissmiss();
        }
    }

    /**
     * Dismisses first, then nulls title and lvContent through the unbinder. After this call
     * setTitle can no longer be used, and a second call throws, because the binding refuses to
     * unbind twice.
     */
    public void onDestory() {
        dismiss();
        unbinder.unbind();
        context = null;
    }

    public interface ItemClickListener<T> {
        void onItemClick(T t);
    }
}
