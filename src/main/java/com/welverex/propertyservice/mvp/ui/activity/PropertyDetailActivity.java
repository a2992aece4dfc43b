/*
 * Shows one property service record. initViews reads the propertyId extra and asks the presenter
 * for the detail; onPropDetail stores the returned PropertyDetailBean, and bindData fills the
 * header, score row, images and processing log list from it. A PropertyScoreDialog opened from the
 * score row lets the user rate a finished record. Its listener writes the score into the stored
 * bean and the rating bar, so the row reflects it without a new request. The dialog is released in
 * onDestroy.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.ViewUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.adapter.PropertyImageAdapter;
import com.welverex.propertyservice.di.DaggerPropertyComponent;
import com.welverex.propertyservice.entity.KeyValueUtil;
import com.welverex.propertyservice.entity.PropertyDetailBean;
import com.welverex.propertyservice.entity.PropertyLogBean;
import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;
import com.welverex.propertyservice.mvp.ui.dialog.PropertyScoreDialog;

@Route(path = "/property/PropertyDetailActivity")
public class PropertyDetailActivity extends BaseActivity<PropertyPresenter> implements PropertyContract.View {

    @BindView(R2.id.tv_property_type)
    TextView tvPropertyType;
    @BindView(R2.id.tv_property_status)
    TextView tvPropertyStatus;
    @BindView(R2.id.tv_property_content)
    TextView tvPropertyContent;
    @BindView(R2.id.rc_property_images)
    RecyclerView rcPropertyImages;
    @BindView(R2.id.tv_property_time)
    TextView tvPropertyTime;
    @BindView(R2.id.vi_property_divider)
    View viPropertyDivider;
    @BindView(R2.id.tv_property_subtype)
    TextView tvPropertySubtype;
    @BindView(R2.id.tv_property_position)
    TextView tvPropertyPosition;
    @BindView(R2.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R2.id.vi_property_score)
    View vi_property_score;
    @BindView(R2.id.tv_property_score_tip)
    TextView tv_property_score_tip;
    @BindView(R2.id.vi_property_log_divider)
    View vi_property_log_divider;
    @BindView(R2.id.rc_property_logs)
    RecyclerView rcPropertyLogs;

    /**
     * Record id from the launch intent; 0 when the extra is missing.
     */
    private int propertyId;
    /**
     * Last successful detail. It is null until the presenter answers, and the score listener,
     * onScore and bindData all check for that first.
     */
    private PropertyDetailBean detailBean;
    /*评分的控件*/
    private PropertyScoreDialog scoreDialog;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_service_detail);

        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_property_detail;
    }

    /**
     * Starts this screen for a record id, which initViews reads back under the same "propertyId"
     * key.
     */
    public static void lunch(Activity context, int propertyId) {
        Intent intent = new Intent(context, PropertyDetailActivity.class);
        intent.putExtra("propertyId", propertyId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        propertyId = getIntent().getIntExtra("propertyId", 0);
        /*初始化评分控件*/
        scoreDialog = new PropertyScoreDialog(this, propertyId);
        // Ignored before the detail has loaded. Otherwise it marks the bean as scored (isScored
        // 1), so onScore will not open the dialog again, and it sets the tip to the same "评分" text
        // bindData uses for rated records.
        scoreDialog.setListener(score -> {
            if (detailBean != null) {
                detailBean.setScore(score);
                detailBean.setIsScored(1);
                ratingBar.setRating(score);
                tv_property_score_tip.setText("评分");
            }
        });
        // The result of this request arrives in onPropDetail.
        getDetail();
    }

    @Override
    protected void onDestroy() {
        // The dialog created in initViews is released here, before the base class teardown.
        scoreDialog.onDestroy();
        super.onDestroy();
    }

    @OnClick(R2.id.vi_property_score)
    public void onScore(View view) {
        if (view.getId() == R.id.vi_property_score) {
            // Opens only once the detail has loaded and only while the record is unrated; isScored
            // 1 means a score already exists.
            if (detailBean != null && detailBean.getIsScored() != 1) {
                scoreDialog.show();
            }
        }
    }

    @Override
    public void onPropDetail(boolean isSuccess, PropertyDetailBean propertyDetailBean) {
        // On failure nothing is stored, so the views keep their layout defaults.
        if (isSuccess) {
            this.detailBean = propertyDetailBean;
            bindData();
        }
    }

    public void getDetail() {
        // Uses the id read in initViews; the result comes back through onPropDetail.
        mPresenter.propDetail(propertyId);
    }

    private void bindData() {
        if (detailBean == null) {
            return;
        }

        // Type 1 shows its own string resource, other types go through KeyValueUtil, and the
        // status text always does.
        if (detailBean.getType() == 1) {
            tvPropertyType.setText(getString(R.string.property_bean_type_1));
        } else {
            tvPropertyType.setText(KeyValueUtil.getStrType(detailBean.getType()));
        }
        tvPropertyStatus.setText(KeyValueUtil.getStrStatus(detailBean.getStatus()));
        tvPropertyContent.setText(detailBean.getContent());
        tvPropertyTime.setText(TimeUtil.formatDate(detailBean.getCreateAt()));

        // Type 1 hides the divider and the subtype line, and only type 2 shows the position line;
        // so for type 3 the subtype shows but the address does not.
        ViewUtil.showView(viPropertyDivider, detailBean.getType() != 1);
        ViewUtil.showView(tvPropertySubtype, detailBean.getType() != 1);
        ViewUtil.showView(tvPropertyPosition, detailBean.getType() == 2);

        // Stays empty for types other than 2 and 3, or for unknown sub codes, which leaves the
        // label "类型：" with nothing after it.
        String subType = "";
        if (detailBean.getType() == 3) {//投诉建议

            if (detailBean.getOpinionType() == 1) {
                subType = "投诉";
            } else if (detailBean.getOpinionType() == 2) {
                subType = "建议";
            }

        } else if (detailBean.getType() == 2) {//报修

            if (detailBean.getRepairType() == 1) {
                subType = "公共区域报修";
            } else if (detailBean.getRepairType() == 2) {
                subType = "企业报修";
            }
        }

        tvPropertySubtype.setText(String.format("类型：%s", subType));

        tvPropertyPosition.setText(String.format("地址：%s", detailBean.getPosition()));

        // Status 3 counts as finished; only then are the score row and the log divider shown.
        boolean isFinished = detailBean.getStatus() == 3;

        ViewUtil.showView(vi_property_log_divider, isFinished);
        ViewUtil.showView(vi_property_score, isFinished);

        // The rating bar always gets the stored score, even while the score row is hidden.
        ratingBar.setRating(detailBean.getScore());

        // The tip text changes only for rated records; otherwise it keeps its layout text.
        if (detailBean.getIsScored() == 1) {
            tv_property_score_tip.setText("评分");
        }

        /* 图片 */
        ViewUtil.showView(rcPropertyImages, !TextUtils.isEmpty(detailBean.getImage()));
        // The image strip is a horizontal list given the bean's image value as a single string,
        // and it is hidden when that string is empty.
        if (!TextUtils.isEmpty(detailBean.getImage())) {
            rcPropertyImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            PropertyImageAdapter imageAdapter = new PropertyImageAdapter(this);
            imageAdapter.setImage(detailBean.getImage());
            rcPropertyImages.setAdapter(imageAdapter);
        }

        rcPropertyLogs.setLayoutManager(new LinearLayoutManager(this));
        // One row per log entry, in the list order returned in the bean.
        rcPropertyLogs.setAdapter(new CommonAdapter<PropertyLogBean>(this, R.layout.rcitem_property_log, detailBean.getLogs()) {
            @Override
            protected void convert(ViewHolder holder, PropertyLogBean propertyLogBean, int position) {
                holder.setText(R.id.tv_property_log_time, TimeUtil.formatDate(propertyLogBean.getCreatedAt()));

                holder.setText(R.id.tv_property_log_desc, propertyLogBean.getLogDesc());

                // The feedback line is hidden when empty, but its text is still set with the
                // prefix.
                ViewUtil.showView(holder.getView(R.id.tv_property_log_feedback), !TextUtils.isEmpty(propertyLogBean.getFeedback()));
                holder.setText(R.id.tv_property_log_feedback, String.format("反馈处理:\n%s", propertyLogBean.getFeedback()));

                // The divider is hidden under the last entry; with three logs it shows after
                // positions 0 and 1 only.
                ViewUtil.showView(holder.getView(R.id.vi_property_divider), position != mDatas.size() - 1);

                // The first entry gets the blue marker and every later one gets the gray marker.
                if (position == 0) {
                    holder.setBackgroundRes(R.id.vi_property_radius, R.drawable.blue_radius);
                } else {
                    holder.setBackgroundRes(R.id.vi_property_radius, R.drawable.gray_radius);
                }

                RecyclerView rcImages = holder.getView(R.id.rc_property_images);

                ViewUtil.showView(rcImages, !TextUtils.isEmpty(propertyLogBean.getImage()));

                if (!TextUtils.isEmpty(propertyLogBean.getImage())) {
                    rcImages.setLayoutManager(new LinearLayoutManager(PropertyDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    // Log images are sized from the screen width minus three distance_16 margins;
                    // for a 1080 px screen and a 48 px distance_16 that gives 1080 − 144 = 936 px.
                    int imgWidth = ViewUtil.getScreenWidth(PropertyDetailActivity.this) - PropertyDetailActivity.this.getResources().getDimensionPixelSize(R.dimen.distance_16) * 3;
                    PropertyImageAdapter imageAdapter = new PropertyImageAdapter(PropertyDetailActivity.this, imgWidth);
                    imageAdapter.setImage(propertyLogBean.getImage());
                    rcImages.setAdapter(imageAdapter);
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the property component with this screen as the view and injects the mPresenter
        // that getDetail calls.
        DaggerPropertyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
