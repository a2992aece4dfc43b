/*
 * Builds a bottom pop-up list for picking one item, entirely in code. A hidden title sits above a
 * RecyclerView inside one vertical LinearLayout, which is created once and reused by every show
 * call. setItems copies the elements into the menu's own list and setSelectItem stores the mark;
 * both redraw through the inner adapter, which colours whichever row isSelected matches. Tapping a
 * row stores that item as selected, calls the listener and then closes the pop-up through
 * onDestory. show builds a fresh CustomPopWindow each time, so onDestory closes only the one most
 * recently shown.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.basebiz.R;
import cn.welverex.commom.widget.CustomPopWindow;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.lzm.common.service.entity.TextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的单选菜单：标题加选项列表，点击选项即选中并关闭。
 * Each item shows its getText(). The selected item is shown in colour c1; an item given to
 * setSelectItem matches a list item that is equal to it or shows the same text.
 */
public class BottomMenu<T extends TextProvider> {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context context;
    private final LinearLayout contentView;
    private final TextView tvTitle;
    private final MenuAdapter adapter = new MenuAdapter();
    private final List<T> items = new ArrayList<>();
    private T selectItem;
    private OnItemSelectedListener<T> listener;
    private CustomPopWindow popWindow;

    /**
     * The caller's layout manager decides how rows are arranged. The list gets zero height with
     * weight 1, so it takes whatever height the pop-up leaves below the 40 dp title.
     */
    public BottomMenu(Context context, RecyclerView.LayoutManager layoutManager) {
        this.context = context;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#999999"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Stays hidden until setTitle gets a non-empty text, so a menu with no title shows only
        // the list.
        tvTitle.setVisibility(View.GONE);
        contentView.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(context, 40)));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        contentView.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public interface OnItemSelectedListener<T> {
        void onSelected(T bean);
    }

    public void setListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements instead of keeping the caller's list, so later changes to that list are
     * not seen until setItems runs again; null clears the menu.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public T getSelectItem() {
        return selectItem;
    }

    /**
     * Stores the mark without calling the listener. The item need not be one of the list's
     * elements, because isSelected also matches by text.
     */
    public void setSelectItem(T selectItem) {
        this.selectItem = selectItem;
        adapter.notifyDataSetChanged();
    }

    /**
     * 从屏幕底部弹出
     *
     * @param anchor 所在页面中的任一 view
     * @param height 菜单高度（px）
     */
    public void show(View anchor, int height) {
        // Every pop-up reuses the same contentView, and a view can have only one parent. It is
        // therefore detached from the previous window before it is set on the new one.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, height)
                .setView(contentView)
                .create();
        // The anchor is used only to find the window; the menu is placed at the bottom centre with
        // no offset.
        popWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 页面销毁时调用，关闭弹出的菜单
     */
    public void onDestory() {
        // Does nothing when no menu has been shown or it was already closed, because the field is
        // cleared after dismissing.
        if (popWindow != null) {
            popWindow.dissmiss();
            popWindow = null;
        }
    }

    /**
     * Turns a null item or null text into an empty string, so the comparison and setText below
     * never get null.
     */
    private String textOf(T item) {
        if (item == null) {
            return "";
        }
        return item.getText() == null ? "" : item.getText();
    }

    private boolean isSelected(T item) {
        if (selectItem == null || item == null) {
            return false;
        }
        // Matching by text lets a separate object whose getText() is "A" mark the list row "A".
        // Any rows with equal text, including all rows whose text is null or empty, show as
        // selected together.
        return item.equals(selectItem) || textOf(item).equals(textOf(selectItem));
    }

    private class MenuAdapter extends RecyclerView.Adapter<MenuHolder> {

        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(parent.getContext(), 45)));
            return new MenuHolder(tv);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            T item = items.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(textOf(item));
            // The resource colour c1 marks the selected row; every other row uses the fixed dark
            // grey COLOR_NORMAL.
            tv.setTextColor(isSelected(item) ? ContextCompat.getColor(context, R.color.c1) : COLOR_NORMAL);
            // The mark is stored and the rows redrawn before the listener runs, so getSelectItem
            // inside the listener already returns the tapped item. The pop-up is closed last.
            tv.setOnClickListener(v -> {
                selectItem = item;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelected(item);
                }
                onDestory();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Holds nothing extra; the row view is the TextView built in onCreateViewHolder.
     */
    private static class MenuHolder extends RecyclerView.ViewHolder {
        MenuHolder(View itemView) {
            super(itemView);
        }
    }
}
