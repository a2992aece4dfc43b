/*
 * Shows one page that presents a GuardStatus as a warning: title, content and an action button.
 * The button's enabled state comes from isEnable, and its clicks go to guardStatus.action. Each
 * page object is the inflated view itself. instantiateItem adds it to the container, destroyItem
 * removes it, and isViewFromObject compares by identity.
 */
package com.welverex.entrancecontrol.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welverex.basebiz.R;

import com.welverex.entrancecontrol.entity.GuardStatus;

public class UnauthenPagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Read each time the page is instantiated, so its texts only take effect on views created
     * after a change.
     */
    GuardStatus guardStatus;

    public UnauthenPagerAdapter(GuardStatus guardStatus) {
        this.guardStatus = guardStatus;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching to the container, then added explicitly further down, so the
        // view is added exactly once.
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.gvitem_guard_unauthen, container, false);
        TextView vGuardWarnTitle = layout.findViewById(R.id.tv_guard_warn_title);
        vGuardWarnTitle.setText(guardStatus.getTitle());
        TextView vGuardWarnContent = layout.findViewById(R.id.tv_guard_warn_content);
        vGuardWarnContent.setText(guardStatus.getContent());
        TextView vGuardWarnAction = layout.findViewById(R.id.tv_guard_warn_action);
        vGuardWarnAction.setText(guardStatus.getAction());
        // When isEnable is false the button is disabled, so onClick never fires for it.
        vGuardWarnAction.setEnabled(guardStatus.isEnable());
        vGuardWarnAction.setOnClickListener(this::onClick);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View returned by instantiateItem, which makes the cast valid.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // Fixed at one page, regardless of guardStatus.
        return 1;
    }

    @Override
    public void onClick(View view) {
        // Receives the action button view that was clicked.
        guardStatus.action(view);
    }
}
