package shadows;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Host stand-in (Robolectric shadow): on a phone the view that runs an animation hands it the handler of its
 * window as it initializes it, so the animation posts its listener calls there. Robolectric's animation
 * runner initializes it without one, and the calls run at once: a listener that cancels its own animation
 * from onAnimationEnd is then called again from the cancel, without end. This hands it the main looper's.
 */
@Implements(Animation.class)
public class ShadowAnimation {
    @RealObject
    private Animation realAnimation;

    @Implementation
    protected void initialize(int width, int height, int parentWidth, int parentHeight) {
        reflector(AnimationReflector.class, realAnimation).initialize(width, height, parentWidth, parentHeight);
        realAnimation.setListenerHandler(new Handler(Looper.getMainLooper()));
    }

    @ForType(Animation.class)
    interface AnimationReflector {
        @Direct
        void initialize(int width, int height, int parentWidth, int parentHeight);
    }
}
