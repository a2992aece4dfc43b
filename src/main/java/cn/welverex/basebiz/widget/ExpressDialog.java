/*
 * Shows a list of items in a popup anchored to the bottom of the screen, with the background
 * dimmed behind it. Each item is drawn with toString, and the row whose item equals selectItem is
 * marked selected. The constructor inflates the layout, binds the views and wires an adapter whose
 * backing list setItems and resetItems change in place. Each show call builds a new popup around
 * the same contentView. When a listener is set, tapping a row stores that item as the selection,
 * redraws the rows, reports the item and dismisses the popup. onDestory must be called last,
 * because it clears the bound views.
 */
package cn.welverex.basebiz.widget;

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

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.commom.widget.CustomPopWindow;
import cn.welverex.commom.util.DisplayUtil;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * T is only used through toString for the row text and equals for the highlight, so both must
 * behave sensibly for the item type.
 */
public class ExpressDialog<T> {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.lv_content)
    RecyclerView lvContent;

    private CommonAdapter<T> adapter;
    private int checkedPosition = -1;
    private ItemClickListener listener;
    private Context context;
    private CustomPopWindow popWindow;
    View contentView;
    /**
     * Compared with each row item through equals, so a null value highlights no row.
     */
    private T selectItem;
    private Unbinder unbinder;

    public ExpressDialog(Context context) {
        // By default, rows are laid out in a three-column grid.
        this(context, new GridLayoutManager(context, 3));
    }

    public ExpressDialog(Context context, RecyclerView.LayoutManager layoutManager) {
        init(context, layoutManager);
    }

    private void init(Context context, RecyclerView.LayoutManager layoutManager) {
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_express, null);
        // Binding must happen before lvContent is used below; otherwise the field is still null.
        unbinder = ButterKnife.bind(this, contentView);

        // The adapter keeps its own list from the start, and every later data change mutates that
        // list rather than replacing it.
        adapter = new CommonAdapter<T>(context, getLayoutId(), new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, T t, int position) {
                TextView contentView = holder.getView(R.id.tv_content);
                contentView.setText(t.toString());
                // The selected state is recomputed on every bind, so a recycled row never keeps a
                // stale highlight.
                contentView.setSelected(t.equals(selectItem));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener, tapping a row neither changes the selection nor
                        // closes the popup.
                        if (listener != null) {
                            contentView.setSelected(true);

                            ExpressDialog.this.selectItem = t;
                            // Redraws every row so that the previously highlighted row loses its
                            // selected state.
                            adapter.notifyDataSetChanged();

                            listener.onItemClick(t);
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
     * Subclasses can override this to supply another row layout, which must still contain
     * tv_content.
     */
    protected int getLayoutId() {
        return R.layout.item_express_dialog;
    }


    public void setListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    public ItemClickListener<T> getListener() {
        return listener;
    }

    /**
     * The value is only stored, and rows pick it up the next time they are bound, for example
     * after setItems.
     */
    public void setSelectItem(T selectItem) {
        this.selectItem = selectItem;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * 设置默认选中第一个
     */
    public void setDefaultItem() {
        // On an empty list nothing happens. Otherwise the first item becomes the selection and is
        // reported to the listener, without dismissing or redrawing.
        if (!adapter.getDatas().isEmpty()) {
            T item = adapter.getDatas().get(0);
            setSelectItem(item);
            if (listener != null)
                listener.onItemClick(item);
        }
    }

    public T getSelectItem() {
        return this.selectItem;
    }

    /**
     * The elements are copied into the adapter's list, so later changes to the caller's list are
     * not shown.
     */
    public void setItems(List<T> items) {
        adapter.getDatas().clear();
        adapter.getDatas().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void resetItems(){
        adapter.getDatas().clear();
        adapter.notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return adapter.getDatas().isEmpty();
    }

    public void show(View anchor) {
        // The default height is 250 dp, converted to pixels for the current screen density.
        show(anchor, DisplayUtil.dip2px(context, 250));
    }

    public void show(View anchor, int height) {
        // Each call replaces popWindow, so dismiss only reaches the most recently shown popup.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, height)
                .setBgDarkAlpha(0.7f)
                .setView(contentView)
                .create();
        popWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        if (popWindow != null)
            popWindow.dissmiss();
    }

    /**
     * The popup is dismissed before unbinding. A second call throws IllegalStateException from
     * unbind.
     */
    public void onDestory() {
        dismiss();
        unbinder.unbind();
        context = null;
    }


    /**
     * Receives either the tapped item or, from setDefaultItem, the first item.
     */
    public interface ItemClickListener<T> {
        void onItemClick(T item);
    }
}
