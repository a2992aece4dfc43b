/*
 * Two-sided ID card variant: authType "1", a back image alongside the base front image, and
 * submission of both paths in front-then-back order. The base onActivityResult handles the front
 * codes, and this override then handles the _BACK codes, so each side updates only its own path.
 * Submit is enabled only when both paths are non-empty.
 */
package cn.welverex.basebiz.fragment.identify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.ui.activity.identify.ViewPictureActivity;
import cn.welverex.commom.util.ImgLoader;

import java.util.List;

public class IdcardAuthenFragment extends BaseAuthentionFragment {
    @BindView(R2.id.iv_authention_idcard_back)
    ImageView ivAuthentionIdcardBack;
    @BindView(R2.id.rl_authention_idcard_back)
    RelativeLayout rlAuthentionIdcardBack;

    /**
     * Path of the back image; empty or null shows the back placeholder.
     */
    private String imgPathBack;

    public static IdcardAuthenFragment newInstance() {
        return new IdcardAuthenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_authention;
    }

    @Override
    protected void initViews() {
        authType = "1";
        super.initViews();
        // super.initViews draws only the front, so the back image is drawn here, and updateStatus
        // then keeps submit disabled until both sides exist.
        setBackwardImg();
        updateStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first and handles the front codes; the _BACK codes fall through its default
        // case and are handled by this switch.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_VIEW_CODE_BACK:
                // OK from the preview means the back image was removed.
                imgPathBack = "";
                setBackwardImg();
                updateStatus();
                break;
            case REQUEST_CAMERA_CODE_BACK:
                imgPathBack = data.getStringExtra("result");
                setBackwardImg();
                updateStatus();
                break;
            case REQUEST_LIST_CODE_BACK:
                List<String> pathList = data.getStringArrayListExtra("result");
                // Only the first selected path is used; an empty list keeps the old back path.
                if (pathList != null && pathList.size() > 0) {
                    String path = pathList.get(0);
                    imgPathBack = path;
                }
                setBackwardImg();
                updateStatus();
                break;
        }
    }

    @Override
    protected void updateStatus() {
        // Example: a set front with an empty back gives false, and both set gives true.
        btnAuthentionSubmit.setEnabled(!TextUtils.isEmpty(imgPathDefault) && !TextUtils.isEmpty(imgPathBack));
    }

    @OnClick({R2.id.rl_authention_idcard_back, R2.id.btn_authention_submit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_authention_idcard_back) {
            if (TextUtils.isEmpty(imgPathBack)) {
                // getPicture receives this container's id, which is not the front one, so it uses
                // the _BACK request codes.
                getPicture(view.getId());
            } else {
                ViewPictureActivity.lunch(this, imgPathBack, REQUEST_VIEW_CODE_BACK);
            }
        } else if (i == R.id.btn_authention_submit) {
            // The helper uploads in queue order, so authImg lists the front result before the back
            // result.
            onSubmit(imgPathDefault, imgPathBack);
        }
    }

    private void setBackwardImg() {
        if (TextUtils.isEmpty(imgPathBack)) {
            ivAuthentionIdcardBack.setImageResource(R.mipmap.user_info_authention_idcard_back);
        } else {
            ImgLoader.load(getActivity(), imgPathBack, ivAuthentionIdcardBack);
        }
    }
}
