package welvavo.pagetransformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Position is relative to the centred page, so 0 is fully centred and -1 or 1 is one full
        // page away.
        if (position < -1) {                  // move outside to the left
            handleInvisiblePage(view, position);
        } else if (position <= 0) {           // move from current to left
            // A position of exactly 0 lands here, not in handleRightPage.
            handleLeftPage(view, position);
        } else if (position <= 1) {           // move from right to current
            handleRightPage(view, position);
        } else {                              // move to outside to the right
            handleInvisiblePage(view, position);
        }
    }

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);

    public abstract void handleInvisiblePage(View view, float position);
}
