/*
 * A ViewFlipper that cycles through supplied child views as a marquee, switching every 3000 ms
 * with animations loaded from the marquee in and out resources. setViews replaces all the children
 * and wires each one to report its index through OnItemClickListener. It then starts or stops
 * flipping depending on the number of items.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import cn.welverex.basebiz.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context mContext;

    private OnItemClickListener onItemClickListener;

    private boolean isSetAnimDuration = false;
    private int interval = 3000;
    private int animDuration = 500;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.mContext = context;
        // init runs once from the only constructor, so the interval and the animations are fixed
        // when the view is created.
        setFlipInterval(interval);

        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    /**
     * set View
     *
     * @param views
     */
    public void setViews(final List<View> views) {
        if (views == null || views.size() == 0) return;

        // Removing the old children first means each call shows exactly the given list. A null or
        // empty list returns early and leaves the current children in place.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Each listener captures its own index and the list, so a click reports the item's
            // position in the list passed to this call.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            // A view can have only one parent, so an attached view is detached first. This clears
            // every child of that old parent, not just this view.
            ViewGroup p = (ViewGroup) views.get(i).getParent();
            if (p != null) {
                p.removeAllViews();
            }
            addView(views.get(i));
        }

        // A single item does not animate, and two or more start the flip cycle.
        if (views.size() == 1)
            stopFlipping();
        else
            startFlipping();
    }

    /**
     * set View
     *
     * @param views
     */
    public void setViews(final List<View> views, int condition) {
        if (views == null || views.size() == 0) return;

        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            ViewGroup p = (ViewGroup) views.get(i).getParent();
            if (p != null) {
                p.removeAllViews();
            }
            addView(views.get(i));
        }

        // Here the caller's condition decides instead of the list size: 2 or less stops flipping,
        // and 3 or more starts it.
        if (condition <= 2)
            stopFlipping();
        else
            startFlipping();
    }

    /**
     * item click event
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
