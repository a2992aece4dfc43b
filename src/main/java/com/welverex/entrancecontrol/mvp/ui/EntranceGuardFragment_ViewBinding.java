/*
 * Binds the fragment's views from an inflated layout: the constructor finds each required view by
 * id, casts it to its field type and assigns it, and attaches debouncing click listeners that
 * forward the back arrow, advert image and instructions row to the fragment's click method. unbind
 * reverses this by clearing the fields and listeners, and may run only once.
 */
package com.welverex.entrancecontrol.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welverex.entrancecontrol.R;

public class EntranceGuardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private EntranceGuardFragment target;

  /**
   * Each of these three fields keeps one clickable view so unbind can detach its listener; the
   * instructions row has no fragment field and is held only here.
   */
  private View view2131427388;

  private View view2131427602;

  private View view2131427680;

  @UiThread
  public EntranceGuardFragment_ViewBinding(final EntranceGuardFragment target, View source) {
    this.target = target;

    View view;
    // The lookup helpers throw if the id is absent from source, so the layout must define every
    // bound id; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'click'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view2131427388 = view;
    // Debouncing ignores further clicks that arrive right after one is handled, so a quick double
    // tap reaches target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mVpQrcode = Utils.findRequiredViewAsType(source, R.id.vp_qrcode, "field 'mVpQrcode'", ViewPager.class);
    target.mCvAdvert = Utils.findRequiredViewAsType(source, R.id.cv_advert, "field 'mCvAdvert'", CardView.class);
    target.mTvGuardIndicate = Utils.findRequiredViewAsType(source, R.id.tv_guard_indicate, "field 'mTvGuardIndicate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_advert, "field 'mIvAdvert' and method 'click'");
    target.mIvAdvert = Utils.castView(view, R.id.iv_advert, "field 'mIvAdvert'", ImageView.class);
    view2131427602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_instructions, "method 'click'");
    view2131427680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceGuardFragment target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRlToolbar = null;
    target.mVpQrcode = null;
    target.mCvAdvert = null;
    target.mTvGuardIndicate = null;
    target.mIvAdvert = null;

    // Listeners are removed from the held views so those views no longer reference the fragment.
    view2131427388.setOnClickListener(null);
    view2131427388 = null;
    view2131427602.setOnClickListener(null);
    view2131427602 = null;
    view2131427680.setOnClickListener(null);
    view2131427680 = null;
  }
}
