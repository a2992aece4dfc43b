/*
 * Builds a four-tab bottom navigation bar from a layout and keeps one tab selected at a time. Each
 * tab's icon and label are tagged with the tab index 0 to 3 and routed to onClick. onClick reads
 * the tag and calls selectedItem, which marks the matching icon and label selected, clears the
 * others and notifies OnItemSelectListener. The third and fourth tabs also carry a badge that
 * callers show, hide or fill with a count.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.util.PushMsgManager;
import cn.welverex.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class MainNavBar extends ConstraintLayout implements View.OnClickListener {

    private ImageView mMainFirstIv;
    private TextView mMainFirstTv;
    private TextView mMainFirstDotTv;
    private ImageView mMainSecondIv;
    private TextView mMainSecondTv;
    private TextView mMainSecondDotTv;
    private ImageView mMainThirdIv;
    private TextView mMainThirdTv;
    private TextView mMainThirdDotTv;
    private ImageView mMainFourthIv;
    private TextView mMainFourthTv;
    private TextView mMainFourthDotTv;
    /**
     * Icons and labels in tab order; each list index equals the view's tag and the position passed
     * to selectedItem.
     */
    List<View> icons;
    List<View> tips;

    OnItemSelectListener listener;

    public MainNavBar(Context context) {
        this(context, null);
    }

    public MainNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainNavBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private void initView() {
        icons = new ArrayList<>();
        tips = new ArrayList<>();
        // Without a context nothing is inflated, the lists stay empty and the loops below attach
        // no listeners.
        if (getContext() != null) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_main_nav_bar, this, true);
            mMainFirstIv = (ImageView) findViewById(R.id.main_first_iv);
            mMainFirstTv = (TextView) findViewById(R.id.main_first_tv);
            mMainSecondIv = (ImageView) findViewById(R.id.main_second_iv);
            mMainSecondTv = (TextView) findViewById(R.id.main_second_tv);
            mMainThirdIv = (ImageView) findViewById(R.id.main_third_iv);
            mMainThirdTv = (TextView) findViewById(R.id.main_third_tv);
            mMainThirdDotTv = (TextView) findViewById(R.id.main_third_dot_tv);
            mMainFourthIv = (ImageView) findViewById(R.id.main_fourth_iv);
            mMainFourthTv = (TextView) findViewById(R.id.main_fourth_tv);
            mMainFourthDotTv = (TextView) findViewById(R.id.main_fourth_dot_tv);
            // The first tab starts selected, but the listener is not told about this initial
            // state.
            mMainFirstIv.setSelected(true);
            icons.add(mMainFirstIv);
            icons.add(mMainSecondIv);
            icons.add(mMainThirdIv);
            icons.add(mMainFourthIv);

            mMainFirstTv.setSelected(true);
            tips.add(mMainFirstTv);
            tips.add(mMainSecondTv);
            tips.add(mMainThirdTv);
            tips.add(mMainFourthTv);
        }
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setTag(i);
            icons.get(i).setOnClickListener(this::onClick);
        }
        for (int i = 0; i < tips.size(); i++) {
            tips.get(i).setTag(i);
            tips.get(i).setOnClickListener(this::onClick);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag set in initView is the tab index, unboxed here.
        int position = (int) view.getTag();
        selectedItem(position);
    }

    /**
     * Can also be called directly to switch tabs. A position outside 0 to 3 leaves every tab
     * unselected but still notifies the listener.
     */
    public void selectedItem(int position) {
        // Opening the fourth tab refreshes its badge from PushMsgManager; passing count 0 leaves
        // the badge text as it was.
        if (position == 3) {
            boolean isShow = PushMsgManager.getHasNewMsg();
            showFourthDot(isShow, 0);
        }
        if (tips == null) {
            return;
        }
        for (int i = 0; i < tips.size(); i++) {
            tips.get(i).setSelected(i == position);
        }
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setSelected(i == position);
        }
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    /**
     * Shows or hides the badge. The number is written only when msgCount is positive, so a call
     * with 0 keeps any earlier text.
     */
    public void showThirdDot(boolean isShow, int msgCount) {
        if (mMainThirdDotTv != null) {
            mMainThirdDotTv.setVisibility(isShow ? VISIBLE : GONE);
            if (msgCount > 0) {
                mMainThirdDotTv.setText(String.valueOf(msgCount));
            }
        }
    }

    /**
     * Follows the same rules as showThirdDot, for the fourth tab's badge.
     */
    public void showFourthDot(boolean isShow, int msgCount) {
        if (mMainFourthDotTv != null) {
            mMainFourthDotTv.setVisibility(isShow ? VISIBLE : GONE);
            if (msgCount > 0) {
                mMainFourthDotTv.setText(String.valueOf(msgCount));
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
