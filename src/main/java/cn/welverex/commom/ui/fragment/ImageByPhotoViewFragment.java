/*
 * Builds its view in code: an ImageView loaded by Glide from the URI in the arguments, wrapped in
 * a DragLayout that drives a ViewDragHelper. Drag progress and release go to a DragChangedListener
 * looked up on each event, so a listener lost on recreation is replaced by the activity. The URI
 * string is also returned as the base name and, when isTransition is set, becomes the image's
 * transition name.
 */
package cn.welverex.commom.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welverex.commom.widget.DragChangedListener;

import com.bumptech.glide.Glide;

/**
 * 显示一张图片的页面，上下拖动图片可关闭。
 * While the image is dragged, DragChangedListener.onViewPositionChanged gets 1 at rest down to 0
 * a full height away. Released more than a sixth of the height away, onViewReleased decides: true
 * closes, false (or no listener) puts the image back. The listener is the one given to
 * newInstance, or the activity when it implements DragChangedListener (e.g. after recreation).
 */
public class ImageByPhotoViewFragment extends BaseTransitionFragment {
    private static final String ARG_URI = "uri";
    private static final String ARG_TRANSITION = "transition";

    private Uri uri;
    private boolean isTransition;
    private DragChangedListener dragChangedListener;
    private ImageView imageView;

    /**
     * @param uri          图片地址（网络或本地）
     * @param isTransition 是否作为共享元素转场的目标，是则以 uri 作为图片的 transitionName
     * @param listener     拖动回调，可为 null
     */
    public static ImageByPhotoViewFragment newInstance(Uri uri, boolean isTransition, DragChangedListener listener) {
        ImageByPhotoViewFragment fragment = new ImageByPhotoViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        args.putBoolean(ARG_TRANSITION, isTransition);
        fragment.setArguments(args);
        // The listener is kept only in this field, not in the arguments. A fragment the system
        // recreates therefore has none, and getDragChangedListener falls back to the activity.
        fragment.dragChangedListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments uri stays null, so no image is loaded and the base name is empty.
        if (getArguments() != null) {
            uri = getArguments().getParcelable(ARG_URI);
            isTransition = getArguments().getBoolean(ARG_TRANSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The layout adds the image view as its only child, filling it, and makes it draggable.
        DragLayout root = new DragLayout(context, imageView);
        if (isTransition && uri != null) {
            ViewCompat.setTransitionName(imageView, uri.toString());
        }
        if (uri != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this).load(uri).into(imageView);
        }
        return root;
    }

    @Override
    public String getBaseName() {
        return uri == null ? "" : uri.toString();
    }

    @Override
    public View getTransitionView() {
        return imageView;
    }

    /**
     * Resolved on every drag event rather than cached, so it finds the activity once the fragment
     * is attached.
     */
    private DragChangedListener getDragChangedListener() {
        if (dragChangedListener != null) {
            return dragChangedListener;
        }
        return getActivity() instanceof DragChangedListener ? (DragChangedListener) getActivity() : null;
    }

    /**
     * Holds the image and lets it be dragged vertically only, so horizontal swipes still reach a
     * surrounding ViewPager.
     */
    private class DragLayout extends FrameLayout {
        private final View target;
        private final ViewDragHelper dragHelper;
        private int originLeft;
        private int originTop;

        DragLayout(Context context, View target) {
            super(context);
            this.target = target;
            addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Sensitivity 1f keeps ViewDragHelper's default touch slop.
            dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(@NonNull View child, int pointerId) {
                    // Only the image can be captured, never any other child.
                    return child == DragLayout.this.target;
                }


                @Override
                public int getViewVerticalDragRange(@NonNull View child) {
                    // Only the vertical range is non-zero, so ViewDragHelper counts only vertical
                    // movement past the slop. It therefore intercepts vertical drags and leaves
                    // horizontal ones alone.
                    return getHeight();
                }

                @Override
                public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                    // There is no vertical clamp, so the image may be dragged up or down past the
                    // edges.
                    return top;
                }

                @Override
                public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                    // Pinning left to its laid-out value keeps the drag purely vertical.
                    return originLeft;
                }

                @Override
                public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                    if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING
                            && Math.abs(top - originTop) > dragHelper.getTouchSlop()) {
                        // Keeps the pager from taking over a vertical drag that has started.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    DragChangedListener listener = getDragChangedListener();
                    // Height 0 before layout would divide by zero, so no progress is reported
                    // then.
                    if (listener != null && getHeight() > 0) {
                        // For example, with height 1200, an image moved 300 px gives 1 - 0.25 =
                        // 0.75. A move of 1200 px or more gives 0.
                        float percent = 1f - Math.min(1f, Math.abs(top - originTop) / (float) getHeight());
                        listener.onViewPositionChanged(changedView, percent);
                    }
                }

                @Override
                public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                    DragChangedListener listener = getDragChangedListener();
                    // The threshold uses integer division, so with height 1200 the image must move
                    // more than 200 px. The listener is asked only past the threshold, and a false
                    // answer falls through to settling back.
                    if (Math.abs(releasedChild.getTop() - originTop) > getHeight() / 6
                            && listener != null && listener.onViewReleased()) {
                        return;
                    }
                    // settleCapturedViewAt starts an animation that computeScroll continues frame
                    // by frame, and invalidate triggers the first frame.
                    dragHelper.settleCapturedViewAt(originLeft, originTop);
                    invalidate();
                }
            });
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Records where the image rests after layout. Drag distance, the close threshold and
            // settling back are all measured from here.
            originLeft = target.getLeft();
            originTop = target.getTop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Intercepts only once the helper sees a captured vertical drag. Taps and horizontal
            // swipes are left to the image and the surrounding pager.
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            dragHelper.processTouchEvent(event);
            // Consumes every event, so the helper receives the whole gesture once it has taken
            // over.
            return true;
        }

        @Override
        public void computeScroll() {
            // Keeps advancing the settle animation each frame until the image reaches its rest
            // point.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }
}
