/*
 * Shows one service record that is passed in through the starting Intent. lunch stores the record
 * as a Serializable extra, and initViews reads it back to fill in the remark label, photo, user
 * name, time and content. Tapping the photo opens it in the image browser.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.ViewUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.entity.PropertyServiceInfo;

public class ServiceDetailActivity extends BaseActivity {

    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_username)
    TextView tvUserName;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    @BindView(R2.id.tv_wait_process)
    TextView tvWaitProcess;
    @BindView(R2.id.ll_reply)
    LinearLayout llReply;
    @BindView(R2.id.tv_reply_content)
    TextView tvReplyContent;

    private PropertyServiceInfo propertyServiceInfo;

    /**
     * The extra key "propertyServiceInfo" must match the key that initViews reads back.
     */
    public static void lunch(Context context, PropertyServiceInfo detail) {
        Intent starter = new Intent(context, ServiceDetailActivity.class);
        starter.putExtra("propertyServiceInfo", detail);
        context.startActivity(starter);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_service_detail);
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing or not a PropertyServiceInfo, the null or cast outcome
            // decides what happens. When it is null, every view keeps its layout default.
            propertyServiceInfo = (PropertyServiceInfo) intent.getSerializableExtra("propertyServiceInfo");
            if (propertyServiceInfo != null) {
                // Only types 1, 2 and 3 set a label, and any other value leaves tvRemark as the
                // layout shows it.
                switch (propertyServiceInfo.getType()) {
                    case 1: // 求助
                        tvRemark.setText(R.string.ask_for_help);
                        break;
                    case 2: //报修
                        tvRemark.setText(R.string.repair);
                        break;
                    case 3:// 建议
                        tvRemark.setText(R.string.suggestion);
                        break;
                }
                // The photo is shown and loaded only when the record has a non-empty image.
                // Otherwise it is GONE, so it cannot be tapped.
                if (!TextUtils.isEmpty(propertyServiceInfo.getImage())) {
                    ivPhoto.setVisibility(View.VISIBLE);
                    ImgLoader.load(this, propertyServiceInfo.getImage(), ivPhoto);
                } else {
                    ivPhoto.setVisibility(View.GONE);
                }
                // The shown name is the signed-in user's stored phone number, passed through
                // StringUtil.showPhoneNumber, and not a field of the record.
                tvUserName.setText(StringUtil.showPhoneNumber(PreferenceMgr.getUserInfo().getPhone()));
                ViewUtil.setTextDate(tvTime, propertyServiceInfo.getFeedbackAt());
                ViewUtil.setTextView(tvContent, propertyServiceInfo.getContent());
            }
        }
    }

    /**
     * The image browser opens at index 0 with the single image from this record. The null check
     * covers the case where no record was passed in.
     */
    @OnClick({R2.id.iv_photo})
    protected void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_photo) {
            if (propertyServiceInfo != null) {
                ImageBrowseActivity.launch(this, propertyServiceInfo.getImage(), 0);
            }
        }
    }
}
