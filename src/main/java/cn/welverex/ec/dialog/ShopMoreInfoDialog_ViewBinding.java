/*
 * Binds ShopMoreInfoDialog's three TextView fields to its layout and routes clicks on the phone
 * number and the close icon to the dialog's onClick. The single-argument constructor searches from
 * the window's decor view, and unbind later clears both the fields and the listeners. The close
 * icon gets a listener but no field, so it is looked up without any cast.
 */
package cn.welverex.ec.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.ec.R;

public class ShopMoreInfoDialog_ViewBinding implements Unbinder {
  private ShopMoreInfoDialog target;

  private View view2131427570;

  private View view2131427998;

  @UiThread
  public ShopMoreInfoDialog_ViewBinding(ShopMoreInfoDialog target) {
    // The dialog's content must already be set, because every lookup below is required and fails
    // if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMoreInfoDialog_ViewBinding(final ShopMoreInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mTvShopHoursValue = Utils.findRequiredViewAsType(source, R.id.tv_shop_hours_value, "field 'mTvShopHoursValue'", TextView.class);
    target.mTvShopAnnounceValue = Utils.findRequiredViewAsType(source, R.id.tv_shop_announce_value, "field 'mTvShopAnnounceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_phone_value, "field 'mTvShopPhoneValue' and method 'onClick'");
    target.mTvShopPhoneValue = Utils.castView(view, R.id.tv_shop_phone_value, "field 'mTvShopPhoneValue'", TextView.class);
    view2131427998 = view;
    // The phone number view is both a field and a click target, so its listener is attached to the
    // same view that was cast above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, since the close icon is bound just for clicks and is
    // kept only in this binding's own field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131427570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMoreInfoDialog target = this.target;
    // A second unbind throws here instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopHoursValue = null;
    target.mTvShopAnnounceValue = null;
    target.mTvShopPhoneValue = null;

    // Removing the listeners frees the anonymous classes that hold target, so the views stop
    // keeping the dialog alive.
    view2131427998.setOnClickListener(null);
    view2131427998 = null;
    view2131427570.setOnClickListener(null);
    view2131427570 = null;
  }
}
