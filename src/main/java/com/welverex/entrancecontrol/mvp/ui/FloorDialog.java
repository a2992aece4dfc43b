/*
 * Shows a list of FloorItems in a dialog sized to 90% of the screen width and 70% of its height.
 * The constructor only stores the list and context; the view, adapter and window size are set in
 * onCreate, when the dialog is first created. Tapping a row dismisses the dialog and hands the
 * item and its index to the listener from setOnItemClickListener.
 */
package com.welverex.entrancecontrol.mvp.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.welverex.basebiz.app.AppLifecyclesImpl;

import com.welverex.entrancecontrol.R;
import com.welverex.entrancecontrol.entity.FloorItem;
import com.welverex.entrancecontrol.mvp.ui.adapter.FloorItemAdapter;

import java.util.List;

public class FloorDialog extends Dialog {

    /**
     * Set in init from the inflated layout; null until the dialog is first created.
     */
    RecyclerView pop_recyler;


    private FloorItemAdapter floorItemAdapter;

    // 数据源
    private List<FloorItem> floorItems;

    //上下文
    private Context context;

    //监听器
    private OnItemClickListener clickitemListener;

    /**
     * Read at click time, so it can be set before or after the dialog is shown; with none set,
     * taps only dismiss.
     */
    public void setOnItemClickListener(OnItemClickListener clickitemListener) {
        this.clickitemListener = clickitemListener;
    }

    /**
     * The list is kept by reference and passed to the adapter in init, so the lookup on click uses
     * the same list the rows show.
     */
    public FloorDialog(Context context, List<FloorItem> floorItems) {
        super(context, R.style.PublicCommonDialogStyle);
        this.floorItems = floorItems;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.popwindow_list_fillparent, null);
        setContentView(view);

        pop_recyler = (RecyclerView) view.findViewById(R.id.pop_recyler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        pop_recyler.setLayoutManager(layoutManager);
        floorItemAdapter = new FloorItemAdapter(floorItems, context);
        pop_recyler.setAdapter(floorItemAdapter);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Size comes from screen dimensions held by AppLifecyclesImpl, and the cast truncates,
        // e.g. width 1080 gives 972 and height 1920 gives 1344.
        lp.width = (int) (AppLifecyclesImpl.SCREEN_W * 0.9);
        lp.height = (int) (AppLifecyclesImpl.SCREEN_H * 0.7);

        window.setAttributes(lp);

        floorItemAdapter.setOnItemClickListener((view1, position) -> {
            // Dismisses first, then reports the tapped item and its index.
            dismiss();
            if (clickitemListener != null) {
                clickitemListener.onItemClick(floorItems.get(position), position);
            }
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public interface OnItemClickListener {
        void onItemClick(FloorItem floorItem, int position);
    }
}
