package cn.welverex.basebiz.ui.activity;

import android.text.TextUtils;

import cn.welverex.basebiz.help.TipManager;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.mvp.model.api.MiscService;
import cn.welverex.commom.util.BodyBuilder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：文字加可选图片。图片先由 BaseCommitActivity 上传，然后 commitContent 把文字和图片地址发给
 * MiscService.feedback。
 */
@Route(path = "/basebiz/FeedBackActivity")
public class FeedBackActivity extends BaseCommitActivity<IPresenter> {

    private static final String KEY_UPLOADIMG = "business/info/feedback/%s/%s";

    @Override
    protected void initViews() {
        super.initViews();
        // Nothing typed yet, so submit starts disabled.
        updateInputButton("");
    }

    /**
     * Submit is enabled for 1 to MAX_COUNT characters of text that is not only blanks.
     */
    @Override
    protected void updateInputButton(String content) {
        btnSubmit.setEnabled(!TextUtils.isEmpty(content.trim()) && content.length() <= MAX_COUNT);
    }

    /**
     * Runs after every image is uploaded, while the loading dialog is still shown. "image" holds the
     * comma-joined URLs and is sent only when there are images.
     */
    @Override
    protected void commitContent() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", edtContent.getText().toString());
        if (!TextUtils.isEmpty(uploadedImg)) {
            params.put("image", uploadedImg);
        }
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(MiscService.class)
                .feedback(BodyBuilder.build(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(
                        ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        loadingDialog.close();
                        TipManager.showToast(FeedBackActivity.this, "提交成功，感谢您的反馈");
                        finish();
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        // The screen stays open with the text and images, so the user can send again.
                        loadingDialog.close();
                    }
                });
    }

    @Override
    protected String getKey() {
        long now = System.currentTimeMillis();
        return String.format(KEY_UPLOADIMG, new SimpleDateFormat("yyyyMMdd").format(now), String.valueOf(now));
    }
}
