/*
 * Butter Knife binding for ViewPictureActivity. The constructor finds the back and delete views
 * and the image container under the given root. It wires both buttons to the activity's onClick
 * through debouncing listeners and keeps them so unbind can detach them. unbind clears the fields
 * and listeners once; a second call throws IllegalStateException.
 */
package cn.welverex.basebiz.ui.activity.identify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class ViewPictureActivity_ViewBinding implements Unbinder {
  private ViewPictureActivity target;

  private View view2131427603;

  private View view2131428122;

  @UiThread
  public ViewPictureActivity_ViewBinding(ViewPictureActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPictureActivity_ViewBinding(final ViewPictureActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept for unbind to remove its listener.
    view2131427603 = view;
    // Debouncing keeps a double tap from finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vi_delete, "field 'viDelete' and method 'onClick'");
    target.viDelete = Utils.castView(view, R.id.vi_delete, "field 'viDelete'", TextView.class);
    view2131428122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image container gets no listener; it only hosts the image fragment and is faded on drag.
    target.flIdentifyImage = Utils.findRequiredViewAsType(source, R.id.fl_identify_image, "field 'flIdentifyImage'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ViewPictureActivity target = this.target;
    // Prevents a second unbind from acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.viDelete = null;
    target.flIdentifyImage = null;

    // Clearing the listeners drops their references to the activity.
    view2131427603.setOnClickListener(null);
    view2131427603 = null;
    view2131428122.setOnClickListener(null);
    view2131428122 = null;
  }
}
