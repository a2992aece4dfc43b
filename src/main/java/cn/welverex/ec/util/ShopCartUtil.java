/*
 * Shows and hides a per-shop cart panel that slides up above a clickable mask, lists that shop's
 * rows from ShopCartManager.findByShop in a RecyclerView, and asks for confirmation before
 * clearing them. popup stores the mask and panel in fields that dismiss and the mask's click
 * handler read later, so popup must run before dismiss. Two static methods fly a small add icon
 * from one view toward another, in an overlay added to the window's decor view. They share every
 * step and differ only in the end offset.
 */
package cn.welverex.ec.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.widget.SpacesItemDecoration;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.ShopCartItemAdapter;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ShopCartUtil {
    /**
     * Slide animations built once in the constructor and reused by every popup and dismiss.
     */
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * Mask from the latest popup; dismiss hides it and turns off its clicks.
     */
    private LinearLayout shopCartContainer;
    private Context context;
    /**
     * Panel from the latest popup, which the mask's click handler dismisses.
     */
    private View cartContent;
    private RecyclerView rvGoods;
    private TextView tvTip;
    private LinearLayout llClear;
    private DataListener dataListener;

    public interface DataListener {
        void onDataChange();
    }

    public ShopCartUtil(Context context) {
        this.context = context;
        // Starts one full panel height below its place and ends at its layout position, over 500
        // ms; the hide animation below runs the same path in reverse.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        mHiddenAction.setDuration(500);
    }

    /**
     * @param cartContent 购物车视图
     * @param bgMask      购物车外的灰色背景
     * @param listener
     */
    public void popup(final View cartContent, final LinearLayout bgMask, int shopId, DataListener listener) {
        // Returns early when the panel is already visible, so a second call neither restarts the
        // animation nor rebuilds the list.
        if (isShowing(cartContent)) {
            return;
        }
        this.shopCartContainer = bgMask;
        this.cartContent = cartContent;
        bgMask.setVisibility(View.VISIBLE);
        bgMask.setClickable(true);
        setDataListener(listener);
        cartContent.startAnimation(mShowAction);
        cartContent.setVisibility(View.VISIBLE);
        // Child views are looked up on every popup, because a different panel may be passed each
        // time.
        rvGoods = cartContent.findViewById(R.id.rv_shop_cart);
        tvTip = cartContent.findViewById(R.id.tv_shop_cart_tip);
        llClear = cartContent.findViewById(R.id.ll_shop_cart_clear);
        // Rows with count 0 are not included. An empty list shows the tip text in place of the
        // list, and INVISIBLE keeps the list's space.
        final List<ShopCartItem> list = ShopCartManager.findByShop(shopId);
        if (list.size() <= 0) {
            rvGoods.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            rvGoods.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.INVISIBLE);
        }
        final ShopCartItemAdapter adapter = new ShopCartItemAdapter(list, context, listener);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        // The tag marks that the divider was added. popup can run many times on the same
        // RecyclerView, and each addItemDecoration call would add another divider.
        if (rvGoods.getTag(R.id.rv_shop_cart) == null) {
            rvGoods.addItemDecoration(new SpacesItemDecoration(context, 2, R.color.c8));
            rvGoods.setTag(R.id.rv_shop_cart, Boolean.TRUE);
        }
        rvGoods.setAdapter(adapter);
        // Clearing asks for confirmation first; the negative button does nothing in this code.
        llClear.setOnClickListener(view -> {
            TipManager.showDialog(context, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.clear_shopcart_confirm),
                    (dialog, which) -> {
                        // Once confirmed, the shop's rows are deleted from the box. The list,
                        // adapter, listener call and dismiss run only when a listener was given;
                        // with none, the panel stays open showing the old rows.
                        ShopCartManager.clear(shopId);
                        if (listener != null) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            listener.onDataChange();
                            dismiss(cartContent);
                        }
                    }, (dialog, which) -> {

                    });
        });
        // Tapping the mask dismisses the panel stored in the field, which is the one from the
        // latest popup.
        bgMask.setOnClickListener(view -> dismiss(this.cartContent));
    }

    /**
     * 消失
     *
     * @param cartContent
     */
    public void dismiss(View cartContent) {
        // The hide animation runs only when the panel is visible. The 500 ms delay matches its
        // duration, so the panel is hidden after it has slid away, not before.
        if (cartContent.getVisibility() == View.VISIBLE) {
            cartContent.startAnimation(mHiddenAction);
            cartContent.postDelayed(() -> {
                cartContent.setVisibility(View.GONE);
                shopCartContainer.setVisibility(View.GONE);
            }, 500);
        }
        // The listener and mask clicks are turned off at once, even when the panel was already
        // hidden, while the mask stays visible until the delayed step.
        setDataListener(null);
        shopCartContainer.setClickable(false);
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public boolean isShowing(View cartContent) {
        return cartContent.getVisibility() == View.VISIBLE;
    }

    /**
     * 从控件所在位置移动到控制按钮停下
     *
     * @param mActivity
     * @param mStartLocation
     * @param mEndLocation
     */
    public static void animate(final Activity mActivity, View mStartLocation, View mEndLocation) {
        // A throwaway icon of at most 20 dp a side, added to an overlay that fills the decor view,
        // so margins can place it anywhere in the window.
        final ImageView mMoveView = new ImageView(mActivity);
        mMoveView.setImageResource(R.mipmap.ec_shop_cart_ic_add_enable);
        mMoveView.setAdjustViewBounds(true);
        mMoveView.setMaxWidth(DisplayUtil.dip2px(mActivity, 20));
        mMoveView.setMaxHeight(DisplayUtil.dip2px(mActivity, 20));
        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        LinearLayout moveLayout = new LinearLayout(mActivity);
        moveLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        moveLayout.setId(Integer.MAX_VALUE);
        moveLayout.setBackgroundResource(android.R.color.transparent);
        decorView.addView(moveLayout);
        moveLayout.addView(mMoveView);

        // Margins set to the start view's window position put the icon over that view.
        int start[] = new int[2];
        mStartLocation.getLocationInWindow(start);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = start[0];
        layoutParams.topMargin = start[1];
        mMoveView.setLayoutParams(layoutParams);
        int end[] = new int[2];
        mEndLocation.getLocationInWindow(end);
        // 计算位移
        int endX = 0 - start[0] + 40;// 动画位移的X坐标
        // The Y move ends at the end view's top. Example: a start y of 900 and an end y of 1500
        // give 600.
        int endY = end[1] - start[1];// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 设置重复次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 设置重复次数
        translateAnimationX.setFillAfter(true);

        // Passing false lets each child keep its own interpolator, so X moves at even speed while
        // Y accelerates, tracing a falling curve. The set's 400 ms duration applies to both
        // children.
        final AnimationSet set = new AnimationSet(false);
        // The set does not keep its end position, but the icon is hidden when it ends.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(400);// 动画的执行时间
        mMoveView.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mMoveView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMoveView.setVisibility(View.GONE);
                // The overlay is removed in a posted task, so the view tree changes after the
                // animation callback returns rather than inside it.
                decorView.post(() -> decorView.removeView(moveLayout));
                set.cancel();
                animation.cancel();
            }
        });

    }

    /**
     * 从控件所在位置移动到控制按钮停下
     *
     * @param mActivity
     * @param mStartLocation
     * @param mEndLocation
     */
    public static void animate2(final Activity mActivity, View mStartLocation, View mEndLocation) {
        // Same steps as animate; only the end offsets differ.
        final ImageView mMoveView = new ImageView(mActivity);
        mMoveView.setImageResource(R.mipmap.ec_shop_cart_ic_add_enable);
        mMoveView.setAdjustViewBounds(true);
        mMoveView.setMaxWidth(DisplayUtil.dip2px(mActivity, 20));
        mMoveView.setMaxHeight(DisplayUtil.dip2px(mActivity, 20));
        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        LinearLayout moveLayout = new LinearLayout(mActivity);
        moveLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        moveLayout.setId(Integer.MAX_VALUE);
        moveLayout.setBackgroundResource(android.R.color.transparent);
        decorView.addView(moveLayout);
        moveLayout.addView(mMoveView);

        int start[] = new int[2];
        mStartLocation.getLocationInWindow(start);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = start[0];
        layoutParams.topMargin = start[1];
        mMoveView.setLayoutParams(layoutParams);
        int end[] = new int[2];
        mEndLocation.getLocationInWindow(end);
        // 计算位移
        int endX = 0 - start[0] + DensityUtil.dp2px(77);// 动画位移的X坐标
        int endY = end[1] - start[1] - DensityUtil.dp2px(15);// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 设置重复次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 设置重复次数
        translateAnimationX.setFillAfter(true);

        final AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(400);// 动画的执行时间
        mMoveView.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mMoveView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMoveView.setVisibility(View.GONE);
                decorView.post(() -> decorView.removeView(moveLayout));
                set.cancel();
                animation.cancel();
            }
        });

    }
}
