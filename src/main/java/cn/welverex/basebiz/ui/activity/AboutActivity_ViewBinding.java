/*
 * Connects AboutActivity to its layout: it puts the tv_version view into the activity's field and
 * routes logo clicks to aboutLogoClick; unbind undoes both.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivAboutLogo;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_about_logo, "method 'aboutLogoClick'");
    ivAboutLogo = view;
    // The debouncing listener drops a second click that arrives before its main-thread re-enable
    // post runs, so two taps in one frame count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutLogoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Removing the listener releases the anonymous listener that still holds the activity.
    ivAboutLogo.setOnClickListener(null);
    ivAboutLogo = null;
  }
}
