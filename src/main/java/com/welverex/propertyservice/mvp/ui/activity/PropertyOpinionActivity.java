/*
 * Builds the suggestion form on the shared add-request screen, where the user must pick one of two
 * opinion categories and enter text before submit is enabled. Each category tap marks one view as
 * selected and clears the other, then re-checks the submit button against the current text.
 * getParams_2 turns the text, the fixed SUGGESTION type, the chosen category and any uploaded
 * image into the JSON request body.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.ui.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
@Route(path = "/property/PropertyOpinionActivity")
public class PropertyOpinionActivity extends BasePropertyAddActivity {
    /**
     * The two category views act as a pair of radio choices, tracked only through each view's
     * selected state.
     */
    @BindView(R2.id.tv_property_opinion_1)
    protected TextView tv_property_opinion_1;
    @BindView(R2.id.tv_property_opinion_2)
    protected TextView tv_property_opinion_2;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_service_opinion);
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_property_opinion;
    }


    @OnClick({R2.id.tv_property_opinion_1, R2.id.tv_property_opinion_2})
    public void onSelect(View v) {
        // Selects the tapped category and deselects the other, so at most one is selected at a
        // time.
        if (v.getId() == R.id.tv_property_opinion_1) {
            tv_property_opinion_1.setSelected(true);
            tv_property_opinion_2.setSelected(false);
            // Re-checks the button now, because choosing a category can make input that was
            // already valid submittable.
            updateInputButton(edtContent.getText().toString());
        } else if (v.getId() == R.id.tv_property_opinion_2) {
            tv_property_opinion_1.setSelected(false);
            tv_property_opinion_2.setSelected(true);
            updateInputButton(edtContent.getText().toString());
        }
    }

    @Override
    protected void updateInputButton(String input) {
        // Text must be 1 to MAX_COUNT characters; for example, if MAX_COUNT were 200, lengths 0
        // and 201 would disable submit while 200 would pass.
        boolean isInputValid = input.length() > 0 && input.length() <= MAX_COUNT;
        // A category must also be selected; until one is tapped, the button stays disabled
        // whatever the text.
        isInputValid = isInputValid && (tv_property_opinion_1.isSelected() || tv_property_opinion_2.isSelected());
        btnSubmit.setEnabled(isInputValid);
    }

    @Override
    @NonNull
    protected JSONObject getParams_2() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", edtContent.getText().toString());
            // Sends the same SUGGESTION constant that PropertyFormActivity defines for its
            // suggestion type.
            json.put("type", PropertyFormActivity.SUGGESTION);
            // Category 1 or 2 follows the selected view; if neither is selected, opinionType is
            // left out.
            if (tv_property_opinion_1.isSelected()) {
                json.put("opinionType", 1);
            } else if (tv_property_opinion_2.isSelected()) {
                json.put("opinionType", 2);
            }
            // The image key is added only after an upload has produced a non-empty value.
            if (!TextUtils.isEmpty(uploadedImg)){
                json.put("image", uploadedImg);
            }
        } catch (JSONException e) {
            // On a JSONException the object built up to that point is returned.
            e.printStackTrace();
        }
        return json;
    }
}
