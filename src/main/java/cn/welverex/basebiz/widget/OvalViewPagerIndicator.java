/*
 * Builds a row of small bar-shaped page markers for a ViewPager and keeps one of them highlighted
 * as pages are selected. Callers set the pager and the page count first, then call getIndicator.
 * That call attaches the page listener, inflates the row, and creates one ImageView per page with
 * bar 0 highlighted. The shared lastPosition field records which bar is highlighted, so
 * onItemSelected can restore that bar before drawing the new one. setCurrentItem moves the
 * highlight directly.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welverex.basebiz.R;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;

import java.util.ArrayList;
import java.util.List;

public class OvalViewPagerIndicator {
    private ViewPager viewPager;
    private List<ImageView> imageViewList;
    private int vpSize = 0;
    private int lastPosition = 0;
    private Context context;
    /**
     * Both layout params are 10dp by 2dp with 10px side margins, and one instance of each is
     * shared by every bar.
     */
    private LinearLayout.LayoutParams unFocuseLp;
    private LinearLayout.LayoutParams focuseLp;
    private OnPagerChange onPagerChange;

    public OvalViewPagerIndicator(Context context) {
        this.context = context;
        unFocuseLp = new LinearLayout.LayoutParams(
                DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 2));
        unFocuseLp.setMargins(10, 0, 10, 0);

        focuseLp = new LinearLayout.LayoutParams(
                DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 2));
        focuseLp.setMargins(10, 0, 10, 0);

        onPagerChange = new OnPagerChange();
        imageViewList = new ArrayList<>();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setVpSize(int vpSize) {
        this.vpSize = vpSize;
    }

    public View getIndicator() {
        // Removing before adding keeps a single registration when getIndicator is called again on
        // the same pager.
        viewPager.removeOnPageChangeListener(onPagerChange);
        viewPager.addOnPageChangeListener(onPagerChange);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_indicator, null);
        LinearLayout llIndicator = view.findViewById(R.id.llIndicator);
        // Clearing both the list and the row makes a repeated call rebuild the bars instead of
        // appending to the old ones. With vpSize 0 no bars are created and nothing is highlighted.
        imageViewList.clear();
        llIndicator.removeAllViews();
        for (int i = 0; i < vpSize; i++) {
            ImageView imageView = new ImageView(context);
            imageViewList.add(imageView);
            imageView.setLayoutParams(unFocuseLp);
            ImgLoader.load(context, R.drawable.bg_indicator_unselect, imageView);
            llIndicator.addView(imageView);
        }
        if (!imageViewList.isEmpty()) {
            imageViewList.get(0).setLayoutParams(focuseLp);
            ImgLoader.load(context, R.drawable.bg_radius_rect_indicator, imageViewList.get(0));
            lastPosition = 0;
        }
        return view;
    }

    private class OnPagerChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            onItemSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * position and lastPosition must both be valid indexes into imageViewList, so getIndicator
     * must already have built at least position+1 bars.
     */
    private void onItemSelected(int position) {
        ImgLoader.load(context, R.drawable.bg_indicator_unselect,
                imageViewList.get(lastPosition));
        lastPosition = position;
        ImgLoader.load(context, R.drawable.bg_radius_rect_indicator,
                imageViewList.get(position));
    }

    /**
     * Clears the current bar, treats bar 0 as the previous selection, then highlights position.
     */
    public void setCurrentItem(int position){
        ImgLoader.load(context, R.drawable.bg_indicator_unselect,
                imageViewList.get(lastPosition));
        lastPosition = 0;
        onItemSelected(position);
    }
}
