package cn.welverex.basebiz.help;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * 共享元素转场的进入动画。
 * When the starting screen put the positions of its shared views (EasyTransitionOptions.ViewAttrs)
 * into the intent under EXTRA_TRANSITION_ATTRS, each view with the same id on the new screen
 * starts at that position and size and moves to its own place. Without that extra nothing happens.
 */
public class EasyTransition {

    public static final String EXTRA_TRANSITION_ATTRS = "easy_transition_attrs";
    private static final long DURATION = 300;

    /**
     * 在目标 Activity 设置好布局后调用
     */
    public static void enter(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        ArrayList<EasyTransitionOptions.ViewAttrs> attrs =
                activity.getIntent().getParcelableArrayListExtra(EXTRA_TRANSITION_ATTRS);
        if (attrs == null || attrs.isEmpty()) {
            return;
        }
        for (EasyTransitionOptions.ViewAttrs attr : attrs) {
            View view = activity.findViewById(attr.id);
            if (view == null) {
                continue;
            }
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    runEnterAnimation(view, attr);
                    return true;
                }
            });
        }
    }

    private static void runEnterAnimation(View view, EasyTransitionOptions.ViewAttrs attr) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Scaling about the top-left corner keeps the start position exact.
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(attr.width / view.getWidth());
        view.setScaleY(attr.height / view.getHeight());
        view.setTranslationX(attr.startX - location[0]);
        view.setTranslationY(attr.startY - location[1]);
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .translationY(0)
                .setDuration(DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }
}
