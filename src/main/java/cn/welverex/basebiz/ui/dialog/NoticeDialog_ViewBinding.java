/*
 * Connects NoticeDialog's title, content and content-area fields, and its close-icon handler, to
 * views in the dialog's window. The one-argument constructor looks up views from the window's
 * decor view. The two-argument constructor assigns each required view and forwards debounced close
 * taps to onClick. unbind releases the fields and the listener, and a second call throws.
 */
package cn.welverex.basebiz.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View ivCloseView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // The layout must already be set with setContentView, or the required lookups below cannot
    // find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content_area, "field 'llContent'", LinearLayout.class);
    // The close icon is stored so that unbind can later remove the listener attached here.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // Nulling target on the first call is what makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.llContent = null;
    // Detaching the listener drops the anonymous class's hold on the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
