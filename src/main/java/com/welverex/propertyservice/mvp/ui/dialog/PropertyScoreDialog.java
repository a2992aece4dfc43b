/*
 * Shows a rating dialog for one property service record: the user picks stars and may type a
 * comment, and the submit button sends both as a JSON string through the injected
 * PropertyPresenter. The dialog is its own PropertyContract.View and is handed to the Dagger
 * component with view(this). onScoreComplete is the callback that finishes the flow: on success it
 * shows a toast, reports the score to the optional listener and closes the dialog, and on failure
 * it re-enables submit. Callers build the dialog, may set a listener, call show, and call
 * onDestroy when the host goes away.
 */
package com.welverex.propertyservice.mvp.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import cn.welverex.basebiz.help.TipManager;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.di.DaggerPropertyComponent;
import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PropertyScoreDialog implements PropertyContract.View{

    @Inject
    PropertyPresenter presenter;
    private RatingBar rb_property_score;
    private EditText edt_property_score;
    private View tv_property_score_submit;
    private AlertDialog dialog;
    Context context;
    private int propertyId;
    /**
     * Integer score of the last submission, kept so onScoreComplete reports the same value that
     * was sent.
     */
    private int score;
    private OnScoreListener listener;

    /**
     * 物业评分弹窗
     * @param propertyId 服务ID
     */
    public PropertyScoreDialog(Context context,int propertyId) {
        // Fills presenter; view(this) hands this dialog to the component as the view side of the
        // contract.
        DaggerPropertyComponent.builder().appComponent(ArmsUtils.obtainAppComponentFromContext(context)).view(this).build().inject(this);
        this.context = context;
        this.propertyId = propertyId;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_property_score, null);
        rb_property_score = (RatingBar) view.findViewById(R.id.rb_property_score);
        edt_property_score = (EditText) view.findViewById(R.id.edt_property_score);
        tv_property_score_submit = view.findViewById(R.id.tv_property_score_submit);
        tv_property_score_submit.setOnClickListener(v -> {
            // A rating below one star is rejected with a toast and nothing is sent.
            if (rb_property_score.getRating() < 1) {
                TipManager.showToast(rb_property_score.getContext(), "还未评分");
                return;
            }
            // Stays disabled until onScoreComplete reports a failure, so repeated taps cannot send
            // duplicate scores while a request is pending.
            tv_property_score_submit.setEnabled(false);
            score();
        });
        dialog = new AlertDialog.Builder(context, R.style.PublicBDAlertDialog).setView(view).create();
    }

    public void setListener(OnScoreListener listener) {
        this.listener = listener;
    }

    public void show(){
        dialog.show();
    }
    public void onDestroy(){
        dialog.dismiss();
        context = null;
        dialog.onDetachedFromWindow();
    }
    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * 物业评分完成
     * @param result 评价结果
     */
    @Override
    public void onScoreComplete(boolean result){
        if (result){
            TipManager.showToast(context,"评价成功！");
            if (listener != null) {
                listener.onScored(score);
            }
            dialog.dismiss();
        }else{
            // Only the failure path re-enables submit so the user can retry; on success the dialog
            // is dismissed instead.
            tv_property_score_submit.setEnabled(true);
        }
    }

    /**
     * 提交评分
     */
    private void score(){
        Map<String,Object> params = new HashMap<>();
        // The rating is truncated to an int, so a half-star rating of 3.5 is sent as 3.
        score = (int) rb_property_score.getRating();
        params.put("score",score);
        // The content key is left out entirely when the text box is empty, so the body is
        // {"score":4} rather than carrying an empty comment.
        if (!TextUtils.isEmpty(edt_property_score.getText())){
            params.put("content",edt_property_score.getText().toString());
        }
        presenter.propScore(propertyId,new Gson().toJson(params));
    }
    public interface OnScoreListener {
        void onScored(int i);
    }
}
