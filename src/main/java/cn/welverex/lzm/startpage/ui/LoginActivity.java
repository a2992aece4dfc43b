/*
 * Animates the login screen when the soft keyboard opens or closes. initViews records the screen
 * height and registers a global layout listener on vi_login_bottom. On each layout pass the
 * listener compares that view's on-screen y with the last value seen, and a jump larger than a
 * third of the screen counts as the keyboard showing or hiding. When the view rises, the logo
 * shrinks toward its bottom edge and lifts, and idPadding is animated away; when it drops, the
 * logo is restored and idPadding slides back in. onDestroy unregisters the listener.
 */
package cn.welverex.lzm.startpage.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.startpage.R;
import cn.welverex.lzm.startpage.R2;
import cn.welverex.lzm.startpage.di.DaggerStartPageComponent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/start/LoginActivity")
public class LoginActivity extends BaseLoginActivity {


    @BindView(R2.id.content_view)
    View contentView;
    @BindView(R2.id.ll_login_input)
    View mContent;
    @BindView(R2.id.scrollView)
    View scrollView;
    @BindView(R2.id.iv_login_logo)
    ImageView loginLogo;
    @BindView(R2.id.vi_login_bottom)
    View vi_login_bottom;
    @BindView(R2.id.id_padding)
    View idPadding;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度
    private float scale = 0.6f; //logo缩放比例
    private int height = 0;     //logo高度
    ViewTreeObserver.OnGlobalLayoutListener listener;
    private int preY;

    @Override
    protected void initViews() {
        super.initViews();
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Threshold for a keyboard jump; for example, a 1920 px screen gives 640.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        // The first layout pass measures against the bottom of the screen. A view at y 1800 on a
        // 1920 px screen gives offset -120, which is under the threshold, so nothing animates and
        // preY becomes 1800.
        preY = screenHeight;    //原始未键盘弹起时为屏幕高度

        // mShowAction moves idPadding down in 300 ms, from one of its own heights above its place
        // to that place; mHiddenAction below moves it up by its own height in 500 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                                             Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(300);

        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                                               Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                                               -1f);
        mHiddenAction.setDuration(500);
        listener = () -> {
                int[] location = new int[2];
                vi_login_bottom.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // Example with threshold 640: the keyboard pushes vi_login_bottom from 1800 to
                // 1000, so offset is -800 and the second branch runs. When the view returns to
                // 1800, offset is +800 and the first branch runs. A move of 640 px or less in
                // either direction changes nothing.
                int offset = y - preY;
                if (offset > keyHeight) {
                    // zoomOut animates the logo from 0.7 back to full size and from its current
                    // translation back to 0, which undoes zoomIn.
                    zoomOut(loginLogo, 0.7f, 0);
                    idPadding.setAnimation(mShowAction);
                    ViewUtil.showView(idPadding,true);
                } else if (offset < -keyHeight) {
                    // Shrinks the logo to 0.7 while lifting it by the public_ll_height30
                    // dimension.
                    zoomIn(loginLogo, 0.7f, getResources().getDimension(R.dimen.public_ll_height30));
                    idPadding.setAnimation(mHiddenAction);
                    ViewUtil.showView(idPadding,false);
                }
                // preY is updated after every pass, even when nothing animated, so the next
                // comparison uses the latest position.
                preY = y;

        };

        vi_login_bottom.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Removed before the base teardown, so later layout passes no longer call back into this
        // activity.
        vi_login_bottom.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the start-page Dagger component from the app component, with this activity as the
        // view, and injects into it.
        DaggerStartPageComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * view缩放到scaleSize
     *
     * @param view
     * @param scaleSize 缩放倍数
     */
    public static void zoomIn(final View view, float scaleSize, float dist) {
        // With the pivot at the bottom centre, the view shrinks toward its bottom edge and stays
        // horizontally centred.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scaleSize);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scaleSize);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -dist);
        // Together, the two play/with calls make moveY, scaleX and scaleY start at once; all three
        // run for 300 ms.
        mAnimatorSet.play(moveY).with(scaleX);   //两个动画同时开始
        mAnimatorSet.play(scaleX).with(scaleY);   //两个动画同时开始
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    /**
     * view从scaleSize恢复至原始大小
     *
     * @param view
     * @param scaleSize 缩放倍数
     */
    public static void zoomOut(final View view, float scaleSize, float dist) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scaleSize, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleSize, 1.0f);
        // Starting from getTranslationY rather than a fixed value lets this reverse any earlier
        // lift, whatever its size.
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0.0f);
        mAnimatorSet.play(moveY).with(scaleX);   //两个动画同时开始
        mAnimatorSet.play(scaleX).with(scaleY);   //两个动画同时开始
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }


    /**
     * Both animations are built in initViews and stay null until it runs.
     */
    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;

}
