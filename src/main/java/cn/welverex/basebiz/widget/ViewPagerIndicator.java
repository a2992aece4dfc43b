/*
 * Builds a row of dot markers for a ViewPager with the dot at defaultChecked drawn as focused, and
 * moves the focus as the pager selects pages. Set the pager and the page count first. getIndicator
 * registers one reusable page listener, creates a fresh dot list, and records the focused index in
 * lastPosition. The listener reads lastPosition to unfocus the old dot.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welverex.basebiz.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator {
    private ViewPager viewPager;
    private List<ImageView> imageViewList;
    private int vpSize = 0;
    private int lastPosition = 0;
    private Context context;
    private OnPagerChange onPagerChange;

    public ViewPagerIndicator(Context context) {
        this.context = context;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setVpSize(int vpSize) {
        this.vpSize = vpSize;
    }

    public View getIndicator(int defaultChecked) {
        // A new params object is made on each call and shared by every dot in this row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 0, 10, 0);
        // One listener is kept, and it reads the shared imageViewList field.
        if (onPagerChange == null) {
            onPagerChange = new OnPagerChange();
        }
        viewPager.removeOnPageChangeListener(onPagerChange);
        viewPager.addOnPageChangeListener(onPagerChange);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_indicator, null);
        LinearLayout llIndicator = view.findViewById(R.id.llIndicator);
        // The list is replaced on every call, so the listener follows whichever row was built last
        // and earlier rows stop updating.
        imageViewList = new ArrayList<>();
        for (int i = 0; i < vpSize; i++) {
            ImageView imageView = new ImageView(context);
            if (i == defaultChecked) {
                imageView.setImageResource(R.mipmap.common_pager_focus_dot);
            } else {
                imageView.setImageResource(R.mipmap.common_pager_unfocus_dot);
            }
            imageView.setLayoutParams(lp);
            imageViewList.add(imageView);
            llIndicator.addView(imageView);
        }
        // If defaultChecked falls outside 0 to vpSize-1, no dot is focused and lastPosition keeps
        // its previous value.
        if (defaultChecked >= 0 && defaultChecked < vpSize) {
            lastPosition = defaultChecked;
        }
        return view;
    }

    private class OnPagerChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The previous dot is unfocused before the new index is recorded and focused. Both
            // indexes must exist in imageViewList.
            imageViewList.get(lastPosition).setImageResource(R.mipmap.common_pager_unfocus_dot);
            lastPosition = position;
            imageViewList.get(position).setImageResource(R.mipmap.common_pager_focus_dot);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }
}
