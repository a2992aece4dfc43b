/*
 * Draws a horizontal row of star images in a RecyclerView and lets the user set a whole-number
 * rating by tapping a star or dragging across the row. The rating lives in mRating. onInitData
 * turns it into mList, one Boolean per star with the first mRating entries true, and refreshes the
 * adapter, which picks the filled or empty drawable for each entry. Both the tap handler and the
 * drag handler change mRating, rebuild the list, then report the new value to
 * OnRatingSelectListener. Everything is built from XML attributes in init, so the row only appears
 * when the view is created with an AttributeSet.
 */
package cn.welverex.commom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welverex.sdk.R;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LzmRatingBar extends ConstraintLayout {

    private RecyclerView mRcvRatingBar;
    private int mMaxStars;
    private int mRating;
    /**
     * Total row width in pixels, used to map a drag position to a star; set near the end of init.
     */
    private int mWidth;
    /**
     * Gap between neighbouring stars in dp, applied as a right margin on every star except the
     * last.
     */
    private int mSpaceSize;
    /**
     * Width of one star's slot in pixels: mWidth divided by mMaxStars, which spreads the gaps
     * evenly across the stars.
     */
    private int mStarWidth;
    private CommonAdapter mCommonAdapter;
    private List<Boolean> mList = new ArrayList<>();
    public OnRatingSelectListener mOnRatingSelectListener;
    /**
     * Read on every tap and drag; false freezes the rating.
     */
    public boolean canOperate = true;
    public OnClickListener mOnClickListener;

    public LzmRatingBar(Context context) {
        this(context, null);
    }

    public LzmRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LzmRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }
        // Released by a.recycle() at the end of init; the two drawable ids read below are captured
        // by the adapter's convert method.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LzmRatingBar);
        int progressDrawable = a.getResourceId(R.styleable.LzmRatingBar_lzmProgressDrawable, R.drawable.star_blue);
        int indeterminateDrawable = a.getResourceId(R.styleable.LzmRatingBar_lzmIndeterminateDrawable, R.drawable.star_white);

        mSpaceSize = a.getInteger(R.styleable.LzmRatingBar_lzmSpaceSize, 8);
        mMaxStars = a.getInteger(R.styleable.LzmRatingBar_lzmMaxStars, 5);
        // A rating above the star count is cut down to mMaxStars, so lzmRating 7 with 5 stars
        // becomes 5.
        mRating = Math.min(mMaxStars, a.getInteger(R.styleable.LzmRatingBar_lzmRating, 0));

        LayoutInflater.from(context).inflate(R.layout.lzm_ratingbar_layout, this, true);
        mRcvRatingBar = (RecyclerView) findViewById(R.id.rcv_rating_bar);
        mRcvRatingBar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mCommonAdapter = new CommonAdapter<Boolean>(context, R.layout.item_lzm_ratingbar, mList) {
            @Override
            protected void convert(ViewHolder holder, Boolean isSelect, int position) {
                ImageView iv = holder.getView(R.id.iv);
                iv.setImageResource(isSelect ? progressDrawable : indeterminateDrawable);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
                // The last star gets no trailing gap, so the row is stars plus (stars − 1) gaps,
                // the same shape as the mWidth formula below.
                if (position != mList.size() - 1) {
                    lp.setMargins(0, 0, DensityUtil.dp2px(mSpaceSize), 0);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                }
                iv.setLayoutParams(lp);
            }
        };
        mRcvRatingBar.setAdapter(mCommonAdapter);
        // Must run after setAdapter, since it calls notifyDataSetChanged on mCommonAdapter.
        onInitData();
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // While canOperate is false the rating is not changed; the tap goes to the click
                // listener if one is set.
                if (!canOperate) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick();
                    }
                    return;
                }
                // With rating 4, tapping filled position 1 gives 2, and tapping position 3 (the
                // top filled star) gives 3, so the top star steps the rating down by one. Tapping
                // empty position 4 gives 5.
                if (mList.get(position)) {
                    if (mRating - 1 > position) {
                        mRating = position + 1;
                    } else {
                        mRating = mRating - 1;
                    }
                } else {
                    mRating = position + 1;
                }
                onInitData();
                if (mOnRatingSelectListener != null) {
                    mOnRatingSelectListener.onRatingSelect(mRating);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Uses 22 dp per star plus the gaps. With 5 stars and 8 dp spacing this is dp2px(142); at
        // a density where that is 142 px, each slot is 142 / 5 = 28 px.
        mWidth = DensityUtil.dp2px(mMaxStars * 22 + mSpaceSize * (mMaxStars - 1));
        mStarWidth = mWidth / mMaxStars;
        mRcvRatingBar.setOnTouchListener((v, event) -> {
            if (!canOperate) return true;
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int x = (int) event.getX();
                if (x < 0) {
                    x = 0;
                } else if (x > mWidth) {
                    x = mWidth;
                }
                // A star counts once the finger passes its midpoint. Tracing x = 50 with 28 px
                // slots: the thresholds from star 5 down are 126, 98, 70 and 42, and the first one
                // exceeded gives rating 2. Any x at or below 14 gives 0.
                if (x > mStarWidth / 2) {
                    for (int i = mMaxStars; 0 < i; i--) {
                        if (x > (mStarWidth / 2 + mStarWidth * (i - 1))) {
                            mRating = i;
                            break;
                        }
                    }
                } else {
                    mRating = 0;
                }
                onInitData();
                if (mOnRatingSelectListener != null) {
                    mOnRatingSelectListener.onRatingSelect(mRating);
                }
                Log.i("wsy", "move X = " + x);
            }
            // Leaves the event unconsumed so the RecyclerView still receives it.
            return false;
        });
        a.recycle();
    }

    /**
     * Rebuilds mList in place rather than replacing it, because the adapter was built around this
     * same list object.
     */
    private void onInitData() {
        mList.clear();
        for (int i = 0; i < mMaxStars; i++) {
            if (i < mRating) {
                mList.add(true);
            } else {
                mList.add(false);
            }
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    public int getRating() {
        return mRating;
    }

    public void setOnRatingSelectListener(OnRatingSelectListener onRatingSelectListener) {
        this.mOnRatingSelectListener = onRatingSelectListener;
    }

    public void setCanOperate(boolean canOperate) {
        this.canOperate = canOperate;
    }

    public interface OnRatingSelectListener {
        void onRatingSelect(int rating);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
