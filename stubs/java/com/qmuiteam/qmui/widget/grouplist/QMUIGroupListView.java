/**
 * Stand-in for QMUI 1.x's QMUIGroupListView (library not served here): a vertical list of
 * sections, each with an optional title and rows of QMUICommonListItemView. A Section adds its
 * views with addTo and takes them out again with removeFrom.
 */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context) {
        this(context, null);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    /**
     * This stub gives the row a fixed 56dp height. The library takes the default row height from
     * its theme's list item height attribute.
     */
    public QMUICommonListItemView createItemView(CharSequence titleText) {
        return createItemView(null, titleText, null, QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE, dp(getContext(), 56));
    }

    public QMUICommonListItemView createItemView(Drawable imageDrawable, CharSequence titleText, String detailText,
                                                 int orientation, int accessoryType, int height) {
        QMUICommonListItemView itemView = new QMUICommonListItemView(getContext());
        itemView.setImageDrawable(imageDrawable);
        itemView.setText(titleText);
        itemView.setDetailText(detailText);
        itemView.applyTextOrientation(orientation);
        itemView.setAccessoryType(accessoryType);
        itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return itemView;
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Section {

        private final Context mContext;
        private CharSequence mTitle;
        private final List<QMUICommonListItemView> mItemViews = new ArrayList<>();
        private final List<View> mAddedViews = new ArrayList<>();

        public Section(Context context) {
            mContext = context;
        }

        public Section setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Section addItemView(QMUICommonListItemView itemView, OnClickListener onClickListener) {
            if (onClickListener != null) {
                itemView.setOnClickListener(onClickListener);
            } else {
                itemView.setClickable(false);
            }
            mItemViews.add(itemView);
            return this;
        }

        public void addTo(QMUIGroupListView groupListView) {
            removeFrom(groupListView);
            TextView titleView = new TextView(mContext);
            int padding = dp(mContext, 15);
            titleView.setPadding(padding, dp(mContext, 16), padding, dp(mContext, 8));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleView.setTextColor(0xff999999);
            if (mTitle != null && mTitle.length() > 0) {
                titleView.setText(mTitle);
            } else {
                titleView.setPadding(0, dp(mContext, 16), 0, 0);
            }
            add(groupListView, titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < mItemViews.size(); i++) {
                QMUICommonListItemView itemView = mItemViews.get(i);
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                if (itemView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) itemView.getParent()).removeView(itemView);
                }
                add(groupListView, itemView, lp);
                if (i < mItemViews.size() - 1) {
                    add(groupListView, QMUICommonListItemView.newSeparator(mContext),
                            new LayoutParams(LayoutParams.MATCH_PARENT, 1));
                }
            }
        }

        public void removeFrom(QMUIGroupListView groupListView) {
            for (View view : mAddedViews) {
                if (view.getParent() == groupListView) {
                    groupListView.removeView(view);
                }
            }
            mAddedViews.clear();
        }

        private void add(QMUIGroupListView groupListView, View view, ViewGroup.LayoutParams lp) {
            groupListView.addView(view, lp);
            mAddedViews.add(view);
        }
    }
}
