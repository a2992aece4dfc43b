/*
 * Butter Knife binding for HomeFragment. The constructor finds each required view inside source,
 * casts it to the field's type, and assigns it to the fragment. It also wires four views to the
 * fragment's onClick through debouncing listeners, and keeps those four views in fields so unbind
 * can detach them. unbind nulls every bound field and clears itself; calling it a second time
 * throws.
 */
package cn.welverex.dabaihui.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.widget.DotImageView;
import cn.welverex.basebiz.widget.UPMarqueeView;
import cn.welverex.commom.widget.Kanner;
import cn.welverex.dabaihui.R;
import cn.welverex.dabaihui.widget.HorizontalRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. Three of them
   * have no field on the fragment, so this class holds the only reference it uses.
   */
  private View viewIvMsg;

  private View viewCompanyStyleTv;

  private View viewNewsMoreTv;

  private View viewActivityMoreTv;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of a different
    // type. The quoted text names the field in that error message.
    target.dbhBanner = Utils.findRequiredViewAsType(source, R.id.dbh_banner, "field 'dbhBanner'", Kanner.class);
    target.serviceRcv = Utils.findRequiredViewAsType(source, R.id.service_rcv, "field 'serviceRcv'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", UPMarqueeView.class);
    target.pioneerRcv = Utils.findRequiredViewAsType(source, R.id.pioneer_rcv, "field 'pioneerRcv'", RecyclerView.class);
    target.consultantRcv = Utils.findRequiredViewAsType(source, R.id.consultant_rcv, "field 'consultantRcv'", RecyclerView.class);
    target.newsRcv = Utils.findRequiredViewAsType(source, R.id.news_rcv, "field 'newsRcv'", RecyclerView.class);
    target.parkActivityRcv = Utils.findRequiredViewAsType(source, R.id.park_activity_rcv, "field 'parkActivityRcv'", HorizontalRecyclerView.class);
    target.companyStyleRcv = Utils.findRequiredViewAsType(source, R.id.company_style_rcv, "field 'companyStyleRcv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPioneerTitle = Utils.findRequiredViewAsType(source, R.id.tv_pioneer_title, "field 'tvPioneerTitle'", TextView.class);
    target.tvConsultantTitle = Utils.findRequiredViewAsType(source, R.id.tv_consultant_title, "field 'tvConsultantTitle'", TextView.class);
    target.tvCompanyStyleTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_style_title, "field 'tvCompanyStyleTitle'", TextView.class);
    // ivMsg is both a bound field and a click target. It is first looked up as a plain View, then
    // cast for the field, and the View itself is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", DotImageView.class);
    viewIvMsg = view;
    // Butter Knife's debouncing listener ignores repeated clicks that arrive in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click views call the same onClick, so the fragment must tell them apart by the
        // View it receives.
        target.onClick(p0);
      }
    });
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'mToolbarRl'", RelativeLayout.class);
    target.rlBroadcast = Utils.findRequiredViewAsType(source, R.id.rl_broadcast, "field 'rlBroadcast'", RelativeLayout.class);
    // Only a click handler is bound here and no fragment field is set. The quoted text is used
    // only in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.company_style_tv, "method 'onClick'");
    viewCompanyStyleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_more_tv, "method 'onClick'");
    viewNewsMoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_more_tv, "method 'onClick'");
    viewActivityMoreTv = view;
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
    // The target is copied to a local so this.target can be cleared first. A null target means
    // unbind already ran, so a second call fails here.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dbhBanner = null;
    target.serviceRcv = null;
    target.marqueeView = null;
    target.pioneerRcv = null;
    target.consultantRcv = null;
    target.newsRcv = null;
    target.parkActivityRcv = null;
    target.companyStyleRcv = null;
    target.smartRefreshLayout = null;
    target.tvPioneerTitle = null;
    target.tvConsultantTitle = null;
    target.tvCompanyStyleTitle = null;
    target.ivMsg = null;
    target.mToolbarRl = null;
    target.rlBroadcast = null;

    // The listeners are removed because each anonymous listener holds a reference to the fragment.
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewCompanyStyleTv.setOnClickListener(null);
    viewCompanyStyleTv = null;
    viewNewsMoreTv.setOnClickListener(null);
    viewNewsMoreTv = null;
    viewActivityMoreTv.setOnClickListener(null);
    viewActivityMoreTv = null;
  }
}
