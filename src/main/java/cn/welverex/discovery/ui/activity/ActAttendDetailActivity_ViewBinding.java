/*
 * Binds the views of ActAttendDetailActivity's layout to the activity's fields and wires four
 * clickable views to the activity's single onClick handler, then undoes all of it in unbind. The
 * constructor looks each view up by resource id under a source view, casts it to the field's type,
 * and keeps the four click targets in its own fields so unbind can detach their listeners.
 * Bindings may be cleared only once: unbind nulls target, and a second call throws.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.widget.CircleImageView;
import cn.welverex.commom.widget.CountDownView;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.basebiz.widget.MultiImageView;
import cn.welverex.lzm.discovery.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActAttendDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, so a null value marks
   * the bindings as already cleared.
   */
  private ActAttendDetailActivity target;

  /**
   * Each of these four fields keeps one view that received a click listener, because unbind needs
   * those views after the activity's own fields are nulled; this one holds the topic-count view.
   */
  private View view2131427905;

  /**
   * Holds the comment-count container so its listener can be removed in unbind.
   */
  private View view2131427607;

  /**
   * Holds the attend container so its listener can be removed in unbind.
   */
  private View view2131427609;

  /**
   * Holds the sign-up view so its listener can be removed in unbind.
   */
  private View view2131427892;

  /**
   * Searches the window's decor view, so every id is looked up across the whole window content.
   */
  @UiThread
  public ActAttendDetailActivity_ViewBinding(ActAttendDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActAttendDetailActivity_ViewBinding(final ActAttendDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LzmBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mIvActivityCoverImg = Utils.findRequiredViewAsType(source, R.id.iv_activity_coverImg, "field 'mIvActivityCoverImg'", ImageView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", CountDownView.class);
    target.mLlTimeBoard = Utils.findRequiredViewAsType(source, R.id.ll_time_board, "field 'mLlTimeBoard'", LinearLayout.class);
    target.mTvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvActivityTitle'", TextView.class);
    target.mTvActivityLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_like_num, "field 'mTvActivityLikeNum'", TextView.class);
    target.mTvActivityViewNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_view_num, "field 'mTvActivityViewNum'", TextView.class);
    target.mTvActivityAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_attend_num, "field 'mTvActivityAttendNum'", TextView.class);
    target.mTvActivityRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_remain_num, "field 'mTvActivityRemainNum'", TextView.class);
    target.mTvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'mTvActivityTime'", TextView.class);
    target.mTvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'mTvActivityAddress'", TextView.class);
    target.mGroupAddress = Utils.findRequiredViewAsType(source, R.id.group_address, "field 'mGroupAddress'", Group.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    // A view that needs both a field and a listener is fetched once as a plain View, cast
    // separately for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount' and method 'onClick'");
    target.mTvTopicCount = Utils.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'", TextView.class);
    view2131427905 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
    // click on any of the four views before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.mGroupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'mGroupEmpty'", Group.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.mTopicInteractive = Utils.findRequiredView(source, R.id.view_topic_interactive, "field 'mTopicInteractive'");
    target.mIvInteractiveAvatar = Utils.findRequiredViewAsType(source, R.id.iv_interactive_avatar, "field 'mIvInteractiveAvatar'", CircleImageView.class);
    target.mTvInteractiveNickname = Utils.findRequiredViewAsType(source, R.id.tv_interactive_nickname, "field 'mTvInteractiveNickname'", TextView.class);
    target.mTvInteractiveTime = Utils.findRequiredViewAsType(source, R.id.tv_interactive_time, "field 'mTvInteractiveTime'", TextView.class);
    target.mTvInteractiveLike = Utils.findRequiredViewAsType(source, R.id.tv_interactive_like, "field 'mTvInteractiveLike'", TextView.class);
    target.mTvInteractiveContent = Utils.findRequiredViewAsType(source, R.id.tv_interactive_content, "field 'mTvInteractiveContent'", TextView.class);
    target.mIvInteractiveImage = Utils.findRequiredViewAsType(source, R.id.iv_interactive_image, "field 'mIvInteractiveImage'", MultiImageView.class);
    target.mClInteractiveUser = Utils.findRequiredViewAsType(source, R.id.cl_interactive_user, "field 'mClInteractiveUser'", ConstraintLayout.class);
    target.mWvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'mWvDetail'", WebView.class);
    target.mTvActCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_act_comment_num, "field 'mTvActCommentNum'", TextView.class);
    // Same fetch, cast, keep and listen pattern as the topic count, for the comment-count
    // container.
    view = Utils.findRequiredView(source, R.id.ll_act_comment_num, "field 'mLlActCommentNum' and method 'onClick'");
    target.mLlActCommentNum = Utils.castView(view, R.id.ll_act_comment_num, "field 'mLlActCommentNum'", LinearLayout.class);
    view2131427607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVerCutLineView = Utils.findRequiredView(source, R.id.vertical_cut_line_view, "field 'mVerCutLineView'");
    target.mIvAttendAct = Utils.findRequiredViewAsType(source, R.id.iv_attend_act, "field 'mIvAttendAct'", ImageView.class);
    target.mTvAttendAct = Utils.findRequiredViewAsType(source, R.id.tv_attend_act, "field 'mTvAttendAct'", TextView.class);
    // Same pattern for the attend container.
    view = Utils.findRequiredView(source, R.id.ll_attend_act, "field 'mLlAttendAct' and method 'onClick'");
    target.mLlAttendAct = Utils.castView(view, R.id.ll_attend_act, "field 'mLlAttendAct'", LinearLayout.class);
    view2131427609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the sign-up view.
    view = Utils.findRequiredView(source, R.id.tv_now_sign_up, "field 'mTvNowSignUp' and method 'onClick'");
    target.mTvNowSignUp = Utils.castView(view, R.id.tv_now_sign_up, "field 'mTvNowSignUp'", TextView.class);
    view2131427892 = view;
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
    // Copied to a local first so the fields below can be cleared on the activity after this.target
    // is already null.
    ActAttendDetailActivity target = this.target;
    // A repeated unbind fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.mToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mIvActivityCoverImg = null;
    target.mCountDownView = null;
    target.mLlTimeBoard = null;
    target.mTvActivityTitle = null;
    target.mTvActivityLikeNum = null;
    target.mTvActivityViewNum = null;
    target.mTvActivityAttendNum = null;
    target.mTvActivityRemainNum = null;
    target.mTvActivityTime = null;
    target.mTvActivityAddress = null;
    target.mGroupAddress = null;
    target.mIvComment = null;
    target.mTvTopicCount = null;
    target.mGroupEmpty = null;
    target.mTopicInteractive = null;
    target.mIvInteractiveAvatar = null;
    target.mTvInteractiveNickname = null;
    target.mTvInteractiveTime = null;
    target.mTvInteractiveLike = null;
    target.mTvInteractiveContent = null;
    target.mIvInteractiveImage = null;
    target.mClInteractiveUser = null;
    target.mWvDetail = null;
    target.mTvActCommentNum = null;
    target.mLlActCommentNum = null;
    target.mVerCutLineView = null;
    target.mIvAttendAct = null;
    target.mTvAttendAct = null;
    target.mLlAttendAct = null;
    target.mTvNowSignUp = null;

    // Listeners are removed through this class's own fields, since the activity's matching fields
    // were nulled just above.
    view2131427905.setOnClickListener(null);
    view2131427905 = null;
    view2131427607.setOnClickListener(null);
    view2131427607 = null;
    view2131427609.setOnClickListener(null);
    view2131427609 = null;
    view2131427892.setOnClickListener(null);
    view2131427892 = null;
  }
}
