/*
 * Shows a set of images as an endlessly looping banner with indicator dots, optional auto-advance
 * and optional aspect-ratio sizing. setImagesUrl or setImagesRes inflates the layout when needed
 * and rebuilds the dot row. It also builds a page list with a copy of the last image in front and
 * a copy of the first behind, then selects page 1 and attaches the page listener. When scrolling
 * stops on a padding copy, the page listener jumps silently to its real twin, so the loop looks
 * seamless, and it keeps the dots and currentItem in step. Auto-advance is a Runnable that reposts
 * itself on a Handler, gated by isAutoPlay and isPaused; detaching stops it and clears context.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welverex.commom.util.ImgLoader;
import cn.welverex.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限滚动的ViewPager，可设置是否显示小圆点，是否根据宽高比例自适应大小
 */

public class Kanner extends FrameLayout {

    private Context context;
    /**
     * Holds count + 2 pages: index 0 repeats the last image, 1..count are the images in order,
     * count + 1 repeats the first; the adapter serves this list directly.
     */
    private List<ImageView> imageViews;// 图片组件集合
    /**
     * One dot per real image, so dot i belongs to page i + 1.
     */
    private List<ImageView> iv_dots;// 圆点组件集合

    private ViewPager vp; // 滚动组件
    /**
     * Cleared by stopPlay and while dragging; set by startPlay and by the page listener when a
     * scroll settles or goes idle.
     */
    private volatile boolean isAutoPlay = false;// 是否自动滚动
    /**
     * Number of real images, not counting the two padding pages.
     */
    private int count;// 图片标签个数

    /**
     * Mirrors the ViewPager page index (0..count + 1) that the auto-advance task steps from.
     */
    private int currentItem;// 当前几号标签是选中标签
    /**
     * Milliseconds between auto-advance ticks, set to 5000 in initData.
     */
    private int delayTime;// 延时切换时间

    private LinearLayout ll_dot;// 圆点容器
    /**
     * Created during construction, so task runs on that thread's looper.
     */
    private Handler handler = new Handler();// 切换Handler

    /**
     * -1 means unset; onMeasure reshapes only when both weights and referTo are set.
     */
    private int widthWeight = -1;
    private int heightWeight = -1;

    private int indicateUnselectRsId = -1; // 指示器未选中时图片资源id
    private int indicateSelectedRsId = -1; // 指示器选中时图片资源id
    private float indicateMarginBottom = -1; // 指示器下边距
    private int indicateGravity = -1; // 指示器位置
    /**
     * 0 derives height from width and 1 derives width from height, as onMeasure reads it.
     */
    private int referTo = -1;   //以宽还是高（WIDTH/HEIGHT）来计算

    private boolean isShowDots = true;// 是否显示小点
    /**
     * Skips the page change but leaves the task ticking.
     */
    private boolean isPaused = false;

    /**
     * Receives the real image index, never a padding page index.
     */
    private ClickItemListener listener;// 点击回调

    /**
     * 接口，点击事件监听,回调
     */
    public interface ClickItemListener {
        void onClick(int position);
    }

    public Kanner(Context context) {
        this(context, null);

    }

