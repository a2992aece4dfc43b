/**
 * Stand-in for SmartRefreshLayout 1.1.x (library not served here): a ViewGroup that wraps one
 * content view laid out full size. A downward drag at the top of the content shows the header and,
 * when released past the header height, calls the refresh listener; an upward drag at the bottom
 * (or scrolling the content to its end) shows the footer and calls the load-more listener unless
 * load more is disabled or there is no more data. finishRefresh / finishLoadMore close them.
 * While an enclosing view can still scroll that way, a drag pulls neither: the content's nested
 * scrolling hands it to that view, as the library hands unconsumed scroll to its scrolling parent.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 250;

    private View mContentView;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;
    private int mHeaderHeight;
    private int mFooterHeight;

    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    private float mDragStartY;
    private boolean mDragging;
    private int mDragDirection;

    private boolean mAutoLoadCheckPosted;
    private View mLastScrollTarget;
    private int mLastScrollOffset;
    private final Rect mTempRect = new Rect();

    private AppBarLayout mAppBarLayout;
    private boolean mAppBarExpanded = true;
    private boolean mAppBarCollapsed = true;
    private final AppBarLayout.OnOffsetChangedListener mAppBarListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            mAppBarExpanded = verticalOffset >= 0;
            mAppBarCollapsed = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        }
    };

    /**
     * This kernel has no behaviour of its own. In the library, the kernel handed to onInitialized
     * lets a header or footer drive the layout, for example by moving the spinner or changing the
     * state.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };

    private final Runnable mAutoLoadCheck = new Runnable() {
        @Override
        public void run() {
            mAutoLoadCheckPosted = false;
            View target = findScrollTarget(mContentView);
            // Only a scroll of the list itself towards its end counts, not other scroll changes
            // in the window (a banner paging, for example).
            int offset = target != null ? scrollOffset(target) : 0;
            boolean movedDown = target != null && target == mLastScrollTarget && offset > mLastScrollOffset;
            mLastScrollTarget = target;
            mLastScrollOffset = offset;
            if (movedDown && mState == RefreshState.None && mEnableLoadMore && !mNoMoreData
                    && mLoadMoreListener != null && target != null && mAppBarCollapsed
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    postAutoLoadCheck();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = DensityUtil.dp2px(100);
        mFooterHeight = DensityUtil.dp2px(60);
    }

    // ------------------------------------------------------------------ configuration

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null && mRefreshHeader != header) {
            View old = mRefreshHeader.getView();
            if (old.getParent() == this) {
                removeView(old);
            }
        }
        mRefreshHeader = header;
        mHeaderInitialized = false;
        if (header != null) {
            View view = header.getView();
            if (view.getParent() != this) {
                detachFromParent(view);
                addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
            }
            applySpinner();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null && mRefreshFooter != footer) {
            View old = mRefreshFooter.getView();
            if (old.getParent() == this) {
                removeView(old);
            }
        }
        mRefreshFooter = footer;
        mFooterInitialized = false;
        if (footer != null) {
            mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
            View view = footer.getView();
            if (view.getParent() != this) {
                detachFromParent(view);
                addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
            }
            footer.setNoMoreData(mNoMoreData);
            applySpinner();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        int height = DensityUtil.dp2px(dp);
        if (height != mHeaderHeight && height > 0) {
            mHeaderHeight = height;
            mHeaderInitialized = false;
            if (mRefreshHeader != null) {
                View view = mRefreshHeader.getView();
                LayoutParams lp = view.getLayoutParams();
                if (lp != null) {
                    lp.height = height;
                }
            }
            requestLayout();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    // ------------------------------------------------------------------ state changes

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            // As in 1.1.x, a finished refresh clears "no more data"; callers that know the first
            // page is also the last call setNoMoreData(true) afterwards.
            setNoMoreData(false);
            setState(RefreshState.RefreshFinish);
            int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, true) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.RefreshFinish) {
                        animateSpinner(0, new Runnable() {
                            @Override
                            public void run() {
                                if (mState == RefreshState.RefreshFinish) {
                                    setState(RefreshState.None);
                                }
                            }
                        });
                    }
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, true) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState != RefreshState.LoadFinish) {
                        return;
                    }
                    View target = findScrollTarget(mContentView);
                    int offset = -mSpinner;
                    if (offset > 0 && target != null && target.canScrollVertically(1)) {
                        // New rows arrived: scroll them up by the footer height so the list stays
                        // where it was on screen while the footer goes away.
                        cancelAnimator();
                        if (target instanceof AbsListView) {
                            ((AbsListView) target).scrollListBy(offset);
                        } else {
                            target.scrollBy(0, offset);
                        }
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    } else {
                        animateSpinner(0, new Runnable() {
                            @Override
                            public void run() {
                                if (mState == RefreshState.LoadFinish) {
                                    setState(RefreshState.None);
                                }
                            }
                        });
                    }
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None) {
            return false;
        }
        Runnable open = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None) {
                    return;
                }
                setState(RefreshState.PullDownToRefresh);
                animateSpinner(mHeaderHeight, new Runnable() {
                    @Override
                    public void run() {
                        if (mState == RefreshState.PullDownToRefresh) {
                            setState(RefreshState.ReleaseToRefresh);
                            startRefresh();
                        }
                    }
                });
            }
        };
        if (delayed > 0) {
            postDelayed(open, delayed);
        } else {
            post(open);
        }
        return true;
    }

    private void startRefresh() {
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, maxHeaderDrag());
        }
        setState(RefreshState.Refreshing);
        animateSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing && mRefreshHeader != null) {
                    mRefreshHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight, maxHeaderDrag());
                }
            }
        });
        // With no refresh listener, this stub finishes at once, so the header opens and closes
        // straight away. The library instead leaves the header open and closes it by itself after
        // a delay.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        if (mLoadMoreListener == null) {
            animateSpinner(0, null);
            setState(RefreshState.None);
            return;
        }
        setState(RefreshState.Loading);
        animateSpinner(-mFooterHeight, new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading && mRefreshFooter != null) {
                    mRefreshFooter.onStartAnimator(SmartRefreshLayout.this, mFooterHeight, maxFooterDrag());
                }
            }
        });
        mLoadMoreListener.onLoadMore(this);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    // ------------------------------------------------------------------ spinner (pull offset)

    private int maxHeaderDrag() {
        return (int) (mHeaderHeight * MAX_DRAG_RATE);
    }

    private int maxFooterDrag() {
        return (int) (mFooterHeight * MAX_DRAG_RATE);
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (mRefreshHeader != null && spinner >= 0 && mHeaderHeight > 0) {
            mRefreshHeader.onMoving(dragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, maxHeaderDrag());
        }
        if (mRefreshFooter != null && spinner <= 0 && mFooterHeight > 0) {
            mRefreshFooter.onMoving(dragging, -spinner / (float) mFooterHeight, -spinner, mFooterHeight, maxFooterDrag());
        }
    }

    private void applySpinner() {
        if (mContentView != null) {
            mContentView.setTranslationY(mSpinner);
        }
        if (mRefreshHeader != null) {
            View view = mRefreshHeader.getView();
            view.setTranslationY(mSpinner);
            view.setVisibility(mSpinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (mRefreshFooter != null) {
            View view = mRefreshFooter.getView();
            view.setTranslationY(mSpinner);
            view.setVisibility(mSpinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    private void animateSpinner(int to, final Runnable onEnd) {
        cancelAnimator();
        if (mSpinner == to) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!mCancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mContentView == null || !isEnabled()) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = e.getX();
                mTouchY = e.getY();
                mDragging = false;
                mDragDirection = 0;
                super.dispatchTouchEvent(e);
                // Keep receiving the gesture even if no child takes it, so a drag can start.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = e.getX() - mTouchX;
                    float dy = e.getY() - mTouchY;
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        int direction = dy > 0 ? 1 : -1;
                        if (canStartDrag(direction)) {
                            mDragging = true;
                            mDragDirection = direction;
                            mDragStartY = e.getY();
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            MotionEvent cancel = MotionEvent.obtain(e);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                if (mDragging) {
                    onDragMove(e.getY() - mDragStartY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onDragRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean canStartDrag(int direction) {
        if (mState != RefreshState.None) {
            return false;
        }
        View content = mContentView;
        float x = mTouchX - content.getLeft() - content.getTranslationX();
        float y = mTouchY - content.getTop() - content.getTranslationY();
        if (direction > 0) {
            return mAppBarExpanded && !canScroll(content, -1, x, y) && !ancestorCanScroll(-1);
        }
        return mEnableLoadMore && mAppBarCollapsed && !canScroll(content, 1, x, y) && !ancestorCanScroll(1);
    }

    private boolean ancestorCanScroll(int direction) {
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (((View) parent).canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private void onDragMove(float dy) {
        if (mDragDirection > 0) {
            // The pull is a straight half of the finger distance, clamped at 2.5 times the header
            // height. For example, a 300px drag gives 150px. The library instead damps the pull
            // more and more the further it goes, so it never reaches the limit abruptly.
            int spinner = (int) Math.max(0, Math.min(maxHeaderDrag(), dy * DRAG_RATE));
            moveSpinner(spinner, true);
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            // The footer pull uses the same linear half rate and clamp, where the library damps
            // it.
            int spinner = (int) Math.min(0, Math.max(-maxFooterDrag(), dy * DRAG_RATE));
            moveSpinner(spinner, true);
            boolean canLoad = !mNoMoreData && mLoadMoreListener != null;
            setState(canLoad && -spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onDragRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            if (mRefreshFooter != null) {
                mRefreshFooter.onReleased(this, mFooterHeight, maxFooterDrag());
            }
            startLoadMore();
        } else {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullUpToLoad) {
                        setState(RefreshState.None);
                    }
                }
            });
        }
    }

    /** Whether view, or the descendant under (x, y) in view's coordinates, can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ auto load more

    /** The vertical scroller inside view that is currently on screen (null if none). */
    private View findScrollTarget(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        boolean scroller;
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            scroller = manager != null && manager.canScrollVertically();
        } else {
            scroller = view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView;
        }
        if (scroller && view.isShown() && view.getGlobalVisibleRect(mTempRect)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int scrollOffset(View target) {
        if (target instanceof RecyclerView) {
            return ((RecyclerView) target).computeVerticalScrollOffset();
        }
        if (target instanceof AbsListView) {
            AbsListView list = (AbsListView) target;
            View first = list.getChildAt(0);
            return list.getFirstVisiblePosition() * 10000 - (first != null ? first.getTop() : 0);
        }
        return target.getScrollY();
    }

    private void postAutoLoadCheck() {
        if (!mAutoLoadCheckPosted && mState == RefreshState.None && mEnableLoadMore && !mNoMoreData
                && mLoadMoreListener != null) {
            mAutoLoadCheckPosted = true;
            post(mAutoLoadCheck);
        }
    }

    /** Follows an AppBarLayout in a CoordinatorLayout content: refresh only when it is expanded. */
    private void attachAppBar() {
        detachAppBar();
        CoordinatorLayout coordinator = findCoordinator(mContentView);
        if (coordinator == null) {
            return;
        }
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            View child = coordinator.getChildAt(i);
            if (child instanceof AppBarLayout) {
                mAppBarLayout = (AppBarLayout) child;
                mAppBarLayout.addOnOffsetChangedListener(mAppBarListener);
                return;
            }
        }
    }

    private void detachAppBar() {
        if (mAppBarLayout != null) {
            mAppBarLayout.removeOnOffsetChangedListener(mAppBarListener);
            mAppBarLayout = null;
        }
        mAppBarExpanded = true;
        mAppBarCollapsed = true;
    }

    private static CoordinatorLayout findCoordinator(View view) {
        if (view instanceof CoordinatorLayout) {
            return (CoordinatorLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CoordinatorLayout found = findCoordinator(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        attachAppBar();
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        detachAppBar();
        removeCallbacks(mAutoLoadCheck);
        mAutoLoadCheckPosted = false;
        mLastScrollTarget = null;
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ children and layout

    private static void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
            return;
        }
        if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
            return;
        }
        if (child instanceof RefreshHeader && mRefreshHeader == null) {
            mRefreshHeader = (RefreshHeader) child;
            mHeaderInitialized = false;
            return;
        }
        if (child instanceof RefreshFooter && mRefreshFooter == null) {
            mRefreshFooter = (RefreshFooter) child;
            mFooterInitialized = false;
            mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
            return;
        }
        if (mContentView == null) {
            mContentView = child;
            if (isAttachedToWindow()) {
                attachAppBar();
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContentView) {
            detachAppBar();
            mContentView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = mContentView;
        boolean hasContent = content != null && content.getVisibility() != GONE;
        int contentW = 0;
        int contentH = 0;
        if (hasContent) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentW = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentH = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentW + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentH + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerW = Math.max(0, width - padH);
        int innerH = Math.max(0, height - padV);
        if (hasContent) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, innerW - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, innerH - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().measure(
                    MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().measure(
                    MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = mContentView;
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View view = mRefreshHeader.getView();
            view.layout(left, top - mHeaderHeight, left + view.getMeasuredWidth(), top);
            if (!mHeaderInitialized) {
                mHeaderInitialized = true;
                mRefreshHeader.onInitialized(mKernel, mHeaderHeight, maxHeaderDrag());
            }
        }
        if (mRefreshFooter != null) {
            View view = mRefreshFooter.getView();
            view.layout(left, bottom, left + view.getMeasuredWidth(), bottom + mFooterHeight);
            if (!mFooterInitialized) {
                mFooterInitialized = true;
                mRefreshFooter.onInitialized(mKernel, mFooterHeight, maxFooterDrag());
            }
        }
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
