/*
 * Business-license variant with a single image: authType "2", its own placeholder, and a submit
 * button that is enabled only when the front path is set and that uploads just that one path.
 */
package cn.welverex.basebiz.fragment.identify;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.commom.util.ImgLoader;

public class BizAuthenFragment extends BaseAuthentionFragment {

    public static BizAuthenFragment newInstance() {
        return new BizAuthenFragment();
    }

    @Override
    protected void initViews() {
        // authType is set before super.initViews; updateStatus then runs afterwards so that submit
        // starts disabled on an empty screen.
        authType = "2";
        super.initViews();
        updateStatus();
    }

    @Override
    protected void updateStatus() {
        // The one front path is all this screen needs, so it alone decides whether submit is
        // enabled.
        btnAuthentionSubmit.setEnabled(!TextUtils.isEmpty(imgPathDefault));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_authen;
    }

    @OnClick(R2.id.btn_authention_submit)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_authention_submit) {
            onSubmit(imgPathDefault);
        }
    }

    /**
     * Replaces the base placeholder; the base initViews and onActivityResult call this override.
     */
    @Override
    protected void setForwardImg() {
        if (TextUtils.isEmpty(imgPathDefault)) {
            ivAuthentionIdcardForward.setImageResource(R.mipmap.user_info_identify_biz_card_img);
        } else {
            ImgLoader.load(getActivity(), imgPathDefault, ivAuthentionIdcardForward);
        }
    }
}