    public Kanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initCustomAttrs(context, attrs);
    }

    public Kanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initCustomAttrs(context, attrs);
        initData();
    }

    private void initCustomAttrs(Context context, AttributeSet attrs) {
        // Missing dot drawables fall back to the common focus and unfocus mipmaps; the bottom
        // margin defaults to 0 and the gravity to 5.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Kanner);
        widthWeight = ta.getInt(R.styleable.Kanner_img_width_weight, -1);
        heightWeight = ta.getInt(R.styleable.Kanner_img_height_weight, -1);
        referTo = ta.getInt(R.styleable.Kanner_img_refer_to, -1);

        indicateUnselectRsId = ta.getResourceId(R.styleable.Kanner_indicate_unselect, -1);
        if (indicateUnselectRsId == -1) {
            indicateUnselectRsId = R.mipmap.common_pager_unfocus_dot;
        }
        indicateSelectedRsId = ta.getResourceId(R.styleable.Kanner_indicate_selected, -1);
        if (indicateSelectedRsId == -1) {
            indicateSelectedRsId = R.mipmap.common_pager_focus_dot;
        }

        indicateMarginBottom = ta.getDimension(R.styleable.Kanner_indicate_margin_bottom, 0);
        indicateGravity = ta.getInt(R.styleable.Kanner_indicate_gravity, 5);
        ta.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // context is set to null by removeCallbacksAndMessages on detach, so it is restored here.
        // The layout is inflated only when the view holds nothing yet (no layout, no placeholder).
        context = getContext();
        if (context != null && getChildCount() == 0) {
            initView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so no queued tick touches the pager after detach.
        removeCallbacksAndMessages();

        super.onDetachedFromWindow();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // kanner_layout must supply the views with ids vp and ll_dot that the rest of the class
        // looks up.
        LayoutInflater.from(context).inflate(R.layout.kanner_layout, this, true);
        vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new KannerPagerAdapter());
    }

    private void initData() {
        // Runs in the constructor so both lists exist before any setImages call; later loads clear
        // and refill the same lists.
        imageViews = new ArrayList<>();
        iv_dots = new ArrayList<>();

        delayTime = 5000;
    }

    /**
     * 设置网络图片
     */
    public void setImagesUrl(String[] imageUrls) {
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }

        // Dropping every child, including a placeholder from setEmptyView, makes the lookup below
        // return null, so initView inflates a fresh vp and ll_dot and the second lookup finds the
        // new dot row.
        removeAllViews();
        ll_dot = (LinearLayout) findViewById(R.id.ll_dot);
        if (ll_dot == null) {
            initView();
        }
        ll_dot = (LinearLayout) findViewById(R.id.ll_dot);
        if (ll_dot == null) {
            return;
        }

        if (isShowDots) {
            ll_dot.setVisibility(VISIBLE);
        } else {
            ll_dot.setVisibility(GONE);
        }

        // initLayout must clear the lists before they are refilled, and showTime needs the pages
        // in place.
        initLayout();
        initImgFromNet(imageUrls);
        showTime();
    }

    public void setShowDots(boolean showDots) {
        // Stored only; it is read the next time setImagesUrl runs.
        isShowDots = showDots;
    }

    /**
     * 设置本地资源图片
     */
    public void setImagesRes(int[] resName) {
        if (resName == null || resName.length == 0) {
            return;
        }
        // Reuses the ll_dot and vp already in place, inflating the layout only when it is
        // missing, and notifies the adapter once the pages are rebuilt.
        ll_dot = (LinearLayout) findViewById(R.id.ll_dot);
        if (ll_dot == null) {
            initView();
            ll_dot = (LinearLayout) findViewById(R.id.ll_dot);
        }
        initLayout();
        initImgFromRes(resName);
        showTime();
    }

    /** 初始化布局 */
    private void initLayout() {
        if (imageViews != null) {
            imageViews.clear();
        }
        if (iv_dots != null) {
            iv_dots.clear();
        }
        if (ll_dot != null) {
            ll_dot.removeAllViews();

            // The cast holds only if ll_dot's parent in kanner_layout is a FrameLayout.
            FrameLayout.LayoutParams dotsRootParams = (LayoutParams) ll_dot.getLayoutParams();
            dotsRootParams.bottomMargin = (int) indicateMarginBottom;
            ll_dot.setLayoutParams(dotsRootParams);

            ll_dot.setGravity(indicateGravity);
        }
    }

    /**
     * 从本地加载图片资源
     */
    private void initImgFromRes(final int[] resName) {
        // Callers reject null and empty arrays, so count is at least 1 and resName[count - 1] is
        // valid.
        count = resName.length;

        // 向linearLayout中添加圆点
        LinearLayout.LayoutParams params;
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(context);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 2;
            params.rightMargin = 2;
            iv.setImageResource(indicateUnselectRsId);
            ll_dot.addView(iv, params);
            iv_dots.add(iv);
        }
        if (iv_dots.size() > 0) {
            // Matches page 1, which showTime selects first.
            iv_dots.get(0).setImageResource(indicateSelectedRsId);
        }
        // Runs count + 2 times; with images A, B, C the pages are C, A, B, C, A and their click
        // positions are 2, 0, 1, 2, 0.
        for (int i = 0; i <= count + 1; i++) { // 分别为每个标签设置图片
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (i == 0) { // 如果是第0个
                iv.setImageResource(resName[count - 1]);// 将最后一个标签的图片设为第0个
                iv.setOnClickListener(new Listener(count - 1));
            } else if (i == count + 1) {// 如果是最后一个标签
                iv.setImageResource(resName[0]);// 将第0个标签的图片设为最后一个
                iv.setOnClickListener(new Listener(0));
            } else {
                iv.setImageResource(resName[i - 1]);
                iv.setOnClickListener(new Listener(i - 1));
            }
            imageViews.add(iv);// 将每个标签添加到集合中
        }
        if (vp.getAdapter() != null) {
            // Makes the ViewPager reread getCount after the list was rebuilt.
            vp.getAdapter().notifyDataSetChanged();
        } else {
            vp.setAdapter(new KannerPagerAdapter());
        }
    }

    /**
     * 从网络加载图片
     */
    private void initImgFromNet(final String[] imgUrls) {
        // Same page and dot layout as initImgFromRes, but each page is filled through ImgLoader
        // with placeholder_banner as its placeholder.
        count = imgUrls.length;

        // 向linearLayout中添加圆点
        LinearLayout.LayoutParams params;
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(this.context);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 2;
            params.rightMargin = 2;
            iv.setImageResource(indicateUnselectRsId);
            ll_dot.addView(iv, params);
            iv_dots.add(iv);
        }
        if (iv_dots.size() > 0) {
            iv_dots.get(0).setImageResource(indicateSelectedRsId);
        }
        for (int i = 0; i <= count + 1; i++) { // 分别为每个标签设置图片
            ImageView iv = new ImageView(this.context);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (i == 0) { // 如果是第0个
                ImgLoader.loadWithPlaceholder(this.context, imgUrls[count - 1], R
                        .mipmap.placeholder_banner, iv);
                iv.setOnClickListener(new Listener(count - 1));
            } else if (i == count + 1) {// 如果是最后一个标签
                ImgLoader.loadWithPlaceholder(this.context, imgUrls[0], R
                        .mipmap.placeholder_banner, iv);
                iv.setOnClickListener(new Listener(0));
            } else {
                ImgLoader.loadWithPlaceholder(this.context, imgUrls[i - 1], R
                        .mipmap.placeholder_banner, iv);
                iv.setOnClickListener(new Listener(i - 1));
            }
            imageViews.add(iv);// 将每个标签添加到集合中
        }
        if (vp.getAdapter() != null) {
            vp.getAdapter().notifyDataSetChanged();
        } else {
            vp.setAdapter(new KannerPagerAdapter());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so there are measured sizes to derive the other side from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desireWidth = getMeasuredWidth();
        int desireHeight = getMeasuredHeight();
        if (widthWeight != -1 && heightWeight != -1 && referTo != -1) {
            if (referTo == 0) { // 根据宽度来设置
                // Multiplying comes first, so width 1080 at 16:9 gives 1080 * 9 / 16 = 607. A weight
                // of 0 throws ArithmeticException.
                desireHeight = desireWidth * heightWeight / widthWeight;

            } else if (referTo == 1) { // 根据高度来设置
                // Height 600 at 16:9 gives 600 * 16 / 9 = 1066.
                desireWidth = desireHeight * widthWeight / heightWeight;

            }
        }
        setMeasuredDimension(desireWidth, desireHeight);
    }

    /**
     * 开启轮播图效果
     */
    private void showTime() {
        // 设置轮播图当前标签为1
        vp.setFocusable(true);
        // Page 1 is the first real image; page 0 is the padding copy of the last.
        vp.setCurrentItem(1);
        currentItem = 1;
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    private final Runnable task = new Runnable() {

        @Override
        public void run() {
            if (isAutoPlay) {
                if (!isPaused) {
                    try {
                        // With count 3 the steps are 1→2, 2→3, 3→4 and 4→4 % 4 + 1 = 1.
                        currentItem = currentItem % (count + 1) + 1;
                        if (currentItem == 1) {
                            // Page count + 1 shows the same image as page 1, so this jump is made
                            // without animation and looks like no change.
                            vp.setCurrentItem(currentItem, false);
                        } else {
                            vp.setCurrentItem(currentItem);
                        }
                    } catch (Exception e) {

                    }

                }
            }

            // Reposts on every tick, even while paused or not playing; only removing the callback
            // ends the chain.
            handler.postDelayed(task, delayTime);
        }
    };

    public void stopPlay() {
        isAutoPlay = false;
        handler.removeCallbacks(task);
    }

    public void startPlay() {
        isAutoPlay = true;
        // Removing first ensures a repeated startPlay leaves a single chain of ticks.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void pause() {
        // The timer keeps running; resume lets the next tick move the page again.
        isPaused = true;
    }

    public void resume() {
        isPaused = false;
    }

    public void setEmptyView() {
        // Replaces every child with one placeholder image; with a child present,
        // onAttachedToWindow does not inflate, and setImagesUrl removes it.
        removeAllViews();

        ImageView iv = new ImageView(this.context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setImageResource(R.mipmap.placeholder_banner);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iv);
    }

    public void setOnItemClickListener(ClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * 停止轮播并释放Handler与Context
     */
    public void removeCallbacksAndMessages() {
        stopPlay();
        handler.removeCallbacksAndMessages(null);
        // Cleared here and restored from getContext in onAttachedToWindow, so views built between
        // these calls get a null context.
        context = null;
    }

    /**
     * 设置ViewPager的滑动监听
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE: {
                    // Settling on a padding page swaps it for its real twin; with count 3, idle on
                    // 0 moves to 3 and idle on 4 moves to 1.
                    if (vp.getCurrentItem() == 0) {
                        vp.setCurrentItem(count, false);
                    } else if (vp.getCurrentItem() == count + 1) {
                        vp.setCurrentItem(1, false);
                    }
                    // Resynchronises the task's step with manual swipes.
                    currentItem = vp.getCurrentItem();
                    isAutoPlay = true;
                    break;
                }
                case ViewPager.SCROLL_STATE_DRAGGING: {
                    // Suspends auto-advance so ticks do not move the page under the user's finger.
                    isAutoPlay = false;
                    break;
                }
                case ViewPager.SCROLL_STATE_SETTLING: {
                    isAutoPlay = true;
                    break;
                }
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < iv_dots.size(); i++) {
                // Page p lights dot p - 1; pages 0 and count + 1 match no dot, so all dots show
                // unselected while one of them is selected.
                if (i == position - 1) {
                    iv_dots.get(i).setImageResource(indicateSelectedRsId);
                } else {
                    iv_dots.get(i).setImageResource(indicateUnselectRsId);
                }
            }
        }
    }

    /**
     * ViewPager的适配器
     */
    class KannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Equals count + 2 once images are loaded, and 0 before.
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view instance is reused each time its page is instantiated; destroyItem
            // removes it from the container first.
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity suffices because instantiateItem returns the view itself.
            return view == object;
        }
    }


    /**
     * Holds the real image index fixed when the page was built, so the padding pages report the
     * index of the image they copy.
     */
    private class Listener implements OnClickListener {
        private int position;

        public Listener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(position);
            }
        }
    }
}
