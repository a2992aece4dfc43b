/*
 * Shows a full-screen, swipeable gallery for a list of image URLs. The page is built entirely in
 * code: a black FrameLayout holding a ViewPager and a bottom page indicator. Each page is an
 * ImageByPhotoViewFragment that reports drags back to this activity. The activity fades the
 * background and indicator as an image is pulled away and closes with a fade when a drag is
 * released past the threshold. Callers start it through either launch method, with a URL array or
 * a comma-separated string.
 */
package cn.welverex.commom.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welverex.commom.ui.fragment.ImageByPhotoViewFragment;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.widget.DragChangedListener;

/**
 * 图片浏览：全屏黑底，左右滑动查看多张图片，底部显示"当前/总数"。上下拖动图片关闭。
 */
public class ImageBrowseActivity extends BaseActivity implements DragChangedListener {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_POSITION = "position";

    private FrameLayout root;
    private TextView tvIndicator;
    private String[] urls;

    /**
     * @param position 首先显示的图片下标
     * @param urls     图片地址
     */
    public static void launch(Activity activity, int position, String[] urls) {
        // With no activity or no URLs, the gallery is not started at all.
        if (activity == null || urls == null || urls.length == 0) {
            return;
        }
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        intent.putExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    /**
     * @param urls     以逗号分隔的图片地址，如 "a.jpg,b.jpg"
     * @param position 首先显示的图片下标
     */
    public static void launch(Activity activity, String urls, int position) {
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        // Pieces are not trimmed here because getItem trims each URL before parsing. For example,
        // "a.jpg, b.jpg" loads "b.jpg" as the second page.
        launch(activity, position, urls.split(","));
    }

    /**
     * The page is built in code, so there is no layout to inflate.
     */
    @Override
    protected int setContentViewId() {
        return 0;
    }

    @Override
    protected void initViews() {
        urls = getIntent().getStringArrayExtra(EXTRA_URLS);
        // Guards against an intent without the extra, such as one not built by launch.
        if (urls == null) {
            urls = new String[0];
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Clamps the start page into the array. With 3 URLs, 5 becomes 2 and -1 becomes 0. With no
        // URLs the upper bound is -1, and max turns it into 0.
        position = Math.max(0, Math.min(position, urls.length - 1));

        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager viewPager = new ViewPager(this);
        // FragmentStatePagerAdapter attaches its fragments to the pager's id, so the pager needs a
        // unique one.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        tvIndicator = new TextView(this);
        tvIndicator.setTextColor(Color.WHITE);
        tvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Places the counter 30 dp above the bottom edge, converted to pixels for this screen.
        lp.bottomMargin = DisplayUtil.dip2px(this, 30);
        root.addView(tvIndicator, lp);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // The activity itself is the drag listener. A fragment recreated without it falls
                // back to its activity anyway.
                return ImageByPhotoViewFragment.newInstance(Uri.parse(urls[i].trim()), false, ImageBrowseActivity.this);
            }

            @Override
            public int getCount() {
                return urls.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        // smooth false jumps straight to the page. showIndicator is called directly because
        // onPageSelected may not fire for the initial page.
        viewPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // A single image needs no page count.
        tvIndicator.setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
        // Pages are shown 1-based, so index 0 of 4 reads "1/4".
        tvIndicator.setText((position + 1) + "/" + urls.length);
    }

    /**
     * The black background fades as the image is dragged away.
     */
    @Override
    public void onViewPositionChanged(View changedView, float percent) {
        // mutate keeps the alpha change on this background's own drawable state. For example,
        // percent 0.5 gives alpha 127.
        root.getBackground().mutate().setAlpha((int) (255 * percent));
        tvIndicator.setAlpha(percent);
    }

    @Override
    public boolean onViewReleased() {
        // Returning true tells the fragment the close is handled, so it does not settle the image
        // back. The fade-out replaces the default exit animation.
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
        return true;
    }
}
