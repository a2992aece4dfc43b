/*
 * Ask-for-help form built on BasePropertyAddActivity. It shows an optional heading passed in by
 * the caller and enables submit only for 1 to MAX_COUNT characters. It supplies a request body of
 * the content, type ASK_FOR_HELP and, when present, the uploaded image reference.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welverex.commom.ui.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/property/PropertyAskHelpActivity")
public class PropertyAskHelpActivity extends BasePropertyAddActivity {

    /**
     * Bound by ButterKnife in onCreate, not by the base class lookups.
     */
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_service_askforhelp);

        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The heading keeps its layout text unless the caller passed a non-empty MENU_ITEM_TITLE
        // extra.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("MENU_ITEM_TITLE"))) {
            mTvTitle.setText(getIntent().getStringExtra("MENU_ITEM_TITLE"));
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_property_askhelp;
    }

    @Override
    protected void updateInputButton(String content) {
        /* 改变按钮状态 */
        boolean enable = content.length() > 0
                && content.length() <= MAX_COUNT;
        // With MAX_COUNT at 300, empty text or 301 characters disable the button, while 1 to 300
        // characters enable it.
        btnSubmit.setEnabled(enable);
    }

    @NonNull
    @Override
    protected JSONObject getParams_2() {
        JSONObject params = new JSONObject();
        try {
            params.put("content", edtContent.getText().toString());
            params.put("type", PropertyFormActivity.ASK_FOR_HELP);
            // The image key is left out entirely when nothing was uploaded.
            if (!TextUtils.isEmpty(uploadedImg)) {
                params.put("image", uploadedImg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate lets ButterKnife find mTvTitle among the window's views.
        ButterKnife.bind(this);
    }
}
