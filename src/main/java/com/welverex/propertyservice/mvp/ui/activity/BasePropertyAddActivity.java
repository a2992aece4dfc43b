/*
 * Shared base for property service submit screens: it wires the text box, counter, image grid and
 * submit button, supplies the image-picker adapter and the upload key, and hands the JSON built by
 * a subclass's getParams_2 to the injected PropertyPresenter through add. The presenter answers
 * through onAddComplete, which closes the loading dialog and, on success, shows a toast, posts a
 * "propertyAdd" BaseEvent on the default EventBus and finishes the screen.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.welverex.basebiz.adapter.FeedbackAddAdapter;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.ui.activity.BaseCommitActivity;
import cn.welverex.commom.util.ToastUtils;
import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.util.ResUtil;

import com.jess.arms.di.component.AppComponent;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.di.DaggerPropertyComponent;
import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public abstract class BasePropertyAddActivity extends BaseCommitActivity<PropertyPresenter> implements PropertyContract.View {

    /**
     * Upload key template: the first %s takes the day as yyyyMMdd and the second the current
     * millisecond count, giving keys of the form business/prop/services/<day>/<millis>.
     */
    protected static final String KEY_UPLOADIMG = "business/prop/services/%s/%s";


    @Override
    protected void initViews() {
        // The views are found and the click handler set before super.initViews(), so these fields
        // are already assigned when that call runs.
        edtContent = (EditText) findViewById(R.id.edt_content);
        tvCount = (TextView) findViewById(R.id.tv_count);
        gvImages = (GridView) findViewById(R.id.gv_images);
        btnSubmit = (TextView) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this::onSubmit);
        super.initViews();
        // Text limit of 300 characters, which subclasses check in updateInputButton.
        MAX_COUNT = 300;
    }


    @Override
    protected FeedbackAddAdapter getSelectImgAdapter() {
        FeedbackAddAdapter selectImgAdapter = new FeedbackAddAdapter(new ArrayList<>());
        selectImgAdapter.setAddImageBgRes(R.layout.item_property_img_add);
        selectImgAdapter.setSelectImageBgRes(R.layout.item_property_img_select);
        return selectImgAdapter;
    }

    @Override
    public void onAddComplete(boolean isComplete, String msg) {
        loadingDialog.close();
        if (isComplete) {
            ToastUtils.showToast(this, getString(R.string.tip_feedback_success));
            // The event is posted before finish(), so subscribers on the default bus hear about
            // the new entry as this screen closes.
            EventBus.getDefault().post(new BaseEvent<>("propertyAdd"));
            finish();
        } else {
            // On failure the screen stays open with its input, and the server message is shown in
            // a dialog.
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    @Override
    protected void commitContent() {
        JSONObject param = getParams_2();
        // Without an injected presenter the submit is dropped silently.
        if (mPresenter != null) {
            mPresenter.add(param);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPropertyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    protected abstract JSONObject getParams_2();

    @Override
    protected String getKey() {
        long point = System.currentTimeMillis();
        // The day segment comes from the first clock read and the suffix from a second one; for a
        // millisecond count of 1000 the last segment is "1000".
        return String.format(KEY_UPLOADIMG, new SimpleDateFormat("yyyyMMdd").format(point), String.valueOf(System.currentTimeMillis()));
    }

}
