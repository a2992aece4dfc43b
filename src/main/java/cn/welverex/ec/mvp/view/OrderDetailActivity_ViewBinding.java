/*
 * Binds the order detail screen's QR-code view on top of the views bound by
 * BaseOrderDetailActivity_ViewBinding and sends its clicks to onCreateQrCode. unbind clears this
 * layer first and then lets the parent clear its own.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.ec.R;

public class OrderDetailActivity_ViewBinding extends BaseOrderDetailActivity_ViewBinding {
  private OrderDetailActivity target;

  private View viQrCodeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks vi_qr_code; the description names both the field and the click
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.vi_qr_code, "field 'vi_qr_code' and method 'onCreateQrCode'");
    target.vi_qr_code = view;
    viQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateQrCode(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vi_qr_code = null;

    // Dropping the listener releases the anonymous class, which holds target.
    viQrCodeView.setOnClickListener(null);
    viQrCodeView = null;

    super.unbind();
  }
}
