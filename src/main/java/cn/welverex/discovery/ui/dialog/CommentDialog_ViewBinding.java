/*
 * Looks up each view of a comment dialog by id, stores it in the matching dialog field, and clears
 * those fields again on unbind. The one-argument constructor uses the dialog window's decor view
 * as the root, so the dialog's content view must already be set. A view missing from the layout,
 * or of the wrong type, makes the lookup fail with an exception that names the field. unbind works
 * once; a second call throws.
 */
package cn.welverex.discovery.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.widget.CircleImageView;
import cn.welverex.basebiz.widget.MultiImageView;
import cn.welverex.lzm.discovery.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private CommentDialog target;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Uses the decor view as the search root, so lookups cover everything the dialog shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    // Every lookup here is required. If the id is not under source, or the view is not of the
    // given class, Butterknife throws with the description string. Layout ids and field types must
    // therefore stay in step with the dialog's layout.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    target.mTotalCommentNumberTv = Utils.findRequiredViewAsType(source, R.id.total_comment_number_tv, "field 'mTotalCommentNumberTv'", TextView.class);
    target.mMasterCommentAvatarIv = Utils.findRequiredViewAsType(source, R.id.master_comment_avatar_iv, "field 'mMasterCommentAvatarIv'", CircleImageView.class);
    target.mMasterCommentNameTv = Utils.findRequiredViewAsType(source, R.id.master_comment_name_tv, "field 'mMasterCommentNameTv'", TextView.class);
    target.mMasterCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.master_comment_time_tv, "field 'mMasterCommentTimeTv'", TextView.class);
    target.mReportDeleteTv = Utils.findRequiredViewAsType(source, R.id.report_delete_tv, "field 'mReportDeleteTv'", TextView.class);
    target.mMasterLikeIv = Utils.findRequiredViewAsType(source, R.id.master_like_iv, "field 'mMasterLikeIv'", ImageView.class);
    target.mMasterLikeNumberTv = Utils.findRequiredViewAsType(source, R.id.master_like_number_tv, "field 'mMasterLikeNumberTv'", TextView.class);
    target.mMasterInfoConstraintLayout = Utils.findRequiredViewAsType(source, R.id.master_info_ConstraintLayout, "field 'mMasterInfoConstraintLayout'", ConstraintLayout.class);
    target.mMasterCommentContentTv = Utils.findRequiredViewAsType(source, R.id.master_comment_content_tv, "field 'mMasterCommentContentTv'", TextView.class);
    target.mNineImgView = Utils.findRequiredViewAsType(source, R.id.nine_img_view, "field 'mNineImgView'", MultiImageView.class);
    target.mAllNoneCommentTv = Utils.findRequiredViewAsType(source, R.id.all_none_comment_tv, "field 'mAllNoneCommentTv'", TextView.class);
    target.mLevel2CommentRcv = Utils.findRequiredViewAsType(source, R.id.level2_comment_rcv, "field 'mLevel2CommentRcv'", RecyclerView.class);
    target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.reply_et, "field 'mReplyEt'", EditText.class);
    target.mCommentBtnTv = Utils.findRequiredViewAsType(source, R.id.comment_btn_tv, "field 'mCommentBtnTv'", TextView.class);
    target.mInfoImgIv = Utils.findRequiredViewAsType(source, R.id.info_img_iv, "field 'mInfoImgIv'", ImageView.class);
    target.mInfoContentTv = Utils.findRequiredViewAsType(source, R.id.info_content_tv, "field 'mInfoContentTv'", TextView.class);
    target.mInfoContentLl = Utils.findRequiredViewAsType(source, R.id.info_content_ll, "field 'mInfoContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before anything else, so a repeated unbind
    // reaches the null check and throws IllegalStateException instead of clearing fields twice.
    CommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog's view fields read as null, so the dialog must not use them after
    // unbind.
    target.mSmartRefreshLayout = null;
    target.mCloseIv = null;
    target.mTotalCommentNumberTv = null;
    target.mMasterCommentAvatarIv = null;
    target.mMasterCommentNameTv = null;
    target.mMasterCommentTimeTv = null;
    target.mReportDeleteTv = null;
    target.mMasterLikeIv = null;
    target.mMasterLikeNumberTv = null;
    target.mMasterInfoConstraintLayout = null;
    target.mMasterCommentContentTv = null;
    target.mNineImgView = null;
    target.mAllNoneCommentTv = null;
    target.mLevel2CommentRcv = null;
    target.mReplyEt = null;
    target.mCommentBtnTv = null;
    target.mInfoImgIv = null;
    target.mInfoContentTv = null;
    target.mInfoContentLl = null;
  }
}
