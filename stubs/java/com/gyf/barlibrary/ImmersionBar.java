package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for ImmersionBar 2.x (library not served here). One instance per activity or
 * fragment keeps its settings between with() calls, as the library does. init() lets the content
 * run under the status bar, paints the status bar colour (API 21+), switches dark/light status bar
 * icons (API 23+, older devices darken the colour by the given alpha instead) and pads the title
 * bar view by the status-bar height once. destroy() forgets the instance.
 */
public class ImmersionBar {

    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();
    /** Title bar views already moved below the status bar. */
    private static final Map<View, Boolean> FITTED = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkFontAlpha;
    private int titleBarId;
    private WeakReference<View> titleBarView;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            return new ImmersionBar(null, null);
        }
        synchronized (BARS) {
            ImmersionBar bar = BARS.get(activity);
            if (bar == null) {
                bar = new ImmersionBar(activity, null);
                BARS.put(activity, bar);
            }
            return bar;
        }
    }

    public static ImmersionBar with(Fragment fragment) {
        if (fragment == null) {
            return new ImmersionBar(null, null);
        }
        synchronized (BARS) {
            ImmersionBar bar = BARS.get(fragment);
            if (bar == null) {
                bar = new ImmersionBar(fragment.getActivity(), fragment);
                BARS.put(fragment, bar);
            }
            return bar;
        }
    }

    public ImmersionBar titleBar(int viewId) {
        this.titleBarId = viewId;
        this.titleBarView = null;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        this.titleBarView = new WeakReference<>(view);
        this.titleBarId = 0;
        return this;
    }

    /** @param colorRes a colour resource id */
    public ImmersionBar statusBarColor(int colorRes) {
        Activity a = activity();
        if (a != null) {
            this.statusBarColor = ContextCompat.getColor(a, colorRes);
        }
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** @param statusAlpha how much to darken the status bar where dark icons are not supported */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.darkFontAlpha = isDarkFont ? statusAlpha : 0f;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public void init() {
        Activity a = activity();
        if (a == null || a.getWindow() == null) {
            return;
        }
        Window window = a.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = statusBarColor;
            if (darkFont && darkFontAlpha > 0f && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                color = blend(color, Color.BLACK, darkFontAlpha);
            }
            window.setStatusBarColor(color);
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Dark status bar icons are switched only by this API 23 flag, so below API 23 the
            // only effect of statusBarDarkFont is the darkened colour above; ImmersionBar itself
            // also switches dark icons on some vendor ROMs below API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        fitTitleBar(a);
    }

    public void destroy() {
        synchronized (BARS) {
            Fragment f = fragment.get();
            Activity a = activity.get();
            if (f != null) {
                BARS.remove(f);
            } else if (a != null) {
                BARS.remove(a);
            }
        }
    }

    private Activity activity() {
        Fragment f = fragment.get();
        if (f != null && f.getActivity() != null) {
            return f.getActivity();
        }
        return activity.get();
    }

    private void fitTitleBar(Activity a) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        View view = titleBarView != null ? titleBarView.get() : null;
        if (view == null && titleBarId != 0) {
            Fragment f = fragment.get();
            if (f != null && f.getView() != null) {
                view = f.getView().findViewById(titleBarId);
            }
            if (view == null) {
                view = a.findViewById(titleBarId);
            }
        }
        if (view == null || FITTED.containsKey(view)) {
            return;
        }
        FITTED.put(view, Boolean.TRUE);
        int statusBarHeight = statusBarHeight(a.getResources());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int statusBarHeight(Resources res) {
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            try {
                return res.getDimensionPixelSize(id);
            } catch (Resources.NotFoundException ignored) {
                // fall through to the usual 24dp
            }
        }
        return Math.round(24 * res.getDisplayMetrics().density);
    }

    private static int blend(int color, int with, float ratio) {
        float r = Math.max(0f, Math.min(1f, ratio));
        float inv = 1f - r;
        int alpha = Math.round(Color.alpha(color) * inv + Color.alpha(with) * r);
        int red = Math.round(Color.red(color) * inv + Color.red(with) * r);
        int green = Math.round(Color.green(color) * inv + Color.green(with) * r);
        int blue = Math.round(Color.blue(color) * inv + Color.blue(with) * r);
        return Color.argb(alpha, red, green, blue);
    }
}
