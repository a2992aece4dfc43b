/*
 * Lets the user post an interactive, text plus up to nine images, to the activity whose id arrives
 * in the "actId" extra, on top of BaseCommitActivity, which supplies the edit field, submit
 * button, uploaded image and loading dialog. lunch starts the screen for a result; initViews reads
 * the id and builds the image adapter before the base setup; the overridden hooks supply the
 * adapter, photo limit, upload key and request body. commitContent sends a JSON body through the
 * presenter, and onAddInteractive closes the dialog and, on success, sets RESULT_OK, posts an
 * EventBus event and finishes.
 */
package cn.welverex.discovery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.welverex.basebiz.adapter.FeedbackAddAdapter;
import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.ui.BaseCommitActivity;
import cn.welverex.commom.util.ToastUtils;
import cn.welverex.commom.util.UserInfoHelp;
import cn.welverex.discovery.di.activity.DaggerActivityComponent;
import cn.welverex.discovery.mvp.contract.ActivityContract;
import cn.welverex.discovery.mvp.presenter.ActivityPresenter;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddInteractiveActivity extends BaseCommitActivity<ActivityPresenter> implements ActivityContract.View {


    /**
     * Upload key template: the first slot takes the date as yyyyMMdd and the second the current
     * milliseconds, both filled in by getKey.
     */
    private static final String KEY_UPLOADIMG = "business/act/interactives/%s/%s";

    private FeedbackAddAdapter addAdapter;
    private int actId;


    /**
     * Uses request code 1; the caller receives RESULT_OK only after a successful post.
     */
    public static void lunch(Activity context, int actId) {
        Intent i = new Intent(context, AddInteractiveActivity.class);
        i.putExtra("actId", actId);
        context.startActivityForResult(i, 1);
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true)
                .init();

        // Gives the adapter a capacity of 9 images.
        addAdapter = new FeedbackAddAdapter(new ArrayList<>(), 9);
        addAdapter.setAddImageBgRes(R.layout.item_property_img_add);
        addAdapter.setSelectImageBgRes(R.layout.item_property_img_select);

        // Falls back to -1 when the extra is missing, and that value is still sent as actId.
        actId = getIntent().getIntExtra("actId", -1);

        // addAdapter is assigned before the base setup, so getSelectImgAdapter returns it if
        // called from there.
        super.initViews();
        // Set after super.initViews so this 300-character limit replaces whatever the base set,
        // and submit stays disabled until updateInputButton sees input.
        MAX_COUNT = 300;
        btnSubmit.setEnabled(false);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_interactive;
    }


    @Override
    protected FeedbackAddAdapter getSelectImgAdapter() {
        return addAdapter;
    }


    @OnClick({R2.id.iv_back})
    protected void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

    @Override
    protected int getPhotoMaxNum() {
        // With a count of 1 this yields 9, and with 4 it yields 6; each counted item lowers the
        // remaining pick allowance by one.
        return 9 - addAdapter.getCount() + 1;
    }


    @Override
    protected void updateInputButton(String content) {
        // For example, 301 characters disables submit; empty text enables it only when the base
        // adapter holds images.
        if (content.length() > MAX_COUNT) {
            btnSubmit.setEnabled(false);
        } else {
            boolean enable = content.length() > 0 || !adapter.getItems().isEmpty();

            btnSubmit.setEnabled(enable);
        }
    }


    @Override
    protected void commitContent() {
        // actId and nickname are always sent; image and content only when non-empty. A
        // JSONException is only printed, and the request still goes out with the keys added before
        // it.
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("actId", actId);
            reqObj.put("nickname", UserInfoHelp.getInstance().getNickname());
            if (!TextUtils.isEmpty(uploadedImg)) {
                reqObj.put("image", uploadedImg);
            }
            String content = edtContent.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                reqObj.put("content", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.addInteractive(reqObj.toString());
    }


    @Override
    public void onAddInteractive(boolean success) {
        // The dialog closes on both outcomes; a failure leaves the screen open with no message
        // from here.
        loadingDialog.close();
        if (success) {
            ToastUtils.showToast(this, "发布成功");
            setResult(RESULT_OK);
            //通知更新话题
            EventBus.getDefault().post(new BaseEvent<String>("actUi_actTopic"));
            finish();
        }
    }

    @Override
    public void onRequesting() {

    }


    @Override
    protected String getKey() {
        // The date part and the name part come from two separate clock reads, giving a key such as
        // business/act/interactives/<yyyyMMdd>/<millis>.
        long l = System.currentTimeMillis();
        return String.format(KEY_UPLOADIMG, new SimpleDateFormat("yyyyMMdd").format(l), String.valueOf(System.currentTimeMillis()));
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this screen as the view and injects it, which supplies
        // mPresenter used in commitContent.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
