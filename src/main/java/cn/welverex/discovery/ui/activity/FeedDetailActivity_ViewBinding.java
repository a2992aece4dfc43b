/*
 * Looks up the views of the feed detail screen by resource id, stores them into the activity's
 * fields, and routes clicks on eight of them to the activity's single onClick(View) method, which
 * must tell them apart by the view passed in. The constructor does all lookups at once, so every
 * id must be present in the layout under source or binding fails. unbind() reverses the work: it
 * nulls the activity's fields, detaches every click listener and drops its own references, and may
 * run only once per binding.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.discovery.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target until unbind(); a null target marks the binding as already cleared.
 */
public class FeedDetailActivity_ViewBinding implements Unbinder {
  private FeedDetailActivity target;

  /**
   * Each of these keeps a view that got a click listener, so unbind() can remove that listener
   * even for views such as iv_back and share_iv whose reference is never stored in the activity.
   */
  private View edtCommentContentView;

  private View tvCommentNumView;

  private View tvCommentLikeView;

  private View tvCommentPublishView;

  private View clFeedDetailBottomView;

  private View viInputBgView;

  private View ivBackView;

  private View shareIvView;

  @UiThread
  public FeedDetailActivity_ViewBinding(FeedDetailActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedDetailActivity_ViewBinding(final FeedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a view of another class ends in an exception naming the
    // field, rather than leaving the field null.
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_feed_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", RecyclerView.class);
    target.srlDiscovery = Utils.findRequiredViewAsType(source, R.id.srl_discovery_detail, "field 'srlDiscovery'", SmartRefreshLayout.class);
    // For views that are both fields and click targets, the view is found once, cast for the
    // field, and kept in the matching *View field for unbind().
    view = Utils.findRequiredView(source, R.id.edt_comment_content, "field 'edtCommentContent' and method 'onClick'");
    target.edtCommentContent = Utils.castView(view, R.id.edt_comment_content, "field 'edtCommentContent'", EditText.class);
    edtCommentContentView = view;
    // The debouncing listener forwards to target.onClick, letting one click through and dropping
    // any further click on any debounced view until the main thread has run its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_like, "field 'tvCommentLike' and method 'onClick'");
    target.tvCommentLike = Utils.castView(view, R.id.tv_comment_like, "field 'tvCommentLike'", TextView.class);
    tvCommentLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View lookups: no cast and no listener.
    target.vi_dolike = Utils.findRequiredView(source, R.id.vi_dolike, "field 'vi_dolike'");
    target.iv_dolike = Utils.findRequiredView(source, R.id.iv_dolike, "field 'iv_dolike'");
    view = Utils.findRequiredView(source, R.id.tv_comment_publish, "field 'tvCommentPublish' and method 'onClick'");
    target.tvCommentPublish = Utils.castView(view, R.id.tv_comment_publish, "field 'tvCommentPublish'", TextView.class);
    tvCommentPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tv_viewer, "field 'tvViewer'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_feed_detail_bottom, "field 'clFeedDetailBottom' and method 'onClick'");
    target.clFeedDetailBottom = Utils.castView(view, R.id.cl_feed_detail_bottom, "field 'clFeedDetailBottom'", ConstraintLayout.class);
    clFeedDetailBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svDiscoveryContent = Utils.findRequiredViewAsType(source, R.id.sv_discovery_content, "field 'svDiscoveryContent'", NestedScrollView.class);
    // vi_input_bg is kept as a plain View but still forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.vi_input_bg, "field 'vi_input_bg' and method 'onClick'");
    target.vi_input_bg = view;
    viInputBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The activity keeps no field for iv_back or share_iv; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    shareIvView = view;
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
    FeedDetailActivity target = this.target;
    // A second unbind() fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.wv_detail = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.lvComment = null;
    target.srlDiscovery = null;
    target.edtCommentContent = null;
    target.tvCommentNum = null;
    target.tvCommentLike = null;
    target.vi_dolike = null;
    target.iv_dolike = null;
    target.tvCommentPublish = null;
    target.tvViewer = null;
    target.tvCommentCount = null;
    target.clFeedDetailBottom = null;
    target.svDiscoveryContent = null;
    target.vi_input_bg = null;
    target.mTitleTv = null;

    // Removing each listener detaches the anonymous listener, which holds the target activity,
    // from the view.
    edtCommentContentView.setOnClickListener(null);
    edtCommentContentView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvCommentLikeView.setOnClickListener(null);
    tvCommentLikeView = null;
    tvCommentPublishView.setOnClickListener(null);
    tvCommentPublishView = null;
    clFeedDetailBottomView.setOnClickListener(null);
    clFeedDetailBottomView = null;
    viInputBgView.setOnClickListener(null);
    viInputBgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
