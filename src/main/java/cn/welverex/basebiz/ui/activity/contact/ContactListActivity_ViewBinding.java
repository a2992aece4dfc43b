/*
 * Binds the contact screen's view fields and the back button's click handler, then undoes both.
 * The one-argument constructor searches from the window's decor view; the two-argument one looks
 * up five fields and attaches a debouncing listener to iv_back that forwards to onClick. unbind
 * nulls the fields, removes that listener and throws if called again.
 */
package cn.welverex.basebiz.ui.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.commom.widget.StatusLayout;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  /**
   * Kept so that unbind can detach the click listener it set on the back button.
   */
  private View ivBackView;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
    target.iv_contact_indicate = Utils.findRequiredView(source, R.id.iv_contact_indicate, "field 'iv_contact_indicate'");
    target.edt_contact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edt_contact'", EditText.class);
    target.rvLevels = Utils.findRequiredViewAsType(source, R.id.rv_levels, "field 'rvLevels'", RecyclerView.class);
    target.slContact = Utils.findRequiredViewAsType(source, R.id.sl_contact, "field 'slContact'", StatusLayout.class);
    // The back button is found only to attach the listener, so its quoted label names the method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeated taps before forwarding to onClick.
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
    ContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.iv_contact_indicate = null;
    target.edt_contact = null;
    target.rvLevels = null;
    target.slContact = null;

    // Removing the listener drops its reference to the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
